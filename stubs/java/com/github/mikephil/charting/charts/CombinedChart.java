/*
 * Unlike MPAndroidChart, y always runs from zero to the largest value, the y axes' settings are
 * never read, bars take one flat colour and values get a dark rim.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Stand-in for MPAndroidChart's combined bar and line chart view: its axes and draw order. It draws
 * the bars and the line (with its values) in the draw order, scaled to the largest value over the
 * x axis's range, and the x axis's labels under them; no grid, axis lines or y labels.
 */
public class CombinedChart extends Chart<CombinedData> {

    /**
     * Only two of MPAndroidChart's five draw orders.
     */
    public enum DrawOrder {
        BAR, LINE
    }

    /** The x labels' text size in dp (callers set none). */
    private static final float X_LABEL_TEXT_SIZE = 12f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CombinedData data = getData();
        if (data == null) return;
        BarData bars = data.getBarData();
        LineData line = data.getLineData();
        float minX = xAxis.getAxisMinimum();
        float rangeX = xAxis.getAxisMaximum() - minX;
        if (rangeX <= 0) return;
        float maxY = 0f;
        if (bars != null) for (BarDataSet set : bars.getDataSets()) maxY = Math.max(maxY, maxY(set.getValues()));
        if (line != null) for (LineDataSet set : line.getDataSets()) maxY = Math.max(maxY, maxY(set.getValues()));
        if (maxY <= 0) maxY = 1f;

        // the x labels take a line at the bottom, the line's values one above its highest point
        boolean labels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        // 12dp, where MPAndroidChart's axes default to 10dp.
        paint.setTextSize(dp(X_LABEL_TEXT_SIZE));
        float labelsHeight = labels ? paint.getFontSpacing() : 0f;
        float valuesHeight = 0f;
        if (line != null) {
            for (LineDataSet set : line.getDataSets()) {
                paint.setTextSize(dp(set.getValueTextSize()));
                valuesHeight = Math.max(valuesHeight, paint.getFontSpacing() + dp(set.getLineWidth()));
            }
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop() + valuesHeight;
        float bottom = getHeight() - getPaddingBottom() - labelsHeight;
        float scaleX = width / rangeX;
        float scaleY = (bottom - top) / maxY;

        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR && bars != null) {
                paint.setStyle(Paint.Style.FILL);
                float half = bars.getBarWidth() * scaleX / 2;
                for (BarDataSet set : bars.getDataSets()) {
                    for (int i = 0; i < set.getValues().size(); i++) {
                        Entry entry = set.getEntryForIndex(i);
                        // Only each gradient's start colour fills the bar; MPAndroidChart paints
                        // the gradient itself.
                        paint.setColor(set.getGradientColors().isEmpty() ? set.getColor() : set.getGradientColor(i).getStartColor());
                        float x = left + (entry.getX() - minX) * scaleX;
                        canvas.drawRect(x - half, bottom - entry.getY() * scaleY, x + half, bottom, paint);
                    }
                }
            } else if (order == DrawOrder.LINE && line != null) {
                for (LineDataSet set : line.getDataSets()) {
                    Path path = new Path();
                    float lastX = 0f, lastY = 0f;
                    for (int i = 0; i < set.getValues().size(); i++) {
                        Entry entry = set.getEntryForIndex(i);
                        float x = left + (entry.getX() - minX) * scaleX;
                        float y = bottom - entry.getY() * scaleY;
                        if (i == 0) path.moveTo(x, y);
                        else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) path.cubicTo((lastX + x) / 2, lastY, (lastX + x) / 2, y, x, y);
                        else path.lineTo(x, y);
                        lastX = x;
                        lastY = y;
                    }
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(set.getLineWidth()));
                    paint.setColor(set.getColor());
                    canvas.drawPath(path, paint);
                    if (!set.isDrawValuesEnabled()) continue;
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setStrokeWidth(dp(2));
                    for (Entry entry : set.getValues()) {
                        String text = line.getValueFormatter().getFormattedValue(entry.getY());
                        float x = left + (entry.getX() - minX) * scaleX;
                        float y = bottom - entry.getY() * scaleY - dp(set.getLineWidth()) - paint.descent();
                        // a dark rim keeps the value readable where the line runs through it
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setColor(Color.argb(96, 0, 0, 0));
                        drawText(canvas, text, x, y);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(set.getValueTextColor());
                        drawText(canvas, text, x, y);
                    }
                }
            }
        }

        if (labels) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(X_LABEL_TEXT_SIZE));
            paint.setColor(xAxis.getTextColor());
            // One label per granularity step, 1 by default; MPAndroidChart picks a label count and
            // uses the granularity only as the least step.
            float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
            for (float v = (float) Math.ceil(minX / step) * step; v <= minX + rangeX; v += step) {
                drawText(canvas, xAxis.getValueFormatter().getFormattedValue(v), left + (v - minX) * scaleX, bottom - paint.ascent());
            }
        }
    }

    /** Text centred at x, moved in where it would stick out of the view (the first and last values). */
    private void drawText(Canvas canvas, String text, float x, float y) {
        // Keeps every text inside the view; MPAndroidChart does so only for the x axis's edge
        // labels when avoidFirstLastClipping is set.
        float half = paint.measureText(text) / 2;
        canvas.drawText(text, Math.max(half, Math.min(getWidth() - half, x)), y, paint);
    }

    private static float maxY(Iterable<? extends Entry> entries) {
        float max = 0f;
        for (Entry entry : entries) max = Math.max(max, entry.getY());
        return max;
    }
}
