package com.github.mikephil.charting.animation;

/** Stand-in for MPAndroidChart's easing of chart animations (the stand-in charts do not animate). */
public enum Easing {
    EaseInOutCubic
}
