/*
 * Fills a kid-profile row from a User: the name text, the age text with "yr" appended, and the
 * background of childAge, which switches with the selected flag. mDirtyFlags records pending work:
 * bit 0x1 means the user changed and bit 0x2 means everything is invalid. setUser and
 * invalidateAll set these bits under the object lock and call requestRebind. executeBindings later
 * takes and clears the bits, reads the user once, and writes every view only if either bit was
 * set. setVariable accepts only variable id 26.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.selvavo.pikapika.R;

public class RvKidProfileSelectItemBindingImpl extends RvKidProfileSelectItemBinding {

    /**
     * No included layouts, and sViewsWithIds is null because all four views are found through
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the age text; it has no public field because the layout gives it no id.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public RvKidProfileSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of views collected: the root, childAge, the age text and tvChildName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvKidProfileSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags once the views are resolved so they no longer hold binding
        // markers.
        this.childAge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvChildName.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the row is filled even if setUser is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any earlier pending bits are replaced by the
                // full-rebind bit.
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
        // 26 is the same property id that setUser passes to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false.
        if (26 == variableId) {
            setUser((com.selvavo.pikapika.data.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.selvavo.pikapika.data.models.User User) {
        this.mUser = User;
        synchronized(this) {
            // ORing keeps an earlier pending 0x2, so a full rebind is not downgraded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            // Copying and clearing under the lock means a setUser call made during this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String userChildName = null;
        java.lang.String userChildAge = null;
        com.selvavo.pikapika.data.models.User user = mUser;
        java.lang.String uiChildAge = null;
        boolean userSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxUserSelected = false;
        android.graphics.drawable.Drawable uiBackground = null;

        // 0x3 is true when either the user changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves the name and age null and selected false, so the row shows
                // the unselected background.
                if (user != null) {
                    // read user.childName
                    userChildName = user.getChildName();
                    // read user.childAge
                    userChildAge = user.getChildAge();
                    // read user.selected
                    userSelected = user.getSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(userSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (user.childAge) + ("yr")
                uiChildAge = (userChildAge) + ("yr");


                // read androidx.databinding.ViewDataBinding.safeUnbox(user.selected)
                androidxDatabindingViewDataBindingSafeUnboxUserSelected = androidx.databinding.ViewDataBinding.safeUnbox(userSelected);
            // read user.selected ? @drawable/background_profile_selected : @drawable/background_profile_unselected
            uiBackground = ((androidxDatabindingViewDataBindingSafeUnboxUserSelected) ? (AppCompatResources.getDrawable(childAge.getContext(), R.drawable.background_profile_selected)) : (AppCompatResources.getDrawable(childAge.getContext(), R.drawable.background_profile_unselected)));
        }
        // No view is touched when neither input bit is set, so a rebind with nothing changed
        // leaves the row as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable is resolved with childAge's own context, so it follows that view's
            // theme. selected true gives background_profile_selected, and false gives
            // background_profile_unselected.
            ViewBindingAdapter.setBackground(this.childAge, uiBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, uiChildAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChildName, userChildName);
        }
    }
}
