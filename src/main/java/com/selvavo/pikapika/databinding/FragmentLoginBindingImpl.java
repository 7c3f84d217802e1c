/*
 * Keeps a login form in step with a ProfilingViewModel in both directions. The email and
 * reference-code fields show the values of the view model's ProfilingFields, and text typed into
 * them is written back through two inverse listeners. The login button's enabled state follows the
 * account-valid flag. invalidateAll, setViewModel and the field-change callback record changes as
 * bits in one dirty mask under the object's lock. requestRebind leads to executeBindings, which
 * snapshots and clears that mask, re-points the slot-0 observer at the current fields object, and
 * updates only the views whose bits are set.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its index in the array that mapBindings fills. Indices 0 to 3 are
        // not listed here; they are the root, the two edit texts and the login button, which the
        // constructor takes directly. The highest index is 26, so the array size passed below is
        // 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.ivHeader, 6);
        sViewsWithIds.put(R.id.ivHeaderImage, 7);
        sViewsWithIds.put(R.id.tvHeaderTitle, 8);
        sViewsWithIds.put(R.id.btnBack, 9);
        sViewsWithIds.put(R.id.tvParentEmail, 10);
        sViewsWithIds.put(R.id.etParentEmail, 11);
        sViewsWithIds.put(R.id.tvEmailInfoText, 12);
        sViewsWithIds.put(R.id.tvRefCode, 13);
        sViewsWithIds.put(R.id.etRefCode, 14);
        sViewsWithIds.put(R.id.tvOtp, 15);
        sViewsWithIds.put(R.id.etOtp, 16);
        sViewsWithIds.put(R.id.btnPasteOtp, 17);
        sViewsWithIds.put(R.id.tvOtpInfoText1, 18);
        sViewsWithIds.put(R.id.tvOtpInfoText2, 19);
        sViewsWithIds.put(R.id.tvOtpInfoText3, 20);
        sViewsWithIds.put(R.id.btnResendOtp, 21);
        sViewsWithIds.put(R.id.halfVertical, 22);
        sViewsWithIds.put(R.id.btnLoginLater, 23);
        sViewsWithIds.put(R.id.guideline4, 24);
        sViewsWithIds.put(R.id.guideline5, 25);
        sViewsWithIds.put(R.id.wait_spinner_pa, 26);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText boundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText boundView2;
    /**
     * Runs when the email field's text changes, once the watcher in executeBindings is attached.
     * It reads the current text and stores it with setParentEmail, but only when both the view
     * model and its ProfilingFields are non-null; otherwise the typed text stays only in the view.
     * mViewModel is copied to a local first, so a concurrent setViewModel cannot swap it between
     * the null check and the call.
     */
    private InverseBindingListener parentEmailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.profilingFields.parentEmail
            //         is viewModel.profilingFields.setParentEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(boundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.profilingFields
            com.selvavo.pikapika.data.models.ProfilingFields viewModelProfilingFields = null;
            // viewModel.profilingFields != null
            boolean viewModelProfilingFieldsJavaLangObjectNull = false;
            // viewModel
            com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelProfilingFields = viewModel.getProfilingFields();

                viewModelProfilingFieldsJavaLangObjectNull = (viewModelProfilingFields) != (null);
                if (viewModelProfilingFieldsJavaLangObjectNull) {




                    viewModelProfilingFields.setParentEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, but it copies the reference-code field into
     * setRefCode, under the same null rule for viewModel and ProfilingFields.
     */
    private InverseBindingListener refCodeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.profilingFields.refCode
            //         is viewModel.profilingFields.setRefCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(boundView2);
            // localize variables for thread safety
            // viewModel.profilingFields
            com.selvavo.pikapika.data.models.ProfilingFields viewModelProfilingFields = null;
            // viewModel
            com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.profilingFields != null
            boolean viewModelProfilingFieldsJavaLangObjectNull = false;





            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelProfilingFields = viewModel.getProfilingFields();

                viewModelProfilingFieldsJavaLangObjectNull = (viewModelProfilingFields) != (null);
                if (viewModelProfilingFieldsJavaLangObjectNull) {




                    viewModelProfilingFields.setRefCode(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit mask of pending changes, laid out in the flag mapping at the end of the class; a nonzero
     * value means a rebind is due. Every read and write in the methods below happens inside
     * synchronized(this), because a long is not written atomically.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0, the only one, holds ProfilingFields in
        // onFieldChange and executeBindings. Each cast must match that view's type in the layout,
        // or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.Button) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[26]
            );
        this.btnLogin.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.boundView2.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 0x20, and every mask in executeBindings includes it. The
        // first pass therefore fills both text fields, sets the button state and attaches both
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because bit 0x20 alone already selects
                // every update in executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 0x20L;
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
        // 27 is this layout's id for viewModel. Any other id returns false, which tells the caller
        // that the variable does not belong to this layout.
        if (27 == variableId) {
            setViewModel((com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in all three value masks, so a new model forces profilingFields and every
            // value derived from it to be read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot that executeBindings registers with updateRegistration(0,
        // ...). No other slot exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfilingFields((com.selvavo.pikapika.data.models.ProfilingFields) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a change report from the observed ProfilingFields into a dirty bit. Returning true
     * makes the base class schedule a rebind; an unknown field id returns false, so nothing is
     * redone. Example: field id 22 sets 0x8, and 0x8 matches only mask 0x2b, so the next pass
     * rereads and sets only the reference-code text.
     */
    private boolean onChangeViewModelProfilingFields(com.selvavo.pikapika.data.models.ProfilingFields ViewModelProfilingFields, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // parentEmail
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // refCode
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // accountValid
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change reported while the views
            // are updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or its fields are null: both texts become null
        // and accountValid stays false, so the login button is disabled.
        java.lang.String viewModelProfilingFieldsParentEmail = null;
        boolean viewModelProfilingFieldsAccountValid = false;
        com.selvavo.pikapika.data.models.ProfilingFields viewModelProfilingFields = null;
        com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel viewModel = mViewModel;
        java.lang.String viewModelProfilingFieldsRefCode = null;

        if ((dirtyFlags & 0x3fL) != 0) {



            if (viewModel != null) {
                viewModelProfilingFields = viewModel.getProfilingFields();
            }
            // Moves listener slot 0 onto the current fields object, so a ProfilingFields that has
            // been replaced, or set to null, stops reporting changes to this binding.
            updateRegistration(0, viewModelProfilingFields);

            // 0x27 combines the invalidateAll, viewModel, profilingFields and parentEmail bits.
            // The email is reread when any of these is set, but not for a refCode or accountValid
            // change; masks 0x2b and 0x33 follow the same pattern for their fields.
            if ((dirtyFlags & 0x27L) != 0) {
                if (viewModelProfilingFields != null) {
                    viewModelProfilingFieldsParentEmail = viewModelProfilingFields.getParentEmail();
                }
            }
            if ((dirtyFlags & 0x2bL) != 0) {
                if (viewModelProfilingFields != null) {
                    viewModelProfilingFieldsRefCode = viewModelProfilingFields.getRefCode();
                }
            }
            if ((dirtyFlags & 0x33L) != 0) {
                if (viewModelProfilingFields != null) {
                    viewModelProfilingFieldsAccountValid = viewModelProfilingFields.isAccountValid();
                }
            }
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Runs on a whole-object change, a view-model change, invalidateAll or an accountValid
            // report. With no fields object, false is applied and the button is disabled.
            this.btnLogin.setEnabled(viewModelProfilingFieldsAccountValid);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView1, viewModelProfilingFieldsParentEmail);
        }
        // The watchers are attached only when bit 0x20 is set, which means the first pass or one
        // after invalidateAll. They read mViewModel each time text changes, so swapping view
        // models later needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.boundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)parentEmailAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.boundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)refCodeAttrChanged);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView2, viewModelProfilingFieldsRefCode);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.profilingFields
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.profilingFields.parentEmail
        flag 3 (0x8L): viewModel.profilingFields.refCode
        flag 4 (0x10L): viewModel.profilingFields.accountValid
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
