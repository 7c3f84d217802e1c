/*
 * Supplies the concrete detailed report binding, which locates its five views once and keeps a
 * single pending-rebind flag consistent. With no variables and no expressions, executeBindings
 * only clears mDirtyFlags, and setVariable accepts every id without storing anything.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

public class DialogFragmentDetailedReportBindingImpl extends DialogFragmentDetailedReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by id, in slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDetailedReport, 1);
        sViewsWithIds.put(R.id.pieChartCategoryUsage, 2);
        sViewsWithIds.put(R.id.chartLegend, 3);
        sViewsWithIds.put(R.id.btnOk, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogFragmentDetailedReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root RelativeLayout in slot 0 and the four id-mapped views in slots 1 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentDetailedReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot numbers above, for example btnOk in slot 4 and
        // tvDetailedReport in slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.github.mikephil.charting.charts.PieChart) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's binding tag is cleared once the root is stored, and setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so hasPendingBindings reports true from here until
                // executeBindings runs.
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
        // Returns true for any id, including unknown ones, and ignores the value, since this
        // layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view needs updating, so the pass only clears the flags, under the same lock that
        // invalidateAll and hasPendingBindings use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
