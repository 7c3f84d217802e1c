/*
 * Binds the forgot-password screen's views to an AuthenticationViewModel and a boolean
 * forgotSecurityQuestion flag, and writes the typed security answer back into the view model's
 * authentication fields. Setters and the field-change hook only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose masks match. Slot 0 observes the view model's AuthenticationFields, so
 * changes to the answer text, to the answer-valid state or to the whole object re-dirty just the
 * views that depend on them.
 */
package com.selvavo.pikapika.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvavo.pikapika.R;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding implements com.selvavo.pikapika.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression, here slots 8 to 21. Slots 0 to 7 are the views carrying binding expressions,
        // which mapBindings finds through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline10, 8);
        sViewsWithIds.put(R.id.guideline4, 9);
        sViewsWithIds.put(R.id.guideline5, 10);
        sViewsWithIds.put(R.id.guideline3, 11);
        sViewsWithIds.put(R.id.ivHeader, 12);
        sViewsWithIds.put(R.id.ivHeaderImage, 13);
        sViewsWithIds.put(R.id.btnBack, 14);
        sViewsWithIds.put(R.id.tvHeaderTitle, 15);
        sViewsWithIds.put(R.id.tvSecurityQuestionInfo, 16);
        sViewsWithIds.put(R.id.securityQuestions, 17);
        sViewsWithIds.put(R.id.tvSelectedQuestion, 18);
        sViewsWithIds.put(R.id.arrowIcon, 19);
        sViewsWithIds.put(R.id.etAnswer, 20);
        sViewsWithIds.put(R.id.wait_spinner_pa, 21);
    }
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText etAnswerInput;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Inverse binding for the answer field, run on each text change once executeBindings installs
     * it: it copies the field's current text into authenticationFields.securityAnswer.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of authenticationViewModel.authenticationFields.securityAnswer
            //         is authenticationViewModel.getAuthenticationFields().setSecurityAnswer((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAnswerInput);
            // localize variables for thread safety
            // authenticationViewModel != null
            boolean authenticationViewModelJavaLangObjectNull = false;
            // authenticationViewModel
            com.selvavo.pikapika.ui.authentication.AuthenticationViewModel authenticationViewModel = mAuthenticationViewModel;
            // authenticationViewModel.authenticationFields != null
            boolean authenticationViewModelAuthenticationFieldsJavaLangObjectNull = false;
            // authenticationViewModel.authenticationFields
            com.selvavo.pikapika.data.models.AuthenticationFields authenticationViewModelAuthenticationFields = null;



            // If the view model or its fields are null, the typed text is dropped rather than
            // stored.
            authenticationViewModelJavaLangObjectNull = (authenticationViewModel) != (null);
            if (authenticationViewModelJavaLangObjectNull) {


                authenticationViewModelAuthenticationFields = authenticationViewModel.getAuthenticationFields();

                authenticationViewModelAuthenticationFieldsJavaLangObjectNull = (authenticationViewModelAuthenticationFields) != (null);
                if (authenticationViewModelAuthenticationFieldsJavaLangObjectNull) {




                    authenticationViewModelAuthenticationFields.setSecurityAnswer(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x20. Bit
     * meanings: 0x1 the fields object signalled a whole change, 0x2 forgotSecurityQuestion, 0x4
     * the view model, 0x8 and 0x10 field ids 23 and 5, and 0x20 a full rebind.
     */
    private long mDirtyFlags = -1L;
    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, covering slots 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which updateRegistration uses for
        // the authentication fields. Each array index must be the slot mapBindings filled for that
        // view, or the cast fails or the wrong view is bound.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[21]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags are not
        // left on the live views.
        this.btnForgotQuestion.setTag(null);
        this.btnNextOrVerify.setTag(null);
        this.forgotPasswordLayout.setTag(null);
        this.innerLayout.setTag(null);
        // The answer field is kept in this class only and is not passed to the superclass.
        this.etAnswerInput = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.etAnswerInput.setTag(null);
        this.tvPikaSqInfoText.setTag(null);
        this.tvResetLinkExpiryWarning.setTag(null);
        this.tvResetPassInstructions.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.selvavo.pikapika.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which also wires the click listener and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Nothing is lost, because 0x20 on its own satisfies
                // every mask in executeBindings.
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
        if (10 == variableId) {
            // The cast unboxes the value, so passing null for id 10 throws a NullPointerException.
            setForgotSecurityQuestion((boolean) variable);
        }
        else if (7 == variableId) {
            setAuthenticationViewModel((com.selvavo.pikapika.ui.authentication.AuthenticationViewModel) variable);
        }
        else {
            // Any other id is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag, marks bit 0x2, and then announces the change and schedules a rebind, so
     * only the four visibility views bound under mask 0x22 refresh.
     */
    public void setForgotSecurityQuestion(boolean ForgotSecurityQuestion) {
        this.mForgotSecurityQuestion = ForgotSecurityQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4. Through masks 0x24, 0x3d, 0x2d and 0x35 this refreshes every data-driven view
     * except the forgot-flag visibilities.
     */
    public void setAuthenticationViewModel(@Nullable com.selvavo.pikapika.ui.authentication.AuthenticationViewModel AuthenticationViewModel) {
        this.mAuthenticationViewModel = AuthenticationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the authentication fields, is observed. Returning true tells the binding to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthenticationViewModelAuthenticationFields((com.selvavo.pikapika.data.models.AuthenticationFields) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that depend on the changed property of the authentication fields
    private boolean onChangeAuthenticationViewModelAuthenticationFields(com.selvavo.pikapika.data.models.AuthenticationFields AuthenticationViewModelAuthenticationFields, int fieldId) {
        // Field id 0 means the whole object changed. Bit 0x1 lies in both 0x2d and 0x35, so the
        // answer text and the button's enabled state both refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. Changes that arrive while the views are being
        // updated set fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int forgotSecurityQuestionViewVISIBLEViewGONE = 0;
        boolean answerValid = false;
        int authenticationViewModelSecurityQuestionVisibility = 0;
        boolean authenticationViewModelAuthenticationState = false;
        int forgotSecurityQuestionViewGONEViewVISIBLE = 0;
        int authenticationViewModelAuthenticationCodeVisibility = 0;
        java.lang.String authenticationViewModelAuthenticationStateBtnNextOrVerifyAndroidStringTextVerifyBtnNextOrVerifyAndroidStringTextNext = null;
        com.selvavo.pikapika.ui.authentication.AuthenticationViewModel authenticationViewModel = mAuthenticationViewModel;
        android.view.View.OnFocusChangeListener authenticationViewModelOnFocusSecurityQuestionFocus = null;
        com.selvavo.pikapika.data.models.AuthenticationFields authenticationViewModelAuthenticationFields = null;
        boolean forgotSecurityQuestion = mForgotSecurityQuestion;
        java.lang.String authenticationViewModelAuthenticationFieldsSecurityAnswer = null;

        // Example: with forgotSecurityQuestion true, btnNextOrVerify and innerLayout get GONE
        // while tvResetLinkExpiryWarning and tvResetPassInstructions get VISIBLE; false swaps
        // them.
        if ((dirtyFlags & 0x22L) != 0) {
            if(forgotSecurityQuestion) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }


            // read forgotSecurityQuestion ? View.GONE : View.VISIBLE
            forgotSecurityQuestionViewGONEViewVISIBLE = ((forgotSecurityQuestion) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read forgotSecurityQuestion ? View.VISIBLE : View.GONE
            forgotSecurityQuestionViewVISIBLEViewGONE = ((forgotSecurityQuestion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The view model, its fields or a full rebind changed, so values read from the view model
        // are needed.
        if ((dirtyFlags & 0x3dL) != 0) {





            // authenticationState and the focus listener are read only when the view model itself
            // is set or on a full rebind. Nothing observes them, so a later change to them shows
            // only after one of those events.
            if ((dirtyFlags & 0x24L) != 0) {

                    // With no view model, the state stays false and the focus listener stays null.
                    if (authenticationViewModel != null) {
                        // read authenticationViewModel.authenticationState
                        authenticationViewModelAuthenticationState = authenticationViewModel.getAuthenticationState();
                        // read authenticationViewModel.getOnFocusSecurityQuestionFocus()
                        authenticationViewModelOnFocusSecurityQuestionFocus = authenticationViewModel.getOnFocusSecurityQuestionFocus();
                    }
                if((dirtyFlags & 0x24L) != 0) {
                    if(authenticationViewModelAuthenticationState) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read authenticationViewModel.authenticationState ? View.VISIBLE : View.GONE
                authenticationViewModelSecurityQuestionVisibility = ((authenticationViewModelAuthenticationState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read authenticationViewModel.authenticationState ? @string/text_verify : @string/text_next
                authenticationViewModelAuthenticationStateBtnNextOrVerifyAndroidStringTextVerifyBtnNextOrVerifyAndroidStringTextNext = ((authenticationViewModelAuthenticationState) ? (btnNextOrVerify.getResources().getString(R.string.text_verify)) : (btnNextOrVerify.getResources().getString(R.string.text_next)));
                // read authenticationViewModel.authenticationState ? View.GONE : View.VISIBLE
                authenticationViewModelAuthenticationCodeVisibility = ((authenticationViewModelAuthenticationState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if (authenticationViewModel != null) {
                // read authenticationViewModel.authenticationFields
                authenticationViewModelAuthenticationFields = authenticationViewModel.getAuthenticationFields();
            }
            // Points observer slot 0 at the current fields object so that its property changes
            // reach onFieldChange. With a null view model or null fields, nothing is observed.
            updateRegistration(0, authenticationViewModelAuthenticationFields);

            if ((dirtyFlags & 0x2dL) != 0) {

                    if (authenticationViewModelAuthenticationFields != null) {
                        // read authenticationViewModel.authenticationFields.securityAnswer
                        authenticationViewModelAuthenticationFieldsSecurityAnswer = authenticationViewModelAuthenticationFields.getSecurityAnswer();
                    }
            }
            // answerValid stays false when the fields are null, which leaves the button disabled.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (authenticationViewModelAuthenticationFields != null) {
                        // read authenticationViewModel.authenticationFields.answerValid
                        answerValid = authenticationViewModelAuthenticationFields.isAnswerValid();
                    }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The text comes from string resources, so the label follows the device locale.
            this.btnForgotQuestion.setVisibility(authenticationViewModelSecurityQuestionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNextOrVerify, authenticationViewModelAuthenticationStateBtnNextOrVerifyAndroidStringTextVerifyBtnNextOrVerifyAndroidStringTextNext);
            // Passes the view model's focus listener, or null when there is no view model, to the
            // project's bindFocusChange adapter.
            com.selvavo.pikapika.data.models.ProfilingFields.Attr.bindFocusChange(this.etAnswerInput, authenticationViewModelOnFocusSecurityQuestionFocus);
            this.tvPikaSqInfoText.setVisibility(authenticationViewModelAuthenticationCodeVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.btnNextOrVerify.setVisibility(forgotSecurityQuestionViewGONEViewVISIBLE);
            this.innerLayout.setVisibility(forgotSecurityQuestionViewGONEViewVISIBLE);
            this.tvResetLinkExpiryWarning.setVisibility(forgotSecurityQuestionViewVISIBLEViewGONE);
            this.tvResetPassInstructions.setVisibility(forgotSecurityQuestionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Enabled follows answerValid, while the visibility of the same button is set
            // separately from forgotSecurityQuestion.
            this.btnNextOrVerify.setEnabled(answerValid);
        }
        // The listeners are attached only on a full rebind. They read mAuthenticationViewModel
        // when they fire, so they need no rewiring when the view model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnNextOrVerify.setOnClickListener(mCallback3);
            // Only the after-change hook is set, to the inverse listener, so every edit writes
            // back into securityAnswer.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAnswerInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            // The adapter skips the write when the text already matches, so echoing the user's own
            // typing back from securityAnswer does not reset the field or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAnswerInput, authenticationViewModelAuthenticationFieldsSecurityAnswer);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // authenticationViewModel != null
        boolean authenticationViewModelJavaLangObjectNull = false;
        // authenticationViewModel
        com.selvavo.pikapika.ui.authentication.AuthenticationViewModel authenticationViewModel = mAuthenticationViewModel;



        // The view model is read once into a local. A click with no view model set does nothing,
        // and sourceId is not checked because this is the only click callback.
        authenticationViewModelJavaLangObjectNull = (authenticationViewModel) != (null);
        if (authenticationViewModelJavaLangObjectNull) {


            authenticationViewModel.onNextButtonClick();
        }
    }
}
