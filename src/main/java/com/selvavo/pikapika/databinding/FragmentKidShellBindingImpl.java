/*
 * Wires the kid shell layout into a FragmentKidShellBinding that binds no expressions of its own.
 * It locates 22 views, attaches the two included layouts as nested bindings, and forwards
 * invalidation, pending-binding checks, lifecycle owner and execution to them. A change reported
 * by either nested binding sets a bit in mDirtyFlags; executeBindings clears the bits and runs
 * both nested bindings. The launcherViewModel variable is stored but feeds no view here.
 */
package com.selvavo.pikapika.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvavo.pikapika.R;

public class FragmentKidShellBindingImpl extends FragmentKidShellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Index 0, the root, holds the times_or_subscription_up include, whose binding lands in
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"times_or_subscription_up"},
            new int[] {3},
            new int[] {com.selvavo.pikapika.R.layout.times_or_subscription_up});
        // Index 1, clKidAppsContainer, holds the layout_pika_apps include, bound in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_pika_apps"},
            new int[] {2},
            new int[] {com.selvavo.pikapika.R.layout.layout_pika_apps});
        // Slots 4 to 21 are found by ID; guideline2 and guideline9 have no entry, so they are
        // passed as null below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivWallpaper, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.tvVersionCode, 6);
        sViewsWithIds.put(R.id.tvWifiSettings, 7);
        sViewsWithIds.put(R.id.tvUpdates, 8);
        sViewsWithIds.put(R.id.llPermissionWarning, 9);
        sViewsWithIds.put(R.id.ivWarningHomescreen, 10);
        sViewsWithIds.put(R.id.tvSetupIncompleteWarning, 11);
        sViewsWithIds.put(R.id.guideline4, 12);
        sViewsWithIds.put(R.id.rvKidApps, 13);
        sViewsWithIds.put(R.id.llAddApps, 14);
        sViewsWithIds.put(R.id.guideline3, 15);
        sViewsWithIds.put(R.id.layoutMore, 16);
        sViewsWithIds.put(R.id.btnSignOff, 17);
        sViewsWithIds.put(R.id.btnSettings, 18);
        sViewsWithIds.put(R.id.btnSecurity, 19);
        sViewsWithIds.put(R.id.ivSecurity, 20);
        sViewsWithIds.put(R.id.btnParentalControls, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentKidShellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentKidShellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives observer slots 0 and 1 to the two nested bindings, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , null
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.selvavo.pikapika.databinding.LayoutPikaAppsBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.selvavo.pikapika.databinding.TimesOrSubscriptionUpBinding) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.clKidAppsContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks both nested bindings as contained in this one, so they rebind as part of this
        // binding's pass rather than alone.
        setContainedBinding(this.pikaAppsContainer);
        setContainedBinding(this.timeLimitOrSubscriptionErrorView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full pass; no expression reads it, so the pass only clears the flags
                // and runs the nested bindings.
                mDirtyFlags = 0x8L;
        }
        // Nested bindings are invalidated too, since this binding's own pass sets no values in
        // their views.
        pikaAppsContainer.invalidateAll();
        timeLimitOrSubscriptionErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, even when this binding's
        // own flags are zero.
        if (pikaAppsContainer.hasPendingBindings()) {
            return true;
        }
        if (timeLimitOrSubscriptionErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13: launcherViewModel
        if (13 == variableId) {
            setLauncherViewModel((com.selvavo.pikapika.ui.launcher.LauncherViewModel) variable);
        }
        else {
            // Ids other than 13 return false, meaning the layout declares no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLauncherViewModel(@Nullable com.selvavo.pikapika.ui.launcher.LauncherViewModel LauncherViewModel) {
        // Only stores the reference: no dirty bit, property notification or rebind follows, so
        // bound views are not affected.
        this.mLauncherViewModel = LauncherViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the nested bindings observe lifecycle-aware data under the
        // same owner as this binding.
        pikaAppsContainer.setLifecycleOwner(lifecycleOwner);
        timeLimitOrSubscriptionErrorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePikaAppsContainer((com.selvavo.pikapika.databinding.LayoutPikaAppsBinding) object, fieldId);
            case 1 :
                return onChangeTimeLimitOrSubscriptionErrorView((com.selvavo.pikapika.databinding.TimesOrSubscriptionUpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePikaAppsContainer(com.selvavo.pikapika.databinding.LayoutPikaAppsBinding PikaAppsContainer, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // An all-properties change of the pika apps binding sets 0x1; any other field
                    // id returns false and causes no rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeLimitOrSubscriptionErrorView(com.selvavo.pikapika.databinding.TimesOrSubscriptionUpBinding TimeLimitOrSubscriptionErrorView, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // The time-limit view follows the same rule and sets 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are simply cleared, since no bit selects a view update here.
            mDirtyFlags = 0;
        }
        // Running the nested bindings in this pass lets them apply their own pending values, pika
        // apps first, then the time-limit view.
        executeBindingsOn(pikaAppsContainer);
        executeBindingsOn(timeLimitOrSubscriptionErrorView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pikaAppsContainer
        flag 1 (0x2L): timeLimitOrSubscriptionErrorView
        flag 3 (0x8L): null
    flag mapping end*/
}
