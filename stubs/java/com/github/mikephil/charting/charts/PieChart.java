package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/** Stand-in for MPAndroidChart's pie chart view: its hole, centre text and value settings. */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private CharSequence centerText = "";
    private int holeColor = Color.WHITE;
    private boolean drawEntryLabels = true;
    private float centerTextSize;
    private int centerTextColor = Color.BLACK;
    private boolean usePercentValues;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }
}
