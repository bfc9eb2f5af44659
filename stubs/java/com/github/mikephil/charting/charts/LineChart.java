// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here. A plain
// View that draws the set line data on a Canvas: axis grid lines and left-axis labels, each line
// (straight or smoothed), its fill, circles and values, with animateXY revealing it. It takes no
// gestures, so the touch, drag and zoom switches have nothing to turn off.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Locale;

public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] offsets = new float[4];
    private final float[] phase = {1f, 1f};
    private final float density;
    /**
     * The grid background is on by default here, while MPAndroidChart leaves it off until
     * setDrawGridBackground(true).
     */
    private boolean drawGridBackground = true;
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        float d = 10 * density;
        offsets[0] = offsets[1] = offsets[2] = offsets[3] = d;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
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

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean on) {
        drawGridBackground = on;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void animateXY(int durationX, int durationY) {
        animate(0, durationX);
        animate(1, durationY);
    }

    private void animate(int axis, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            phase[axis] = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = offsets[0], top = offsets[1], right = getWidth() - offsets[2], bottom = getHeight() - offsets[3];
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // With no data this stub draws only the grid background, where MPAndroidChart shows its
        // no-data text instead.
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.dataSets) {
            for (Entry e : set.entries) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) return;
        if (maxX == minX) maxX = minX + 1;
        if (maxY == minY) {
            minY -= 1;
            maxY += 1;
        }
        // The chart spans exactly the data's minimum to maximum, without the default 10% top and
        // bottom space MPAndroidChart's y axes add.
        float sx = (right - left) / (maxX - minX), sy = (bottom - top) / (maxY - minY);

        paint.setStyle(Paint.Style.STROKE);
        if (xAxis.enabled) grid(canvas, xAxis, true, left, top, right, bottom, minY, maxY);
        if (axisLeft.enabled) grid(canvas, axisLeft, false, left, top, right, bottom, minY, maxY);
        if (axisRight.enabled) grid(canvas, axisRight, false, right, top, left, bottom, minY, maxY);

        for (LineDataSet set : data.dataSets) {
            int count = (int) Math.ceil(set.entries.size() * phase[0]);
            if (count == 0) continue;
            Path path = new Path();
            float firstX = 0, lastX = 0, prevX = 0, prevY = 0;
            for (int i = 0; i < count; i++) {
                Entry e = set.entries.get(i);
                float x = left + (e.getX() - minX) * sx, y = bottom - (e.getY() - minY) * sy * phase[1];
                if (i == 0) {
                    path.moveTo(x, y);
                    firstX = x;
                } else if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                    float cx = (prevX + x) / 2;
                    path.cubicTo(cx, prevY, cx, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = lastX = x;
                prevY = y;
            }
            if (set.drawFilled) {
                Path fill = new Path(path);
                fill.lineTo(lastX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.fillColor);
                paint.setAlpha(set.fillAlpha);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(10 * density);
            for (int i = 0; i < count && (set.drawCircles || set.drawValues); i++) {
                Entry e = set.entries.get(i);
                float x = left + (e.getX() - minX) * sx, y = bottom - (e.getY() - minY) * sy * phase[1];
                if (set.drawCircles) canvas.drawCircle(x, y, 3 * density, paint);
                if (set.drawValues) canvas.drawText(String.valueOf(e.getY()), x, y - 5 * density, paint);
            }
        }
    }

    /** Evenly spaced grid lines; a y axis also gets its axis line and value labels at edge x. */
    private void grid(Canvas canvas, AxisBase axis, boolean vertical, float edge, float top, float other,
                      float bottom, float minY, float maxY) {
        // Lines always split the range into labelCount minus one equal steps, as if the label
        // count were forced; granularity only picks the decimals and does not round the steps.
        int n = Math.max(axis.labelCount, 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.gridColor);
        paint.setStrokeWidth(axis.gridLineWidth * density);
        for (int i = 0; i < n; i++) {
            float f = i / (float) (n - 1);
            if (vertical) {
                float x = edge + (other - edge) * f;
                canvas.drawLine(x, top, x, bottom, paint);
            } else {
                float y = bottom - (bottom - top) * f;
                canvas.drawLine(edge, y, other, y, paint);
            }
        }
        // The x axis gets grid lines only; MPAndroidChart by default also draws its labels and
        // axis line.
        if (vertical) return;
        if (axis.drawAxisLine) canvas.drawLine(edge, top, edge, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(10 * density);
        paint.setTextAlign(edge < other ? Paint.Align.LEFT : Paint.Align.RIGHT);
        String format = axis.granularity > 0 && axis.granularity < 1 ? "%.1f" : "%.0f";
        float pad = (edge < other ? 4 : -4) * density;
        for (int i = 0; i < n; i++) {
            float f = i / (float) (n - 1);
            float y = bottom - (bottom - top) * f;
            canvas.drawText(String.format(Locale.US, format, minY + (maxY - minY) * f), edge + pad,
                    Math.max(y - 2 * density, top + 12 * density), paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
