/*
 * Renders an AllowedAppLocal as a row. The checkbox follows allowed, the icon goes through
 * AllowedAppLocal.Attr.loadAppLogo, the title fills tvAppName, and the time-limit group and texts
 * are shown only when allowed is true. A dailyTimeLimit of -1 shows the unlimited string and the
 * set-limit action. Any other value is divided by 1000 and formatted by
 * AppUtils.formatSecondsToString, with the change-limit action. mDirtyFlags uses 0x1 for a new app
 * and 0x2 for a full invalidate. The bits above those record which branch a pass took, and 0x4
 * alone decides whether the formatter is called.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

public class RvParentAppItemBindingImpl extends RvParentAppItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivAppDialogIndicator has only an id, so this map places it at index 7 for the
        // constructor.
        sViewsWithIds.put(R.id.ivAppDialogIndicator, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RvParentAppItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the root plus the seven views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RvParentAppItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the binding tags: 1 checkbox, 6 group, 7 indicator, 2 icon, 3 title, 5
        // action text and 4 limit text.
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.checkboxAppSelect.setTag(null);
        // The tag of the id-only indicator is not cleared here, because it was found without one.
        this.groupTimeLimit.setTag(null);
        this.ivAppIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAppName.setTag(null);
        this.tvSetTimeLimit.setTag(null);
        this.tvTimeLimit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit.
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
        // 1 is the app property id, the same one setApp reports. Other ids return false.
        if (1 == variableId) {
            setApp((com.selvavo.pikapika.data.models.AllowedAppLocal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApp(@Nullable com.selvavo.pikapika.data.models.AllowedAppLocal App) {
        this.mApp = App;
        synchronized(this) {
            // ORing keeps a pending full rebind intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
            // Taking and zeroing the flags inside the lock lets a setApp call during this pass
            // schedule a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable appIcon = null;
        long appDailyTimeLimit = 0L;
        java.lang.String appTitle = null;
        com.selvavo.pikapika.data.models.AllowedAppLocal app = mApp;
        boolean appAllowed = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxAppAllowed = false;
        int uiGroupTimeLimitVisibility = 0;
        boolean uiIsTimeLimitNegative = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiIsTimeLimitNegative = false;
        java.lang.String uiLimitAction = null;
        java.lang.String uiFormattedTimeLimit = null;
        java.lang.String uiFormattedTimeLimitWStringFallback = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null app leaves the icon and title null, the limit 0 and allowed false.
                // Allowed false hides the limit views, and the 0 limit makes the pass call the
                // formatter with 0 seconds.
                if (app != null) {
                    // read app.icon
                    appIcon = app.getIcon();
                    // read app.dailyTimeLimit
                    appDailyTimeLimit = app.getDailyTimeLimit();
                    // read app.title
                    appTitle = app.getTitle();
                    // read app.allowed
                    appAllowed = app.getAllowed();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(appAllowed) {
                        // 0x20 or 0x10 records which allowed branch this pass took.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(app.allowed)
                androidxDatabindingViewDataBindingSafeUnboxAppAllowed = androidx.databinding.ViewDataBinding.safeUnbox(appAllowed);
            // read app.allowed ? View.VISIBLE : View.GONE
            uiGroupTimeLimitVisibility = ((androidxDatabindingViewDataBindingSafeUnboxAppAllowed) ? (View.VISIBLE) : (View.GONE));
            // read (app.dailyTimeLimit) == (-1)
            uiIsTimeLimitNegative = ((appDailyTimeLimit) == (-1));
            // -1 sets 0x8 and 0x80; any other limit sets 0x4 and 0x40. Setting 0x4 is what enables
            // formatting below.
            if((dirtyFlags & 0x3L) != 0) {
                if(uiIsTimeLimitNegative) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(uiIsTimeLimitNegative)
                androidxDatabindingViewDataBindingSafeUnboxUiIsTimeLimitNegative = androidx.databinding.ViewDataBinding.safeUnbox(uiIsTimeLimitNegative);
            // read uiIsTimeLimitNegative ? @string/text_set_limit : @string/text_change_limit
            uiLimitAction = ((androidxDatabindingViewDataBindingSafeUnboxUiIsTimeLimitNegative) ? (tvSetTimeLimit.getResources().getString(R.string.text_set_limit)) : (tvSetTimeLimit.getResources().getString(R.string.text_change_limit)));
        }
        // Runs only when the limit is not -1. For example, 5400000 becomes 5400 seconds before
        // formatting. When the limit is -1, uiFormattedTimeLimit stays null, and the fallback
        // below uses the unlimited string instead.
        if ((dirtyFlags & 0x4L) != 0) {

                // read com.selvavo.pikapika.utils.AppUtils.formatSecondsToString(app.dailyTimeLimit / 1000)
                uiFormattedTimeLimit = com.selvavo.pikapika.utils.AppUtils.formatSecondsToString(appDailyTimeLimit / 1000L);
        }
        // Picks the displayed limit: the text_unlimited string for -1, otherwise the formatted
        // text from the step above.
        if ((dirtyFlags & 0x3L) != 0) {

                // read uiIsTimeLimitNegative ? @string/text_unlimited : uiFormattedTimeLimit
                uiFormattedTimeLimitWStringFallback = ((androidxDatabindingViewDataBindingSafeUnboxUiIsTimeLimitNegative) ? (tvTimeLimit.getResources().getString(R.string.text_unlimited)) : (uiFormattedTimeLimit));
        }
        // All view writes share the same gate, so a pass with neither input bit set changes
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter writes the checked state; it is given the value computed from allowed on
            // this pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxAppSelect, androidxDatabindingViewDataBindingSafeUnboxAppAllowed);
            this.groupTimeLimit.setVisibility(uiGroupTimeLimitVisibility);
            // The icon Drawable goes through the model's loadAppLogo adapter rather than a plain
            // setImageDrawable, so any null handling is decided there.
            com.selvavo.pikapika.data.models.AllowedAppLocal.Attr.loadAppLogo(this.ivAppIcon, appIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, appTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSetTimeLimit, uiLimitAction);
            // The action and limit texts take the same visibility as the group, so all of them
            // hide together when the app is not allowed.
            this.tvSetTimeLimit.setVisibility(uiGroupTimeLimitVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeLimit, uiFormattedTimeLimitWStringFallback);
            this.tvTimeLimit.setVisibility(uiGroupTimeLimitVisibility);
        }
    }
}
