/*
 * Binds permissions_dialog. The constructor maps the root LinearLayout and two SwitchMaterial
 * views into a three-slot array. executeBindings copies two flags from the view model's
 * getSwitches() into the switches and attaches the view model's two checked-change listeners.
 * Control runs from setViewModel or setVariable, which store the model, set dirty bit 0x1 and
 * request a rebind. It ends in executeBindings on the next pass, which reads and clears that bit.
 * A null view model leaves the switches in whatever state they had.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

/**
 * Views of permissions_dialog are found by id; the variables are applied in executeBindings.
 */
public class PermissionsDialogBindingImpl extends PermissionsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. The two switches reach slots 1 and 2 through mapBindings
        // alone.
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView1;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView2;
    /**
     * -1 marks every bit dirty until invalidateAll sets only 0x1, the one bit executeBindings
     * tests.
     */
    private long mDirtyFlags = -1L;

    public PermissionsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0 and the two switches at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PermissionsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2];
        this.mboundView2.setTag(null);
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
        boolean variableSet = true;
        // Only the viewModel id is accepted. Passing another type under that id throws
        // ClassCastException on the cast.
        if (com.selvavo.pikapika.BR.viewModel == variableId) {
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
            // The OR keeps any bits that are already pending instead of replacing them.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new viewModel before the rebind is scheduled.
        notifyPropertyChanged(com.selvavo.pikapika.BR.viewModel);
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
            mDirtyFlags = 0;
        }
        // invalidateAll and setViewModel both set bit 0x1, so a first bind and a new model both
        // reach this block.
        if ((dirtyFlags & 0x1L) != 0) {
            if (mViewModel != null) {
                // The checked state is set before the listeners are swapped in. On the first bind
                // no listener sees that change. On a later rebind, the listener from the previous
                // bind is still attached when setChecked changes the state.
                this.mboundView1.setChecked(mViewModel.getSwitches().getUsageAccess());
                this.mboundView2.setChecked(mViewModel.getSwitches().getOverlayAccess());
                this.mboundView1.setOnCheckedChangeListener(mViewModel.getOnCheckedUsageAccess());
                this.mboundView2.setOnCheckedChangeListener(mViewModel.getOnCheckedOverlayAccess());
            }
        }
    }
}
