/*
 * Binds the landscape kid-shell layout to its views and to two nested layout bindings. The static
 * tables assign each included layout and each id'd view a slot in a 24-entry array, which
 * mapBindings fills from the inflated tree. The private constructor hands those slots to the base
 * class. The two nested bindings are local fields 0 and 1: a change in either sets dirty bit 0x1
 * or 0x2, and invalidateAll sets 0x8. executeBindings clears the flags and then runs both nested
 * bindings. setLauncherViewModel stores the model without raising a dirty bit.
 */
package com.selvavo.pikapika.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;
import com.selvavo.pikapika.ui.launcher.LauncherViewModel;

public class FragmentKidShellBindingLandImpl extends FragmentKidShellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The table is sized to the same 24 slots that mapBindings is asked to fill in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // A "times_or_subscription_up" layout included directly under the root view (slot 0) gets
        // its binding placed in slot 3, which the constructor casts to
        // TimesOrSubscriptionUpBinding.
        sIncludes.setIncludes(0, new String[]{"times_or_subscription_up"}, new int[]{3}, new int[]{R.layout.times_or_subscription_up});
        // The "layout_pika_apps" include sits inside the view in slot 1 (the ConstraintLayout
        // passed as the fifth view argument), and its binding goes into slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_pika_apps"}, new int[]{2},
                new int[]{R.layout.layout_pika_apps});
        // Views that have an id but no binding expression are listed here by slot. Slots 0 to 3
        // are taken by the root, the container and the two includes, so these start at 4. For
        // example, R.id.btnParentalControls lands in slot 23 and is passed first to the base
        // constructor as a TextView.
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
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.guideline9, 14);
        sViewsWithIds.put(R.id.rvKidApps, 15);
        sViewsWithIds.put(R.id.llAddApps, 16);
        sViewsWithIds.put(R.id.guideline3, 17);
        sViewsWithIds.put(R.id.layoutMore, 18);
        sViewsWithIds.put(R.id.btnSignOff, 19);
        sViewsWithIds.put(R.id.btnSettings, 20);
        sViewsWithIds.put(R.id.btnSecurity, 21);
        sViewsWithIds.put(R.id.ivSecurity, 22);
        sViewsWithIds.put(R.id.btnParentalControls, 23);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root view once and fills a 24-element array using sIncludes and
     * sViewsWithIds, then the private constructor unpacks it.
     */
    public FragmentKidShellBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentKidShellBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the local field count, one per nested binding, matching cases 0 and 1 in
        // onFieldChange. Each slot is cast to the type the base constructor expects at that
        // argument position. If a slot does not match its position, inflation fails with
        // ClassCastException.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (com.selvavo.pikapika.databinding.LayoutPikaAppsBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (com.selvavo.pikapika.databinding.TimesOrSubscriptionUpBinding) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // The container and root views were tagged so mapBindings could find them. Those tags are
        // cleared once the views are held in fields.
        this.clKidAppsContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering each nested binding as contained makes their rebind requests go through this
        // binding.
        setContainedBinding(this.pikaAppsContainer);
        setContainedBinding(this.timeLimitOrSubscriptionErrorView);
        // Storing this binding on the root lets a later bind or getBinding call on the same view
        // return it instead of mapping again.
        setRootTag(root);
        // Marks everything dirty so the first frame binds the nested layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the all-dirty bit, separate from the per-child bits 0x1 and 0x2. The children
            // keep their own flags, so they are invalidated explicitly on the next lines.
            mDirtyFlags = 0x8L;
        }
        pikaAppsContainer.invalidateAll();
        timeLimitOrSubscriptionErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the same lock that writers use. After that, each nested
        // binding is asked in turn, and any pending work in any of the three returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pikaAppsContainer.hasPendingBindings()) {
            return true;
        }
        if (timeLimitOrSubscriptionErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted and cast to LauncherViewModel, so a value of another
        // type throws ClassCastException. Every other id returns false to tell the caller the
        // variable is not part of this layout.
        if (13 == variableId) {
            setLauncherViewModel((LauncherViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLauncherViewModel(@Nullable LauncherViewModel LauncherViewModel) {
        // Only the field is written: no dirty bit is set and no rebind is requested.
        this.mLauncherViewModel = LauncherViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that LiveData observed inside the nested layouts follows the
        // same lifecycle as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        pikaAppsContainer.setLifecycleOwner(lifecycleOwner);
        timeLimitOrSubscriptionErrorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 route to the two nested bindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangePikaAppsContainer((com.selvavo.pikapika.databinding.LayoutPikaAppsBinding) object, fieldId);
            case 1:
                return onChangeTimeLimitOrSubscriptionErrorView((com.selvavo.pikapika.databinding.TimesOrSubscriptionUpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePikaAppsContainer(com.selvavo.pikapika.databinding.LayoutPikaAppsBinding pikaAppsContainer, int fieldId) {
        // Field id 0 means the whole nested binding changed. Notifications for a single property
        // are ignored here and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true after setting bit 0x1 makes the base class schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeTimeLimitOrSubscriptionErrorView(com.selvavo.pikapika.databinding.TimesOrSubscriptionUpBinding timeLimitOrSubscriptionErrorView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Same as above, but for the time-limit/subscription view, using bit 0x2.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the work starts. A change that arrives
            // during binding sets a fresh bit and causes another pass rather than being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn lets each nested binding apply its own pending changes; there are no
        // expressions of this layout's own to evaluate.
        executeBindingsOn(pikaAppsContainer);
        executeBindingsOn(timeLimitOrSubscriptionErrorView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
