/*
 * Builds the concrete binding for the profile-selection layout. A static table maps thirteen view
 * ids to slots 1 to 13. The constructor has mapBindings fill a 14-slot array from the root, with
 * slot 0 holding the root ConstraintLayout. The slots are cast and handed to the parent
 * constructor in its parameter order. The layout binds no variables, so the dirty flag only
 * records whether a pass is pending: invalidateAll sets one bit, and executeBindings clears it
 * without changing any view.
 */
package com.selvavo.pikapika.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvavo.pikapika.R;

public class FragmentProfileSelectionBindingImpl extends FragmentProfileSelectionBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array slot that mapBindings fills for that id. Slot 0 is left for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 1);
        sViewsWithIds.put(R.id.ivHeader, 2);
        sViewsWithIds.put(R.id.ivHeaderImage, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.tvProfiles, 6);
        sViewsWithIds.put(R.id.rvKidProfileList, 7);
        sViewsWithIds.put(R.id.btnAddProfile, 8);
        sViewsWithIds.put(R.id.tvAddProfile, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
        sViewsWithIds.put(R.id.guideline4, 11);
        sViewsWithIds.put(R.id.guideline5, 12);
        sViewsWithIds.put(R.id.wait_spinner_pa, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 must exceed the largest slot in the table (13). A smaller array would leave
        // no room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentProfileSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Each index must
        // match the table: for example, btnAddProfile is registered at 8, so bindings[8] is passed
        // as the first view.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been mapped, so the tag no longer carries the layout's
        // marker.
        this.mboundView0.setTag(null);
        // Stores this binding on the root. A later bind() call on the same view can then return
        // it.
        setRootTag(root);
        // Schedules the first binding pass, which sets the dirty flag to its single bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value with the one
                // bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on variables, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
