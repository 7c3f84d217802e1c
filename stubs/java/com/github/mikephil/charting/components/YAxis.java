package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's y axis; a data set names the side it is drawn against. */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }
}
