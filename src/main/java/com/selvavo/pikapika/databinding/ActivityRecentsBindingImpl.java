/*
 * Concrete binding for activity_recents. It maps three slots: the root ConstraintLayout at 0,
 * rvRecentsView by id at 1 and an id-less TextView at 2. A recentsEmpty value from setRecentsEmpty
 * or setVariable is stored, notified to observers and marked dirty. Each pass then shows the
 * TextView when the flag is true and removes it from layout otherwise. mDirtyFlags is read and
 * written under synchronized(this).
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

/**
 * Views of activity_recents are found by id; the variables are applied in executeBindings.
 */
public class ActivityRecentsBindingImpl extends ActivityRecentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView has an id entry. The TextView at slot 2 is reached through its
        // layout tag instead.
        sViewsWithIds.put(R.id.rvRecentsView, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Every bit set means the first pass applies the visibility even if the setter is never
     * called.
     */
    private long mDirtyFlags = -1L;

    public ActivityRecentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root, the RecyclerView and the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRecentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // The tags of the root and the TextView are cleared once they have been mapped.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the bit executeBindings tests, so invalidateAll forces the visibility to
            // be applied again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the recentsEmpty id is accepted. variable must be a non-null Boolean, because
        // unboxing null throws NullPointerException.
        if (com.selvavo.pikapika.BR.recentsEmpty == variableId) {
            setRecentsEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecentsEmpty(@Nullable boolean RecentsEmpty) {
        this.mRecentsEmpty = RecentsEmpty;
        synchronized(this) {
            // The bit is set before notifying, so the next pass sees the new value.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are told the property changed; requestRebind then schedules the
        // view update.
        notifyPropertyChanged(com.selvavo.pikapika.BR.recentsEmpty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched; only the setter marks changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed under the lock, so a change made mid-pass sets the
            // bit again.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // GONE rather than INVISIBLE, so the text takes no space in the layout while recents
            // exist.
            this.mboundView2.setVisibility(mRecentsEmpty ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
