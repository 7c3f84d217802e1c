/*
 * Finds the eight named views of the player layout once, passes them up to FragmentPlayerBinding
 * and keeps the root FrameLayout. sViewsWithIds assigns each view id its slot in the array that
 * mapBindings fills. The constructor casts the slots to the base class's parameter types. Only a
 * dirty flag is kept: the constructor's invalidateAll sets it, and the single executeBindings pass
 * clears it.
 */
package com.selvavo.pikatv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.selvavo.pikatv.R;

/**
 * No variables, so binding only looks up the views once.
 */
public class FragmentPlayerBindingImpl extends FragmentPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 8 and mapBindings is asked for 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.youtubePlayerView, 1);
        sViewsWithIds.put(R.id.layoutBackTitle, 2);
        sViewsWithIds.put(R.id.backBtn, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.dimControlsSuggestions, 5);
        sViewsWithIds.put(R.id.controls, 6);
        sViewsWithIds.put(R.id.rvSuggestions, 7);
        sViewsWithIds.put(R.id.waitSpinner, 8);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public FragmentPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.youtubePlayerView is in slot 1, so bindings[1] is cast to
        // YouTubePlayerView and passed last, in alphabetical parameter order. A layout view of
        // another type at that id fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (View) bindings[6]
                , (View) bindings[5]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[4]
                , (ProgressBar) bindings[8]
                , (YouTubePlayerView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the layout tag from the root after the mapper has checked it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the one binding pass. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any value other than zero means pending. hasPendingBindings tests nothing finer.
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
        // Every variableId is reported as set, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, since the base class got a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is clearing the flag. The all-ones initializer runs before the
            // constructor body, and invalidateAll then replaces it with 1.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
