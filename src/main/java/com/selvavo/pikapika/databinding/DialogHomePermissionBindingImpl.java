/*
 * Wires the twenty id'd views of dialog_home_permission to the typed fields of
 * DialogHomePermissionBinding. The public constructor has the tree mapped into 21 slots, and the
 * private one casts each slot and passes it on in the base constructor's order. It then keeps the
 * id-less root ConstraintLayout, records this binding on the root and requests a rebind. A
 * lock-guarded dirty-flag field tracks the pending rebind: construction and invalidateAll set it,
 * and executeBindings clears it.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

/**
 * Views of dialog_home_permission are found by id; the layout has no binding expressions.
 */
public class DialogHomePermissionBindingImpl extends DialogHomePermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 20 in the order listed; slot 0 is the root. An id added here needs a
        // larger slot count and a matching cast below.
        sViewsWithIds.put(R.id.heading, 1);
        sViewsWithIds.put(R.id.btnInfo, 2);
        sViewsWithIds.put(R.id.tvInfoDetail, 3);
        sViewsWithIds.put(R.id.separator1, 4);
        sViewsWithIds.put(R.id.separator2, 5);
        sViewsWithIds.put(R.id.clFirst, 6);
        sViewsWithIds.put(R.id.ivAppIcon, 7);
        sViewsWithIds.put(R.id.tvAppName0, 8);
        sViewsWithIds.put(R.id.tvNotAllowed0, 9);
        sViewsWithIds.put(R.id.clFirstMiui, 10);
        sViewsWithIds.put(R.id.tvAppName1, 11);
        sViewsWithIds.put(R.id.clSecond, 12);
        sViewsWithIds.put(R.id.llPermission, 13);
        sViewsWithIds.put(R.id.rbHome, 14);
        sViewsWithIds.put(R.id.tvNone, 15);
        sViewsWithIds.put(R.id.separator3, 16);
        sViewsWithIds.put(R.id.dummyView, 17);
        sViewsWithIds.put(R.id.tvInstructions, 18);
        sViewsWithIds.put(R.id.separator4, 19);
        sViewsWithIds.put(R.id.btnUnderstood, 20);
    }
    /**
     * The root ConstraintLayout has no base-class field, so it is kept privately from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public DialogHomePermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the twenty ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogHomePermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The first is slot 2
        // (btnInfo), the second slot 20 (btnUnderstood), then the three ConstraintLayouts at 6, 10
        // and 12. The four separators are taken as plain View from slots 4, 5, 16 and 19. If a
        // view's type in the layout changes, its cast throws ClassCastException here; rbHome must
        // stay an AppCompatRadioButton and btnUnderstood an AppCompatButton. The leading 0 passes
        // no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[14]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping has read the tree; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class sets; any nonzero value counts as pending.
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
        // The value is ignored, and false comes back for every id.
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
            // Copy and reset happen under one lock, so an invalidateAll that runs during this pass
            // leaves the flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
