/*
 * Concrete binding for fragment_app_management. It maps twelve id'd views and the root into a
 * 13-slot array, casts each slot into the parent's typed fields, and tracks one dirty bit. The
 * constructor tags the root with this binding and calls invalidateAll, which schedules a rebind.
 * The layout has no binding expressions, so that rebind only clears the bit, and variable or
 * field-change callbacks have nothing to update.
 */
package com.selvavo.pikapika.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

public class FragmentAppManagementBindingImpl extends FragmentAppManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 12 in layout order, with slot 0 kept for the root. The layout
        // id toolbar_title, for example, lands in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline10, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.guideVertical, 3);
        sViewsWithIds.put(R.id.ivHeaderImage, 4);
        sViewsWithIds.put(R.id.tvHeaderTitle, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.flListHeader, 8);
        sViewsWithIds.put(R.id.tvSelectApps, 9);
        sViewsWithIds.put(R.id.rvAllApps, 10);
        sViewsWithIds.put(R.id.btnNext, 11);
        sViewsWithIds.put(R.id.wait_spinner_pa, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAppManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus twelve id'd views, and it must grow whenever an id is added to
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAppManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. Slot 2 (appBar) comes
        // first and slot 1 (guideline10) fifth. The toolbar_title view in slot 7 becomes the
        // toolbarTitle argument. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.selvavo.shimmerrecyclerview.ShimmerRecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so a later bind on the same view returns it instead of
        // mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it makes hasPendingBindings report true until
                // executeBindings clears it.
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
        // Returns true for any id and stores nothing, since this binding declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind just resets the flag to mark the binding
            // clean.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
