/*
 * A bar data set whose bars take one of three gradient colors, chosen by each entry's height.
 */
package com.selvavo.pikapika.ui.parent.apps;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class MyCustomSet extends BarDataSet {
    public MyCustomSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /**
     * The thresholds are strict: y=150 picks color 2, y=120 or y=90 picks color 1, and y=60 or
     * less picks color 0. At least three gradient colors must be set once any bar passes 120.
     */
    @Override
    public GradientColor getGradientColor(int index) {
        if(getEntryForIndex(index).getY() > 120f) {
            return mGradientColors.get(2);
        }
        else if(getEntryForIndex(index).getY() > 60f) {
            return mGradientColors.get(1);
        }
        else {
            return mGradientColors.get(0);
        }
    }
}
