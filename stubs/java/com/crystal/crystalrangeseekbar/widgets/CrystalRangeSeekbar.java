// Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar), which is not served here.
// A View with a track and two draggable thumbs between min and max; values snap to multiples of
// the gap from min, the thumbs cannot cross, and on release the final-value listener gets the
// range (whole values as Long, others as Float). Setters take effect on apply().
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float min = 0, max = 100, gap = 1, minStart = 0, maxStart = 100;
    private float absMin = 0, absMax = 100, step = 1, selMin = 0, selMax = 100;
    private int dragging = -1;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        // None of the library's XML attributes, such as min and max values, colours or thumb
        // images, are read here; they must be set in code and applied, and the thumbs are always
        // 12dp circles.
        super(context, attrs);
        radius = 12 * getResources().getDisplayMetrics().density;
    }

    public CrystalRangeSeekbar setMinValue(float value) {
        min = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float value) {
        max = value;
        return this;
    }

    public CrystalRangeSeekbar setGap(float value) {
        gap = value;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStart = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStart = value;
        return this;
    }

    public void apply() {
        absMin = min;
        absMax = Math.max(max, min);
        step = gap > 0 ? gap : 1;
        selMin = snap(minStart);
        selMax = Math.max(selMin, snap(maxStart));
        invalidate();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    private float snap(float value) {
        float v = absMin + Math.round((value - absMin) / step) * step;
        return Math.max(absMin, Math.min(absMax, v));
    }

    private float toX(float value) {
        float span = absMax - absMin;
        return radius + (getWidth() - 2 * radius) * (span == 0 ? 0 : (value - absMin) / span);
    }

    private float toValue(float x) {
        return absMin + (x - radius) / Math.max(1, getWidth() - 2 * radius) * (absMax - absMin);
    }

    private static Number number(float v) {
        return v == Math.rint(v) ? (Number) (long) v : (Number) v;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 2 + getPaddingTop() + getPaddingBottom()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawLine(toX(selMin), y, toX(selMax), y, paint);
        canvas.drawCircle(toX(selMin), y, radius, paint);
        canvas.drawCircle(toX(selMax), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        float value = snap(toValue(event.getX()));
        if (action == MotionEvent.ACTION_DOWN) {
            dragging = Math.abs(event.getX() - toX(selMin)) <= Math.abs(event.getX() - toX(selMax))
                    && !(selMin == selMax && value > selMax) ? 0 : 1;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action != MotionEvent.ACTION_CANCEL) {
            if (dragging == 0) selMin = Math.min(value, selMax);
            else if (dragging == 1) selMax = Math.max(value, selMin);
            invalidate();
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging >= 0) {
            dragging = -1;
            if (finalValueListener != null) finalValueListener.finalValue(number(selMin), number(selMax));
        }
        return true;
    }
}
