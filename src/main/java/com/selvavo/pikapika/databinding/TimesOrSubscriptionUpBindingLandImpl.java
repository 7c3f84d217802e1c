/*
 * Binding for the times_or_subscription_up layout, with a root LinearLayout and a single included
 * layout_pika_apps that becomes the nested pikaAppsContainer binding. Construction finds the root
 * and the include in one pass, registers the include as a child and then invalidates both. Every
 * lifecycle call here, whether invalidate, pending check, lifecycle owner or execute, handles this
 * binding's one dirty bit and then forwards to the include. This binding has no expressions of its
 * own to evaluate.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

/**
 * Views of times_or_subscription_up are found by id; the layout has no binding expressions.
 */
public class TimesOrSubscriptionUpBindingLandImpl extends TimesOrSubscriptionUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is filled by the binding inflated for layout_pika_apps. The cast in the private
        // constructor reads that same index.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"layout_pika_apps"},
            new int[] {1},
            new int[] {R.layout.layout_pika_apps});
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit starts set, so hasPendingBindings reports true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public TimesOrSubscriptionUpBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TimesOrSubscriptionUpBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.selvavo.pikapika.databinding.LayoutPikaAppsBinding) bindings[1]
            );
        // Registering the include as a contained binding has to come before invalidateAll, which
        // calls into pikaAppsContainer.
        setContainedBinding(this.pikaAppsContainer);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This schedules the first bind. Without it, the include would only be bound after some
        // later invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        pikaAppsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pikaAppsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pikaAppsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock keeps a concurrent invalidateAll from being
        // lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(pikaAppsContainer);
    }
}
