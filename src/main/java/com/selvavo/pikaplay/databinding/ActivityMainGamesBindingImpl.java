/*
 * Concrete binding for activity_main_games. It finds every view once, through a table from view id
 * to slot, and hands the views to ActivityMainGamesBinding. The public constructor has mapBindings
 * walk the root's tree into a 34-slot array. The private constructor casts each slot to its field
 * and tags the root. The binding holds no variables, so the rebind cycle only toggles a dirty
 * flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.selvavo.pikaplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvavo.pikaplay.R;

public class ActivityMainGamesBindingImpl extends ActivityMainGamesBinding {

    /**
     * Null means this layout has no included layouts with bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings fills. Index 0 is kept for
        // the root, so the 33 ids take 1 to 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noDataLayout, 1);
        sViewsWithIds.put(R.id.no_recent_data_guideline, 2);
        sViewsWithIds.put(R.id.noDataText, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.logoRecyclerSeparator, 5);
        sViewsWithIds.put(R.id.backgroundGuideline, 6);
        sViewsWithIds.put(R.id.mainScreenBackground, 7);
        sViewsWithIds.put(R.id.logoParent, 8);
        sViewsWithIds.put(R.id.tvPikaGames, 9);
        sViewsWithIds.put(R.id.animatedPanda, 10);
        sViewsWithIds.put(R.id.contentHolderLayout, 11);
        sViewsWithIds.put(R.id.linearLayout, 12);
        sViewsWithIds.put(R.id.allGamesBtn, 13);
        sViewsWithIds.put(R.id.allGamesBtnTxt, 14);
        sViewsWithIds.put(R.id.recentGamesBtn, 15);
        sViewsWithIds.put(R.id.recentGamesBtnTxt, 16);
        sViewsWithIds.put(R.id.offlineGamesBtn, 17);
        sViewsWithIds.put(R.id.offlineGamesBtnTxt, 18);
        sViewsWithIds.put(R.id.favoriteGamesBtn, 19);
        sViewsWithIds.put(R.id.favoriteGamesBtnTxt, 20);
        sViewsWithIds.put(R.id.search_layout, 21);
        sViewsWithIds.put(R.id.etSearch, 22);
        sViewsWithIds.put(R.id.btnVoiceSearch, 23);
        sViewsWithIds.put(R.id.btnSearch, 24);
        sViewsWithIds.put(R.id.noSearchDataText, 25);
        sViewsWithIds.put(R.id.recyclerView, 26);
        sViewsWithIds.put(R.id.noInternetLayout, 27);
        sViewsWithIds.put(R.id.noInternetImage, 28);
        sViewsWithIds.put(R.id.no_internet_guideline, 29);
        sViewsWithIds.put(R.id.noInternetText, 30);
        sViewsWithIds.put(R.id.noInternetRetryButton, 31);
        sViewsWithIds.put(R.id.noInternetOfflineGamesButton, 32);
        sViewsWithIds.put(R.id.loadingLayout, 33);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainGamesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: the root at slot 0 plus the 33 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityMainGamesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. Each later argument is the
        // slot of the matching view; for example, slot 13, filed under R.id.allGamesBtn, becomes
        // allGamesBtn. The arguments follow the super constructor's parameter order, not the slot
        // numbers.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (LottieAnimationView) bindings[10]
            , (ImageButton) bindings[4]
            , (Guideline) bindings[6]
            , (ImageButton) bindings[24]
            , (ImageButton) bindings[23]
            , (LinearLayout) bindings[11]
            , (EditText) bindings[22]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[12]
            , (FrameLayout) bindings[33]
            , (LinearLayout) bindings[8]
            , (Guideline) bindings[5]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (Guideline) bindings[29]
            , (ImageView) bindings[28]
            , (ConstraintLayout) bindings[27]
            , (Button) bindings[32]
            , (Button) bindings[31]
            , (TextView) bindings[30]
            , (Guideline) bindings[2]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[16]
            , (RecyclerView) bindings[26]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[9]
            );
        // Slot 0 holds the root view itself, the ConstraintLayout at the top of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain view tag. setRootTag below then records this binding on the
        // root, so it can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer already set every dirty bit when super(...) returned. This call
        // narrows the flags to 1 and schedules the first rebind, which has nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this lock because invalidation and the rebind pass
        // can run on different threads.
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
            // Accepts any id and stores nothing, since the binding has no variables; true reports
            // the id as handled.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, and false means no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flags, and hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
