// Replacement of MPAndroidChart's line chart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

/** The x axis of a chart: the smallest step between two of its labels. */
public class XAxis {
    private float granularity = 1f;

    public void setGranularity(float granularity) {
        if (granularity <= 0) {
            throw new IllegalArgumentException("granularity must be positive");
        }
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }
}
