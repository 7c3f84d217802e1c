package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's part of a chart (axis, description, legend): shown or not, its text colour. */
public class ComponentBase {
    private boolean enabled = true;
    private int textColor;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
