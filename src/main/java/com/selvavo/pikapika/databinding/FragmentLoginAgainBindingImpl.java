/*
 * Concrete binding for the fragment_login_again layout with no variables, includes or observed
 * fields. mapBindings fills a 15-slot array (root in slot 0, the 14 id'd views in slots 1 to 14),
 * and the private constructor casts each slot to the base class's view fields. The dirty flag only
 * ever holds bit 0x1 from invalidateAll, and executeBindings just clears it, so binding never
 * changes any view.
 */
package com.selvavo.pikapika.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

public class FragmentLoginAgainBindingImpl extends FragmentLoginAgainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No layouts are included, so mapBindings has only the id table to go by.
        sIncludes = null;
        // Each id'd view gets a fixed slot; slot 0 is left for the root, so numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 1);
        sViewsWithIds.put(R.id.ivHeader, 2);
        sViewsWithIds.put(R.id.ivHeaderImage, 3);
        sViewsWithIds.put(R.id.tvHeaderTitle, 4);
        sViewsWithIds.put(R.id.tvPreviousLogo, 5);
        sViewsWithIds.put(R.id.tvPreviousEmail, 6);
        sViewsWithIds.put(R.id.btnBack, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
        sViewsWithIds.put(R.id.guideline5, 9);
        sViewsWithIds.put(R.id.guideline3, 10);
        sViewsWithIds.put(R.id.tvOtherAccount, 11);
        sViewsWithIds.put(R.id.emailParent, 12);
        sViewsWithIds.put(R.id.btnNext, 13);
        sViewsWithIds.put(R.id.wait_spinner_pa, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentLoginAgainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 15 slots: the root plus the 14 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLoginAgainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed; onFieldChange therefore
        // never gets a real id.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
        );
        // Slot 0 is the root ConstraintLayout; its lookup tag is cleared once it is held in a
        // field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no nested bindings, pending work is just a nonzero flag.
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
        // No observable fields are registered, so every change is reported as not relevant.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, since there are no expressions.
            // hasPendingBindings then reads false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
