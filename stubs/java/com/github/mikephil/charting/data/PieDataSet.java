package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart's set of pie slices. */
public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }
}
