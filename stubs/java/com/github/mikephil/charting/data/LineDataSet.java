package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/** Stand-in for MPAndroidChart's line through entries: its width, circle colour and curve mode. */
public class LineDataSet extends DataSet<Entry> {

    public enum Mode {
        HORIZONTAL_BEZIER
    }

    private float lineWidth = 2.5f;
    private int circleColor = Color.rgb(140, 234, 255);
    /**
     * Null until set; the library starts in LINEAR mode.
     */
    private Mode mode;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
