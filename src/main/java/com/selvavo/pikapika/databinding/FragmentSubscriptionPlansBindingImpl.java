/*
 * Fills FragmentSubscriptionPlansBinding from a view tree. mapBindings walks the root once into a
 * 22-slot array, putting each of the 21 listed ids at its slot and the root ConstraintLayout at
 * slot 0. The private constructor passes those views to the base constructor, clears the root's
 * plain tag and attaches this binding to the root. It then calls invalidateAll, which schedules
 * the first executeBindings. The layout declares no variables and no observed fields, so
 * setVariable and onFieldChange always return false and each rebind only clears mDirtyFlags.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

/**
 * Views of fragment_subscription_plans are found by id; the layout has no binding expressions.
 */
public class FragmentSubscriptionPlansBindingImpl extends FragmentSubscriptionPlansBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the listing order here, from btnBack at 1 to waitSpinnerPa at 21. A
        // new view needs the next free slot, and the 22 passed to mapBindings must be raised to
        // match.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.ivHeader, 2);
        sViewsWithIds.put(R.id.tvSkuName, 3);
        sViewsWithIds.put(R.id.tvValidTill, 4);
        sViewsWithIds.put(R.id.tvInfoCalender, 5);
        sViewsWithIds.put(R.id.tvDD, 6);
        sViewsWithIds.put(R.id.tvMM, 7);
        sViewsWithIds.put(R.id.tvYY, 8);
        sViewsWithIds.put(R.id.tvOptions, 9);
        sViewsWithIds.put(R.id.rbChoosePlan, 10);
        sViewsWithIds.put(R.id.rbGotGiftCard, 11);
        sViewsWithIds.put(R.id.tvChoosePlanSummary, 12);
        sViewsWithIds.put(R.id.subscriptionLayoutFirst, 13);
        sViewsWithIds.put(R.id.subscriptionLayoutSecond, 14);
        sViewsWithIds.put(R.id.tvSavePercent, 15);
        sViewsWithIds.put(R.id.etGiftCard, 16);
        sViewsWithIds.put(R.id.btnProceed, 17);
        sViewsWithIds.put(R.id.tvTC2, 18);
        sViewsWithIds.put(R.id.tvTC4, 19);
        sViewsWithIds.put(R.id.tvWaitReason, 20);
        sViewsWithIds.put(R.id.waitSpinnerPa, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentSubscriptionPlansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must be one more than the highest slot number: 21 + 1 = 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the base constructor's parameter order, so the slot numbers jump.
        // btnProceed is slot 17 but comes second, tvDD (6) comes before tvInfoCalender (5), and
        // tvYY (8) sits just before waitSpinnerPa (21). Moving a line changes which field receives
        // which view, and for the twelve TextViews no cast would catch it.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last means the first rebind is requested only after every field is
        // set.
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
