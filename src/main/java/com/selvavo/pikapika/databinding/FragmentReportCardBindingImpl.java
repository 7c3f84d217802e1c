/*
 * Builds the concrete binding for the report-card layout and turns its two variables into view
 * visibility. mapBindings fills a 29-slot array: the table gives slots 9 to 28 for id-only views,
 * while slots 0 to 8 hold the root and the views whose visibility is set. Each setter stores its
 * value, ORs one dirty bit (0x1 for chartVisible, 0x2 for loadingStage), notifies listeners and
 * requests a rebind. executeBindings snapshots and clears the bits, then recomputes and applies
 * only the visibility groups whose bit, or the full-refresh bit 0x4, is set.
 */
package com.selvavo.pikapika.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvavo.pikapika.R;

public class FragmentReportCardBindingImpl extends FragmentReportCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 8 are absent here. They hold the views this constructor clears tags on, whose
        // visibility executeBindings updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noInternetView, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbar_title, 11);
        sViewsWithIds.put(R.id.cardChart, 12);
        sViewsWithIds.put(R.id.chartLayout, 13);
        sViewsWithIds.put(R.id.noDataCharacterImageView, 14);
        sViewsWithIds.put(R.id.notEnoughDataHeading, 15);
        sViewsWithIds.put(R.id.notEnoughDataDescription, 16);
        sViewsWithIds.put(R.id.progressWaitSpinnerChart, 17);
        sViewsWithIds.put(R.id.cardTopApps, 18);
        sViewsWithIds.put(R.id.tvTopFiveAppsTitle, 19);
        sViewsWithIds.put(R.id.tvTopFiveAppsUnits, 20);
        sViewsWithIds.put(R.id.tvNoTopApps, 21);
        sViewsWithIds.put(R.id.rvTopFiveApps, 22);
        sViewsWithIds.put(R.id.cardPikaTvUsage, 23);
        sViewsWithIds.put(R.id.tvPikaTvTitle, 24);
        sViewsWithIds.put(R.id.tvPikaTvUsageTime, 25);
        sViewsWithIds.put(R.id.cardPikaGamesUsage, 26);
        sViewsWithIds.put(R.id.tvPikaGamesTitle, 27);
        sViewsWithIds.put(R.id.tvPikaGamesUsageTime, 28);
    }
    /**
     * The root of the layout, kept privately because no public field exposes it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The only bound view without a public field. Its visibility is the opposite of the chart's,
     * so it shows while the chart is hidden.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentReportCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots cover indices 0 through 28, the largest value in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentReportCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, averageTimeHeading is read from slot 5 and chartPikaPika from slot 7. The
        // casts fail if the layout puts a different view type in a slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view has its tag cleared once mapped, and mboundView0 and mboundView2 also
        // get their fields here.
        this.averageTimeHeading.setTag(null);
        this.averageTimeUnit.setTag(null);
        this.chartPikaPika.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.monthHeading.setTag(null);
        this.progressWaitSpinner.setTag(null);
        this.reportCardLayout.setTag(null);
        this.usageHeading.setTag(null);
        setRootTag(root);
        // The first pass runs with only the full-refresh bit set, so both visibility groups are
        // computed from the default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so a full invalidation recomputes the chart
                // group and the loading group together.
                mDirtyFlags = 0x4L;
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
        // The numbers 8 and 14 are the same ids passed to notifyPropertyChanged in the two
        // setters. Unboxing a null variable throws NullPointerException, and a value of the wrong
        // boxed type throws ClassCastException.
        if (8 == variableId) {
            setChartVisible((boolean) variable);
        }
        else if (14 == variableId) {
            setLoadingStage((int) variable);
        }
        else {
            // Unknown ids are reported as not set, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChartVisible(boolean ChartVisible) {
        // The field is written before the dirty bit, so the pass scheduled below reads the new
        // value.
        this.mChartVisible = ChartVisible;
        synchronized(this) {
            // OR keeps any bits already pending from the other setter. Repeated calls before a
            // pass just set the same bit again.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners, using the same id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setLoadingStage(int LoadingStage) {
        this.mLoadingStage = LoadingStage;
        synchronized(this) {
            // Uses bit 0x2, which only the loading-stage checks test (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A setter call during this pass then sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the current values, so several setter calls before one pass collapse into the last
        // values set.
        boolean chartVisible = mChartVisible;
        int loadingStage = mLoadingStage;
        int chartVisibleViewGONEViewVISIBLE = 0;
        int loadingStageMinusOneViewVISIBLEViewGONE = 0;
        boolean loadingStageMinusOne = false;
        boolean loadingStageZero = false;
        int chartVisibleViewVISIBLEViewGONE = 0;
        boolean loadingStageOne = false;
        int loadingStageZeroViewVISIBLEViewGONE = 0;
        int loadingStageOneViewVISIBLEViewGONE = 0;

        // 0x5 is the chart bit 0x1 plus the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                if (chartVisible) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }

            // Gives two opposite values. For example, chartVisible true yields VISIBLE for the
            // chart views and GONE for mboundView2.
            chartVisibleViewGONEViewVISIBLE = ((chartVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            chartVisibleViewVISIBLEViewGONE = ((chartVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is the loading bit 0x2 plus the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {


                // Only -1, 0 and 1 match. A stage of 2 leaves all three tests false, so all three
                // views become GONE.
                loadingStageZero = (loadingStage) == (0);
                loadingStageMinusOne = (loadingStage) == (-1);
                loadingStageOne = (loadingStage) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(loadingStageZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(loadingStageMinusOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(loadingStageOne) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // At most one of these is VISIBLE, because one stage value can equal only one of -1, 0
            // or 1.
            loadingStageZeroViewVISIBLEViewGONE = ((loadingStageZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            loadingStageOneViewVISIBLEViewGONE = ((loadingStageOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            loadingStageMinusOneViewVISIBLEViewGONE = ((loadingStageMinusOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Applied only when the chart mask matched. A loading-stage change alone leaves these
            // views as they were.
            this.averageTimeHeading.setVisibility(chartVisibleViewVISIBLEViewGONE);
            this.averageTimeUnit.setVisibility(chartVisibleViewVISIBLEViewGONE);
            this.chartPikaPika.setVisibility(chartVisibleViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(chartVisibleViewGONEViewVISIBLE);
            this.monthHeading.setVisibility(chartVisibleViewVISIBLEViewGONE);
            this.usageHeading.setVisibility(chartVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For stage -1: noInternetView VISIBLE, spinner GONE, report layout GONE.
            this.noInternetView.setVisibility(loadingStageMinusOneViewVISIBLEViewGONE);
            this.progressWaitSpinner.setVisibility(loadingStageZeroViewVISIBLEViewGONE);
            this.reportCardLayout.setVisibility(loadingStageOneViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
