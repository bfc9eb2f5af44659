// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: the
// points of one line and how LineChart draws them.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    public final List<Entry> entries;
    public final String label;
    public Mode mode = Mode.LINEAR;
    public boolean drawFilled, drawCircles = true, drawValues = true;
    /**
     * Starts at 1 here, where MPAndroidChart's line data sets default to 2.5.
     */
    public float lineWidth = 1f;
    public int color = Color.rgb(140, 234, 255), fillColor = color, fillAlpha = 85;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDrawFilled(boolean on) {
        drawFilled = on;
    }

    public void setDrawCircles(boolean on) {
        drawCircles = on;
    }

    public void setDrawValues(boolean on) {
        drawValues = on;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }
}
