/*
 * Binds the child-profiling screen to a ProfilingViewModel. The name field is bound both ways to
 * viewModel.profilingFields.childName, the next button's enabled state follows
 * profilingFields.isProfileValid, and the name field takes the view model's focus listener.
 * Setting the view model, or a change reported by the observed ProfilingFields, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose masks they hit. Text the user types flows back through
 * mboundView1androidTextAttrChanged, which the full pass installs as a text watcher.
 */
package com.selvavo.pikapika.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvavo.pikapika.R;

public class FragmentKidProfilingBindingImpl extends FragmentKidProfilingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 3 to 18 of the array that mapBindings fills; slots 0, 1 and 2
        // (root, name field, next button) are found by tag instead, giving 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.ivHeader, 5);
        sViewsWithIds.put(R.id.ivHeaderImage, 6);
        sViewsWithIds.put(R.id.tvHeaderTitle, 7);
        sViewsWithIds.put(R.id.btnBack, 8);
        sViewsWithIds.put(R.id.tvSetChildName, 9);
        sViewsWithIds.put(R.id.etChildName, 10);
        sViewsWithIds.put(R.id.tvSetChildAge, 11);
        sViewsWithIds.put(R.id.tvChildAgeInfo, 12);
        sViewsWithIds.put(R.id.selectedBg, 13);
        sViewsWithIds.put(R.id.rvChildAgePicker, 14);
        sViewsWithIds.put(R.id.tvChildInfoText, 15);
        sViewsWithIds.put(R.id.guideline4, 16);
        sViewsWithIds.put(R.id.guideline5, 17);
        sViewsWithIds.put(R.id.wait_spinner_pa, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The TextInputEditText at slot 1, separate from the etChildName layout at slot 10; it carries
     * the two-way childName binding.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on text changes once executeBindings has installed it, copying the current text
        // into profilingFields.childName; if the view model or its profilingFields is null, the
        // text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.profilingFields.childName
            String mboundView1Text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.selvavo.pikapika.data.models.ProfilingFields viewModelProfilingFields = viewModel.getProfilingFields();
                if (viewModelProfilingFields != null) {
                    viewModelProfilingFields.setChildName(mboundView1Text);
                }
            }
        }
    };

    public FragmentKidProfilingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentKidProfilingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which executeBindings fills with the
        // current ProfilingFields and onFieldChange reads back.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[18]
            );
        this.btnProfilingNext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone suffices because every mask tested in
                // executeBindings (0x1f, 0x12, 0x1b, 0x17, 0x10) contains it, so one pass
                // refreshes every view.
                mDirtyFlags = 0x10L;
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
        // 27: viewModel
        if (27 == variableId) {
            setViewModel((com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel) variable);
        }
        else {
            // Ids other than 27 return false, telling the caller this layout declares no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in masks 0x12, 0x1b and 0x17, so a new view model refreshes focus
            // listener, button state and text together, and updateRegistration moves the observer
            // to the new profilingFields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, the ProfilingFields registered in
                // executeBindings.
                return onChangeViewModelProfilingFields((com.selvavo.pikapika.data.models.ProfilingFields) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfilingFields(com.selvavo.pikapika.data.models.ProfilingFields ViewModelProfilingFields, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            // An all-properties change sets 0x1, which hits masks 0x1b and 0x17 (button and text)
            // but not 0x12, so the focus listener is not re-read.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 9: childName
        else if (fieldId == 9) {
            synchronized(this) {
                    // childName alone sets 0x4, found only in mask 0x17, so just the text is
                    // refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 20: isProfileValid
        else if (fieldId == 20) {
            synchronized(this) {
                    // isProfileValid alone sets 0x8, found only in mask 0x1b, so just the button's
                    // enabled state is refreshed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id returns false and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change reported while views update sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelProfilingFieldsChildName = null;
        android.view.View.OnFocusChangeListener viewModelChildNameOnFocusChangeListener = null;
        com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel viewModel = mViewModel;
        // These defaults apply when the view model or profilingFields is null: the button is
        // disabled and the text set to null.
        boolean viewModelProfilingFieldsIsProfileValid = false;
        com.selvavo.pikapika.data.models.ProfilingFields viewModelProfilingFields = null;

        // Example: after only childName changes, dirtyFlags is 0x4; this test passes, 0x12 and
        // 0x1b fail, 0x17 passes, so only childName is read and only setText runs below.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x12L) != 0) {
                    // read viewModel.childNameOnFocusChangeListener
                    viewModelChildNameOnFocusChangeListener = ((viewModel != null) ? viewModel.getChildNameOnFocusChangeListener() : null);
            }
            // read viewModel.profilingFields
            viewModelProfilingFields = ((viewModel != null) ? viewModel.getProfilingFields() : null);
            // Re-registering each pass keeps observer slot 0 on whichever ProfilingFields the
            // current view model returns, or on null when there is none.
            updateRegistration(0, viewModelProfilingFields);

            if (((dirtyFlags & 0x1bL) != 0)) {

                    if(viewModelProfilingFields != null) {
                        // read viewModel.profilingFields.isProfileValid
                        viewModelProfilingFieldsIsProfileValid = viewModelProfilingFields.isProfileValid();
                    }
            }
            if (((dirtyFlags & 0x17L) != 0)) {

                    // read viewModel.profilingFields.childName
                    viewModelProfilingFieldsChildName = ((viewModelProfilingFields != null) ? viewModelProfilingFields.getChildName() : null);
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.btnProfilingNext.setEnabled(viewModelProfilingFieldsIsProfileValid);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.selvavo.pikapika.data.models.ProfilingFields.Attr.bindFocusChange(this.mboundView1, viewModelChildNameOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelProfilingFieldsChildName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full pass (0x10) attaches the inverse listener, so it is installed once
            // rather than on each text update; the three other callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profilingFields
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.profilingFields.childName
        flag 3 (0x8L): viewModel.profilingFields.isProfileValid
        flag 4 (0x10L): null
    flag mapping end*/
}
