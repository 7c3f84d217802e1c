package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Stand-in for MPAndroidChart's pie chart view: its hole, centre text and value settings. It draws
 * the slices (from the top, clockwise, in the data set's colours in turn), each with its value
 * written on it, and the hole with the centre text; no entry labels.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private CharSequence centerText = "";
    private int holeColor = Color.WHITE;
    /**
     * Stored but never read by onDraw, so entry labels never appear, whereas MPAndroidChart's
     * PieChart draws them while this is true, which is its default.
     */
    private boolean drawEntryLabels = true;
    private float centerTextSize;
    private int centerTextColor = Color.BLACK;
    private boolean usePercentValues;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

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

    @Override
    protected void onDraw(Canvas canvas) {
        PieData data = getData();
        if (data == null || data.getDataSets().isEmpty()) return;
        PieDataSet set = data.getDataSets().get(0);
        float total = 0f;
        for (PieEntry entry : set.getValues()) total += entry.getY();
        if (total <= 0) return;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2;
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        float holeRadius = drawHole ? radius / 2 : 0f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setTextAlign(Paint.Align.CENTER);
        float angle = -90f;
        for (int i = 0; i < set.getValues().size(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / total * 360f;
            paint.setColor(set.getColors().get(i % set.getColors().size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        // Only the plain hole is drawn; the library's PieChart also draws a translucent ring
        // around the hole by default.
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeRadius, paint);
        }
        // each slice's value midway across its ring
        paint.setTextSize(dp(data.getValueTextSize()));
        // The value size, colour and formatter come from the PieData here, while the library reads
        // them from the data set.
        paint.setColor(data.getValueTextColor());
        angle = -90f;
        for (PieEntry entry : set.getValues()) {
            float sweep = entry.getY() / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2);
            float r = (radius + holeRadius) / 2;
            float value = usePercentValues ? entry.getY() / total * 100f : entry.getY();
            float baseline = cy + r * (float) Math.sin(middle) - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(data.getValueFormatter().getPieLabel(value, entry), cx + r * (float) Math.cos(middle), baseline, paint);
            angle += sweep;
        }
        if (drawHole && centerText.length() > 0) {
            paint.setTextSize(dp(centerTextSize));
            paint.setColor(centerTextColor);
            String text = centerText.toString();
            // a centre text wider than the hole is made smaller to fit in it
            float textWidth = paint.measureText(text);
            if (textWidth > 2 * holeRadius * 0.9f) paint.setTextSize(paint.getTextSize() * 2 * holeRadius * 0.9f / textWidth);
            canvas.drawText(text, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
