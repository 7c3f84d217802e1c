/*
 * Binds one kid-profile list row. The constructor locates five views, and a User passed through
 * setUser or setVariable is shown as the child's name and age. Setting the user marks bit 0x1 in
 * mDirtyFlags and asks for a rebind; executeBindings later takes and clears the flags under the
 * instance lock and writes both text views. The two buttons are found by id and handed to the
 * superclass without any bound values.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

/**
 * Views of rv_kid_profile_item are found by id; the variables are applied in executeBindings.
 */
public class RvKidProfileItemBindingImpl extends RvKidProfileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by id rather than by binding tag. The numbers are their slots in the array
        // mapBindings fills, after the three tagged views at 0 to 2.
        sViewsWithIds.put(R.id.btnEditProfile, 3);
        sViewsWithIds.put(R.id.btnDeleteProfile, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x1. Any nonzero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public RvKidProfileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout, the two bound text views, then the two id-mapped buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvKidProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the row dirty so the first pass runs even when no user is ever set, writing null
        // text to both views.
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
        // Returns false for any other id, so a caller can tell the variable does not belong to
        // this layout.
        if (com.selvavo.pikapika.BR.user == variableId) {
            setUser((com.selvavo.pikapika.data.models.User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.selvavo.pikapika.data.models.User User) {
        this.mUser = User;
        synchronized(this) {
            // The OR keeps any other pending bits. Storing the field first means executeBindings
            // reads the new user.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.selvavo.pikapika.BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setUser during the write
            // sets the bit again for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mUser != null ? mUser.getChildName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mUser != null ? mUser.getChildAge() : null);
        }
    }
}
