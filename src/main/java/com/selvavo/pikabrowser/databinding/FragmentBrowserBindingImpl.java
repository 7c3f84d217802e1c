/*
 * Binds the browser screen's layout to typed view fields. The static table gives each view id a
 * slot. The public constructor has mapBindings fill an array of 28 slots from the inflated tree,
 * and the private constructor passes those slots to the base class and marks the root. The layout
 * holds no binding expressions, so the dirty flag only records that a rebind was asked for, and
 * executeBindings just clears it.
 */
package com.selvavo.pikabrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikabrowser.R;

public class FragmentBrowserBindingImpl extends FragmentBrowserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; numbering starts at 1
        // because slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clHomePage, 1);
        sViewsWithIds.put(R.id.backBtnHome, 2);
        sViewsWithIds.put(R.id.llBranding, 3);
        sViewsWithIds.put(R.id.etUrlHome, 4);
        sViewsWithIds.put(R.id.tvGoHome, 5);
        sViewsWithIds.put(R.id.tvBookmark1, 6);
        sViewsWithIds.put(R.id.tvBookmark2, 7);
        sViewsWithIds.put(R.id.tvBookmark3, 8);
        sViewsWithIds.put(R.id.tvBookmark4, 9);
        sViewsWithIds.put(R.id.tvBookmark5, 10);
        sViewsWithIds.put(R.id.tvBookmark6, 11);
        sViewsWithIds.put(R.id.tvBookmark7, 12);
        sViewsWithIds.put(R.id.tvBookmark8, 13);
        sViewsWithIds.put(R.id.clBrowser, 14);
        sViewsWithIds.put(R.id.clTopBar, 15);
        sViewsWithIds.put(R.id.clUrlBar, 16);
        sViewsWithIds.put(R.id.etUrl, 17);
        sViewsWithIds.put(R.id.tvGo, 18);
        sViewsWithIds.put(R.id.progress, 19);
        sViewsWithIds.put(R.id.webview, 20);
        sViewsWithIds.put(R.id.clBottomBar, 21);
        sViewsWithIds.put(R.id.btnBack, 22);
        sViewsWithIds.put(R.id.btnForward, 23);
        sViewsWithIds.put(R.id.btnNewTab, 24);
        sViewsWithIds.put(R.id.btnTabs, 25);
        sViewsWithIds.put(R.id.tvTabCount, 26);
        sViewsWithIds.put(R.id.btnMenu, 27);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentBrowserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the 27 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FragmentBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view's type and passed in the base class's parameter order, not
        // in slot order. For example, R.id.webview maps to 20, so bindings[20] goes last as the
        // WebView, while R.id.backBtnHome maps to 2, so bindings[2] goes first as an ImageButton.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[22]
                , (ImageButton) bindings[23]
                , (ImageButton) bindings[27]
                , (ImageButton) bindings[24]
                , (ImageButton) bindings[25]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[16]
                , (EditText) bindings[17]
                , (EditText) bindings[4]
                , (LinearLayout) bindings[3]
                , (ProgressBar) bindings[19]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[18]
                , (TextView) bindings[5]
                , (TextView) bindings[26]
                , (WebView) bindings[20]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done, and setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so the first executeBindings runs even though nothing has
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 marks a pending rebind, and requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // No observable fields are bound, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a rebind only clears the flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
