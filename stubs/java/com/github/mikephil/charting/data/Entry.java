package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's entry of a chart: an x and a y value. */
public class Entry {
    private final float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
