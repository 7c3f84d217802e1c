/*
 * Finds the seven named views of the categories layout once, passes them to FragmentMainBinding
 * and keeps the root FrameLayout itself. sViewsWithIds tells mapBindings which array slot each
 * view id goes into. The constructor casts each slot to the type the base class expects. The dirty
 * flag is the only state: invalidateAll sets it, executeBindings clears it, and nothing else is
 * bound.
 */
package com.selvavo.pikatv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvavo.pikatv.R;

/**
 * No variables, so binding only looks up the views once.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view. The seven ids plus the root give
        // the array size of 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.categoryParent, 2);
        sViewsWithIds.put(R.id.searchLayout, 3);
        sViewsWithIds.put(R.id.btnSearch, 4);
        sViewsWithIds.put(R.id.animation, 5);
        sViewsWithIds.put(R.id.rvPlaylists, 6);
        sViewsWithIds.put(R.id.tvNoContent, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.animation was put in slot 5, so bindings[5] is cast to LottieAnimationView
        // and passed first, matching the base constructor's alphabetical order. A view of another
        // type at that id fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[5]
                , (Button) bindings[1]
                , (Button) bindings[4]
                , (View) bindings[2]
                , (RecyclerView) bindings[6]
                , (View) bindings[3]
                , (TextView) bindings[7]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag from the root, which the mapper read before creating this binding.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Marks the binding dirty so that one executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 rather than to all bits. hasPendingBindings only tests for a value other
            // than zero.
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
        // Accepts any variableId, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, matching the local field count of 0 given to the base
        // class.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this method does, so hasPendingBindings becomes false after
            // the first pass. The all-ones initializer below runs before the constructor body,
            // where invalidateAll replaces it with 1.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
