/*
 * Finds the four cards of layout_pika_apps by id in one mapBindings pass over the root, passes
 * them to LayoutPikaAppsBinding, and keeps the root LinearLayout as mboundView0. After
 * construction the binding only tracks whether a rebind is pending. invalidateAll sets mDirtyFlags
 * and schedules a pass, and executeBindings clears it, since no variable or observed field exists.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

/**
 * Views of layout_pika_apps are found by id; the layout has no binding expressions.
 */
public class LayoutPikaAppsBindingImpl extends LayoutPikaAppsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the table order, with the TV card first at 1 and the browser card last at
        // 4.
        sViewsWithIds.put(R.id.cvPikaTvWidget, 1);
        sViewsWithIds.put(R.id.cvPikaGamesWidget, 2);
        sViewsWithIds.put(R.id.cvPikaReadWidget, 3);
        sViewsWithIds.put(R.id.cvPikaBrowserWidget, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutPikaAppsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPikaAppsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants browser, games, read, TV, so the slots arrive as 4, 2, 3, 1:
        // the table order reversed except for games and read.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns false for every id; a caller setting a variable on this binding gets false back
        // and nothing changes.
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
