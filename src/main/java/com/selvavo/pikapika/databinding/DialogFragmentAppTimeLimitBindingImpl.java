/*
 * Implements the app time limit dialog binding by mapping the layout's views into fields and
 * tracking flag changes as bits in mDirtyFlags. Bit 0x1 marks chartVisible, 0x2 marks unlimited
 * and 0x4 marks a full refresh. The setters and invalidateAll only set bits and request a rebind.
 * executeBindings takes and clears the bits under the object's lock, then updates only the views
 * whose bits were set.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

public class DialogFragmentAppTimeLimitBindingImpl extends DialogFragmentAppTimeLimitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 10 hold views that need only an id lookup; slots 0 to 4 are the root and the
        // four views with visibility expressions, which are found through the layout's tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDetailedReport, 5);
        sViewsWithIds.put(R.id.tvDailyUsageUnits, 6);
        sViewsWithIds.put(R.id.tvAvgDailyTime, 7);
        sViewsWithIds.put(R.id.chartAppUsage, 8);
        sViewsWithIds.put(R.id.switchSetTimeLimit, 9);
        sViewsWithIds.put(R.id.btnDone, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogFragmentAppTimeLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the highest index, 10, plus one; changing which views are bound means
        // changing this count, the map above and the casts below together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogFragmentAppTimeLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices must match the slot numbers above and the layout's tags, for example
        // btnDone in slot 10 and tvUnlimited in slot 2; a mismatch fails at the cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Each view that was located through its binding tag has that tag cleared once it is
        // stored.
        this.groupUsageChart.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvChildAgePicker.setTag(null);
        this.selectedBg.setTag(null);
        this.tvUnlimited.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with everything pending, so the first pass writes all four visibilities even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks that executeBindings tests, 0x5 and 0x6, so this one
                // value refreshes the chart group and the three unlimited-dependent views; it
                // replaces any pending bits because it already covers them.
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
        // Unboxing the argument means a null or non-Boolean value for ids 8 or 24 throws instead
        // of being ignored; any other id leaves state untouched and returns false.
        boolean variableSet = true;
        // 8: chartVisible, 24: unlimited
        if (8 == variableId) {
            setChartVisible((boolean) variable);
        }
        else if (24 == variableId) {
            setUnlimited((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChartVisible(boolean ChartVisible) {
        this.mChartVisible = ChartVisible;
        synchronized(this) {
            // The bit is set inside the lock because executeBindings reads and zeroes mDirtyFlags
            // under the same lock, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the views change, since the rebind only
        // runs later.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setUnlimited(boolean Unlimited) {
        this.mUnlimited = Unlimited;
        synchronized(this) {
            // Bit 0x2 selects the three unlimited-dependent views in executeBindings, not the
            // chart group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Returns false for every field because this binding observes no objects, matching the zero
     * local field count passed to the base constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs after this
        // point schedules its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ChartVisible = mChartVisible;
        boolean Unlimited = mUnlimited;
        int groupUsageChartVISIBLEViewGONE = 0;
        int rvChildAgePickerINVISIBLEViewVISIBLE = 0;
        int selectedBgGONEViewVISIBLE = 0;
        int tvUnlimitedUnlimitedVISIBLEGONE = 0;

        // Example: after setChartVisible(false) alone the flags are 0x1, and 0x1 & 0x5 is nonzero,
        // so groupUsageChart becomes GONE; 0x1 & 0x6 is zero, so the other three views keep their
        // visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(ChartVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ChartVisible ? View.VISIBLE : View.GONE
                groupUsageChartVISIBLEViewGONE = (ChartVisible) ? View.VISIBLE : View.GONE;
        }
        // Example: after setUnlimited(true) the flags are 0x2, so the age picker becomes INVISIBLE
        // and keeps its space, selectedBg becomes GONE and tvUnlimited becomes VISIBLE; with false
        // they become VISIBLE, VISIBLE and GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(Unlimited) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read Unlimited ? View.INVISIBLE : View.VISIBLE
                rvChildAgePickerINVISIBLEViewVISIBLE = (Unlimited) ? View.INVISIBLE : View.VISIBLE;
            if((dirtyFlags & 0x6L) != 0) {
                // read Unlimited ? View.VISIBLE : View.GONE
                tvUnlimitedUnlimitedVISIBLEGONE = (Unlimited) ? View.VISIBLE : View.GONE;
            }
            if((dirtyFlags & 0x6L) != 0) {
                // read Unlimited ? View.GONE : View.VISIBLE
                selectedBgGONEViewVISIBLE = (Unlimited) ? View.GONE : View.VISIBLE;
            }


        }
        // Views are touched only when their bit was set, so a pass triggered by one flag leaves
        // the other flag's views unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            this.groupUsageChart.setVisibility(groupUsageChartVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.rvChildAgePicker.setVisibility(rvChildAgePickerINVISIBLEViewVISIBLE);
            this.selectedBg.setVisibility(selectedBgGONEViewVISIBLE);
            this.tvUnlimited.setVisibility(tvUnlimitedUnlimitedVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
