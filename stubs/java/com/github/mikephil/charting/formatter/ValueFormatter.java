package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

/** Stand-in for MPAndroidChart's writer of values as labels; subclasses override what they write. */
public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
