/*
 * Turns ParentalControlViewModel state into view state and carries edited group-name text back
 * into the model. Changes arrive through setViewModel, or through onFieldChange from the two
 * observed fields: the mdmGroupName LiveData in local slot 0 and the switches object in slot 1.
 * Each change sets bits in mDirtyFlags and a rebind is requested. executeBindings then takes and
 * clears those bits under the object lock. It re-reads only the model values whose masks match and
 * writes only the views that depend on them. Typed text flows the other way, through
 * mboundView1androidTextAttrChanged into mdmGroupName.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

public class FragmentPermissionAccessBindingImpl extends FragmentPermissionAccessBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 12-35 are views reached only by
     * id. Slots 0-11 are views with binding expressions, located through their layout tags
     * instead. Every slot number here must match the index the private constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline04, 12);
        sViewsWithIds.put(R.id.ivHeader, 13);
        sViewsWithIds.put(R.id.ivHeaderImage, 14);
        sViewsWithIds.put(R.id.tvHeader, 15);
        sViewsWithIds.put(R.id.btnBack, 16);
        sViewsWithIds.put(R.id.guideline10, 17);
        sViewsWithIds.put(R.id.guideline3, 18);
        sViewsWithIds.put(R.id.tv1, 19);
        sViewsWithIds.put(R.id.tv2, 20);
        sViewsWithIds.put(R.id.tv3, 21);
        sViewsWithIds.put(R.id.tv4, 22);
        sViewsWithIds.put(R.id.tv5, 23);
        sViewsWithIds.put(R.id.clOemFields, 24);
        sViewsWithIds.put(R.id.tvClass, 25);
        sViewsWithIds.put(R.id.spClass, 26);
        sViewsWithIds.put(R.id.tvGroupName, 27);
        sViewsWithIds.put(R.id.etGroupName, 28);
        sViewsWithIds.put(R.id.btnRegisterSN, 29);
        sViewsWithIds.put(R.id.switchAppSync, 30);
        sViewsWithIds.put(R.id.switchHomeApp, 31);
        sViewsWithIds.put(R.id.switchNotificationBlock, 32);
        sViewsWithIds.put(R.id.guideline4, 33);
        sViewsWithIds.put(R.id.guideline5, 34);
        sViewsWithIds.put(R.id.wait_spinner_pa, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 is the group-name edit field. mdmGroupName writes into it, and the inverse listener
     * reads it back.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    /**
     * Switch views by slot: 11 follows notificationAccess, 2 follows appSync, 4 follows
     * inAppPurchaseBlocked and 8 follows homeApp. Each switch also receives a checked-change
     * listener from the view model.
     */
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView11;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView2;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView4;
    /**
     * Slot 7's text is chosen by switches.usageAccess from one of two string resources.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView8;
    // writes the edited group name back into viewModel.mdmGroupName
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once the watcher is attached during a full pass. If the
            // view model or its LiveData is null, the edit is dropped. Text watchers fire on the
            // main thread, which is the thread MutableLiveData.setValue requires.
            java.lang.String groupNameText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.selvavo.pikapika.ui.parent.ParentalControlViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMdmGroupName = viewModel.getMdmGroupName();
                if (viewModelMdmGroupName != null) {
                    viewModelMdmGroupName.setValue(groupNameText);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree from root and fills a 36-element array, indexes 0-35. The
     * private constructor unpacks that array by index.
     */
    public FragmentPermissionAccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentPermissionAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 observes mdmGroupName and slot 1 observes switches.
        // The array indexes passed here must agree with sViewsWithIds and the layout's binding
        // tags.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.Button) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[35]
            );
        // Clears the tags on views that were found by tag, now that they are held in fields.
        this.ivHomeAppChecked.setTag(null);
        this.ivHomeWarning.setTag(null);
        this.ivUsageAccessChecked.setTag(null);
        this.ivUsageAccessWarning.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8];
        this.mboundView8.setTag(null);
        this.switchInAppPurchaseBlock.setTag(null);
        // Links this binding to root, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value. 0x100 is part of
                // every mask in executeBindings, so this one bit triggers every read and every
                // write, including the one-time text watcher setup.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set. After construction it returns true until the
        // first executeBindings clears the bits.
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
        // Variable id 27 is routed to setViewModel through an unchecked cast, so a value of
        // another type throws ClassCastException. Any other id returns false, telling the caller
        // the variable was not consumed.
        if (27 == variableId) {
            setViewModel((com.selvavo.pikapika.ui.parent.ParentalControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvavo.pikapika.ui.parent.ParentalControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 appears in every mask. A new model therefore causes every value to be re-read,
            // and moves both observed registrations to the new model's objects.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 27 as setVariable, so observers of this binding learn that viewModel
        // changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local slot. Returning true tells the base class the change matters, and
        // the base class then requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMdmGroupName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSwitches((com.selvavo.pikapika.data.models.PermissionSwitches) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMdmGroupName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMdmGroupName, int fieldId) {
        // Only fieldId 0, a whole-value change, counts. It sets 0x1, so the next pass re-reads the
        // LiveData value and rewrites the edit text. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitches(com.selvavo.pikapika.data.models.PermissionSwitches ViewModelSwitches, int fieldId) {
        // fieldId 0 means the whole switches object changed and sets 0x2, which is in all five
        // per-switch masks. Each other id sets one bit as named in the flag mapping. For example,
        // id 11 sets 0x40 (homeApp), so only the 0x146 blocks run again. Unrecognized ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the dirty bits and clears them under the lock. A change that lands
        // while this pass runs sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at its default. A null viewModel or switches therefore yields
        // unchecked switches, null edit text, the usageAccess-false string and the false branch of
        // each visibility choice.
        java.lang.String viewModelSwitchesUsageAccessGetValueViewModelMdmGroupNameGetValue = null;
        boolean viewModelSwitchesUsageAccess = false;
        java.lang.String viewModelMdmGroupNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMdmGroupName = null;
        boolean viewModelSwitchesNotificationAccess = false;
        boolean viewModelSwitchesHomeApp = false;
        boolean viewModelSwitchesAppSync = false;
        boolean viewModelSwitchesInAppPurchaseBlocked = false;
        int viewModelSwitchesHomeAppVISIBLEViewModelSwitchesHomeAppViewGONE = 0;
        int viewModelSwitchesHomeAppViewGONEViewVISIBLE = 0;
        com.selvavo.pikapika.ui.parent.ParentalControlViewModel viewModel = mViewModel;
        int viewModelSwitchesInAppPurchaseBlockedViewVISIBLEViewGONE = 0;
        int viewModelSwitchesInAppPurchaseBlockedViewGONEViewVISIBLE = 0;
        com.selvavo.pikapika.data.models.PermissionSwitches viewModelSwitches = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnCheckedAppSync = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnCheckedNotificationAccess = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnCheckedInAppPurchaseBlock = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnCheckedHomeAppAccess = null;

        // 0x1ff is the union of the nine bits in the flag mapping.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The listeners depend only on the model object. They are re-read only on a new model
            // or a full pass (0x104).
            if ((dirtyFlags & 0x104L) != 0) {
                    if (viewModel != null) {
                        // read the viewModel switch listeners
                        viewModelOnCheckedAppSync = viewModel.getOnCheckedAppSync();
                        viewModelOnCheckedNotificationAccess = viewModel.getOnCheckedNotificationAccess();
                        viewModelOnCheckedInAppPurchaseBlock = viewModel.getOnCheckedInAppPurchaseBlock();
                        viewModelOnCheckedHomeAppAccess = viewModel.getOnCheckedHomeAppAccess();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mdmGroupName
                        viewModelMdmGroupName = viewModel.getMdmGroupName();
                    }
                    // Called even when the model is null, so the previous LiveData stops being
                    // observed. Updates from LiveData reach this binding only when a lifecycle
                    // owner has been set on it.
                    updateLiveDataRegistration(0, viewModelMdmGroupName);
                    if (viewModelMdmGroupName != null) {
                        viewModelMdmGroupNameGetValue = viewModelMdmGroupName.getValue();
                    }
            }
            // 0x1fe is every tracked bit except 0x1. A change to the group name alone skips all
            // the switches work.
            if ((dirtyFlags & 0x1feL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switches
                        viewModelSwitches = viewModel.getSwitches();
                    }
                // Points slot 1 at the current switches object. A replaced or null object stops
                // being observed.
                updateRegistration(1, viewModelSwitches);


                // Example: homeApp changes and onFieldChange sets 0x40. Since 0x40 & 0x146 is
                // nonzero, this block and its matching write block run, while the appSync (0x10e)
                // and notificationAccess (0x186) blocks are skipped.
                if ((dirtyFlags & 0x146L) != 0) {

                        if (viewModelSwitches != null) {
                            // read viewModel.switches.homeApp
                            viewModelSwitchesHomeApp = viewModelSwitches.getHomeApp();
                        }
                    if((dirtyFlags & 0x146L) != 0) {
                        if(viewModelSwitchesHomeApp) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read viewModel.switches.homeApp ? View.VISIBLE : View.GONE
                        viewModelSwitchesHomeAppVISIBLEViewModelSwitchesHomeAppViewGONE = ((viewModelSwitchesHomeApp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.switches.homeApp ? View.GONE : View.VISIBLE
                        viewModelSwitchesHomeAppViewGONEViewVISIBLE = ((viewModelSwitchesHomeApp) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x186L) != 0) {

                        if (viewModelSwitches != null) {
                            // read viewModel.switches.notificationAccess
                            viewModelSwitchesNotificationAccess = viewModelSwitches.getNotificationAccess();
                        }
                }
                // inAppPurchaseBlocked yields a complementary pair of visibilities: true gives
                // VISIBLE and GONE, false gives GONE and VISIBLE.
                if ((dirtyFlags & 0x116L) != 0) {

                        if (viewModelSwitches != null) {
                            // read viewModel.switches.inAppPurchaseBlocked
                            viewModelSwitchesInAppPurchaseBlocked = viewModelSwitches.getInAppPurchaseBlocked();
                        }
                    if((dirtyFlags & 0x116L) != 0) {
                        if(viewModelSwitchesInAppPurchaseBlocked) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.switches.inAppPurchaseBlocked ? View.VISIBLE : View.GONE
                        viewModelSwitchesInAppPurchaseBlockedViewVISIBLEViewGONE = ((viewModelSwitchesInAppPurchaseBlocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.switches.inAppPurchaseBlocked ? View.GONE : View.VISIBLE
                        viewModelSwitchesInAppPurchaseBlockedViewGONEViewVISIBLE = ((viewModelSwitchesInAppPurchaseBlocked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // The string is looked up through mboundView7's Resources each time this block
                // runs. setText therefore receives resolved text rather than a resource id.
                if ((dirtyFlags & 0x126L) != 0) {

                        if (viewModelSwitches != null) {
                            // read viewModel.switches.usageAccess
                            viewModelSwitchesUsageAccess = viewModelSwitches.getUsageAccess();
                        }
                    if((dirtyFlags & 0x126L) != 0) {
                        if(viewModelSwitchesUsageAccess) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read viewModel.switches.usageAccess ? @string/text_hint_app_usage_draw_over_enabled : @string/text_hint_app_usage_draw_over
                        viewModelSwitchesUsageAccessGetValueViewModelMdmGroupNameGetValue = ((viewModelSwitchesUsageAccess) ? (mboundView7.getResources().getString(R.string.text_hint_app_usage_draw_over_enabled)) : (mboundView7.getResources().getString(R.string.text_hint_app_usage_draw_over)));
                }
                // appSync only sets a checked state; no visibility or clickability depends on it.
                if ((dirtyFlags & 0x10eL) != 0) {

                        if (viewModelSwitches != null) {
                            // read viewModel.switches.appSync
                            viewModelSwitchesAppSync = viewModelSwitches.getAppSync();
                        }
                }
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when a value it shows
        // may have changed. While homeApp is true, the switch is checked and made unclickable, so
        // taps on it no longer change it.
        if ((dirtyFlags & 0x146L) != 0) {

            this.ivHomeAppChecked.setVisibility(viewModelSwitchesHomeAppVISIBLEViewModelSwitchesHomeAppViewGONE);
            this.ivHomeWarning.setVisibility(viewModelSwitchesHomeAppViewGONEViewVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelSwitchesHomeApp);
            this.mboundView8.setClickable(!viewModelSwitchesHomeApp);
        }
        // When inAppPurchaseBlocked is true, the checked icon shows and the warning hides. The
        // switch and the switchInAppPurchaseBlock row also stop taking clicks.
        if ((dirtyFlags & 0x116L) != 0) {

            this.ivUsageAccessChecked.setVisibility(viewModelSwitchesInAppPurchaseBlockedViewVISIBLEViewGONE);
            this.ivUsageAccessWarning.setVisibility(viewModelSwitchesInAppPurchaseBlockedViewGONEViewVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelSwitchesInAppPurchaseBlocked);
            this.mboundView4.setClickable(!viewModelSwitchesInAppPurchaseBlocked);
            this.switchInAppPurchaseBlock.setClickable(!viewModelSwitchesInAppPurchaseBlocked);
        }
        // Runs on a new LiveData value, a new model or a full pass. A null model or LiveData
        // writes null text.
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMdmGroupNameGetValue);
        }
        // Only a full pass (0x100) attaches the watcher, so it is installed per invalidateAll and
        // not on every value change. Without it, edits would never reach mdmGroupName.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x186L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, viewModelSwitchesNotificationAccess);
        }
        // Each switch gets the model's OnCheckedChangeListener and no inverse listener, so checked
        // changes reach the model only through those listeners. A null model installs null
        // listeners.
        if ((dirtyFlags & 0x104L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView11, viewModelOnCheckedNotificationAccess, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, viewModelOnCheckedAppSync, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, viewModelOnCheckedInAppPurchaseBlock, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, viewModelOnCheckedHomeAppAccess, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x10eL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelSwitchesAppSync);
        }
        // Depends on the usageAccess value alone and runs under the same mask as its read.
        if ((dirtyFlags & 0x126L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSwitchesUsageAccessGetValueViewModelMdmGroupNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.mdmGroupName
        0x2L: viewModel.switches
        0x4L: viewModel
        0x8L: viewModel.switches.appSync
        0x10L: viewModel.switches.inAppPurchaseBlocked
        0x20L: viewModel.switches.usageAccess
        0x40L: viewModel.switches.homeApp
        0x80L: viewModel.switches.notificationAccess
        0x100L: all bindings
    */
}
