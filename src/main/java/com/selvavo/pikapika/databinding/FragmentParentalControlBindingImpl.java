/*
 * Binds the parental control layout without linking any view to the view model. It finds the views
 * by id and hands them to the parent constructor. It also keeps a dirty mask, so the binding
 * reports one pending pass after construction or invalidateAll. setViewModel only stores the
 * reference, onFieldChange reports nothing and executeBindings only clears the mask, so the model
 * never updates a view here.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

public class FragmentParentalControlBindingImpl extends FragmentParentalControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 30 come from these ids; index 0 holds the root, which is not listed. That
        // gives the 31 slots passed to mapBindings.
        sViewsWithIds.put(R.id.guideline40, 1);
        sViewsWithIds.put(R.id.guideline50, 2);
        sViewsWithIds.put(R.id.guideline60, 3);
        sViewsWithIds.put(R.id.ivHeader, 4);
        sViewsWithIds.put(R.id.ivHeaderImage, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.tvParentInitialsBg, 7);
        sViewsWithIds.put(R.id.tvParentInitials, 8);
        sViewsWithIds.put(R.id.guideline10, 9);
        sViewsWithIds.put(R.id.btnBack, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.tvParentEmail, 13);
        sViewsWithIds.put(R.id.tvFreeTrialStatus, 14);
        sViewsWithIds.put(R.id.btnUpgradeNow, 15);
        sViewsWithIds.put(R.id.tvPermissionsWarning, 16);
        sViewsWithIds.put(R.id.tvManageApps, 17);
        sViewsWithIds.put(R.id.tvManageWebsites, 18);
        sViewsWithIds.put(R.id.tvChangeAge, 19);
        sViewsWithIds.put(R.id.childReportCard, 20);
        sViewsWithIds.put(R.id.pikaSafety, 21);
        sViewsWithIds.put(R.id.addEditProfile, 22);
        sViewsWithIds.put(R.id.tvChangePassword, 23);
        sViewsWithIds.put(R.id.tvContactUs, 24);
        sViewsWithIds.put(R.id.tvSubscription, 25);
        sViewsWithIds.put(R.id.tvRefer, 26);
        sViewsWithIds.put(R.id.tvLogout, 27);
        sViewsWithIds.put(R.id.guideline4, 28);
        sViewsWithIds.put(R.id.guideline5, 29);
        sViewsWithIds.put(R.id.wait_spinner_pa, 30);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    /**
     * Pending-change mask. Only bit 0x2 is ever set, by invalidateAll, and every access in the
     * methods below is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentParentalControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentParentalControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots means nothing is ever registered, which is why onFieldChange
        // always returns false. Each cast must match that view's type in the layout, or
        // construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[30]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Marks the first pass as pending, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 27 is the viewModel variable id, the same value the login binding accepts; any other id
        // returns false.
        if (27 == variableId) {
            setViewModel((com.selvavo.pikapika.ui.parent.ParentalControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model only, with no dirty bit, no notifyPropertyChanged and no rebind request.
     * Switching models leaves the views unchanged, while getViewModel returns the new model.
     */
    @Override
    public void setViewModel(@Nullable com.selvavo.pikapika.ui.parent.ParentalControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The lock pairs with hasPendingBindings and invalidateAll, so the 64-bit mask is never read
     * half-written.
     */
    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; just clear the pending flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
