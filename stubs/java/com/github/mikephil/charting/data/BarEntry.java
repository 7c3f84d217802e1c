package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's bar of a bar chart: its x position and height. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
