// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: grid and
// label settings of one axis, read by LineChart when it draws.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class AxisBase extends ComponentBase {
    public int labelCount = 6;
    public boolean forceLabels, drawAxisLine = true, limitLinesBehindData;
    public float gridLineWidth = 1f, granularity;
    public int gridColor = Color.GRAY;

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setDrawLimitLinesBehindData(boolean on) {
        limitLinesBehindData = on;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setDrawAxisLine(boolean on) {
        drawAxisLine = on;
    }
}
