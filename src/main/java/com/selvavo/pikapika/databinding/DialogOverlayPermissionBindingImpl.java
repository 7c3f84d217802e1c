/*
 * Holds the views of an inflated dialog_overlay_permission tree. The public constructor has
 * mapBindings collect the root and the six id-bearing views into an array, and the private
 * constructor casts each slot into the parent's typed fields. The only state is a dirty-flag word
 * guarded by the instance lock, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears. With no variables declared, a rebind changes no view.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

/**
 * Views of dialog_overlay_permission are found by id; the layout has no binding expressions.
 */
public class DialogOverlayPermissionBindingImpl extends DialogOverlayPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot in the array that mapBindings fills; slot 0 is taken by the root, so
        // the ids use slots 1 to 6.
        sViewsWithIds.put(R.id.btnInfo, 1);
        sViewsWithIds.put(R.id.tvInfoDetail, 2);
        sViewsWithIds.put(R.id.separator2, 3);
        sViewsWithIds.put(R.id.llPermission, 4);
        sViewsWithIds.put(R.id.swDemo, 5);
        sViewsWithIds.put(R.id.btnUnderstood, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogOverlayPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the highest slot, 6, plus one; a listed id missing from the tree
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogOverlayPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so btnUnderstood at slot
        // 6 is passed second; a view of another type under that id would fail its cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
