/*
 * Finds the three named views of the playlist layout once, passes them up to FragmentVideosBinding
 * and keeps the root LinearLayout. sViewsWithIds fixes the slot that each view id takes in the
 * array from mapBindings. A dirty flag is the only state. The constructor sets it through
 * invalidateAll, and the single executeBindings pass clears it.
 */
package com.selvavo.pikatv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavo.pikatv.R;

/**
 * No variables, so binding only looks up the views once.
 */
public class FragmentVideosBindingImpl extends FragmentVideosBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the three ids take slots 1 to 3 and the array from mapBindings
        // has 4 entries.
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.tvPlaylistName, 2);
        sViewsWithIds.put(R.id.rvVideos, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.rvVideos is in slot 3, so bindings[3] is cast to RecyclerView and passed
        // second, in alphabetical parameter order.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
        );
        // Here the root is a LinearLayout. A layout whose root is another type fails with
        // ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once the mapper has checked it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the single binding pass. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1, and hasPendingBindings only tests for a value other than zero.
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
        // Any variableId is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, matching the local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the binding pass does. The all-ones initializer runs before
            // the constructor body, and invalidateAll then replaces it with 1.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
