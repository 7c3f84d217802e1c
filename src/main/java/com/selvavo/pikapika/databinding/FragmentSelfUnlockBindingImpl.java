/*
 * Maps the fragment_self_unlock view tree onto the eleven view fields of
 * FragmentSelfUnlockBinding, including the PinWidget and the wait spinner frame. The constructor
 * fills a 12-slot array in one pass over the root and passes slots 1 to 11 to the base
 * constructor. It then clears the root's plain tag, registers this binding on the root and marks
 * itself dirty. With no variables and no observed fields, executeBindings has nothing to push to
 * the views and only resets the dirty state.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

/**
 * Views of fragment_self_unlock are found by id; the layout has no binding expressions.
 */
public class FragmentSelfUnlockBindingImpl extends FragmentSelfUnlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline4, 1);
        sViewsWithIds.put(R.id.guideline5, 2);
        sViewsWithIds.put(R.id.guideline10, 3);
        sViewsWithIds.put(R.id.guideline11, 4);
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.ivHeader, 6);
        sViewsWithIds.put(R.id.ivHeaderImage, 7);
        sViewsWithIds.put(R.id.tvHeader, 8);
        sViewsWithIds.put(R.id.pinWidget, 9);
        sViewsWithIds.put(R.id.tvPleaseWait, 10);
        sViewsWithIds.put(R.id.waitSpinnerPa, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentSelfUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSelfUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class parameter order, not the slot order. btnBack is slot 5
        // but goes first, and guideline10 and guideline11 (slots 3 and 4) come before guideline4
        // and guideline5 (slots 1 and 2). Keep each cast matched to its slot when the layout
        // changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.selvavo.pikapika.widgets.PinWidget) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the plain tag drops the marker the root was inflated with; setRootTag then
        // attaches this binding so a lookup on root returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside one lock means a concurrent invalidateAll either
        // lands before the clear and is absorbed, or lands after it and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
