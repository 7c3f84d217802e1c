package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's data of a combined chart: line data and bar data together. */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;

    public LineData getLineData() {
        return lineData;
    }

    public void setData(LineData data) {
        lineData = data;
    }

    public BarData getBarData() {
        return barData;
    }

    public void setData(BarData data) {
        barData = data;
    }

    /** The largest x of the line and the bar entries. */
    @Override
    public float getXMax() {
        float max = 0f;
        if (lineData != null) max = lineData.getXMax();
        if (barData != null) max = Math.max(max, barData.getXMax());
        return max;
    }
}
