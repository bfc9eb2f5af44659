/*
 * Draws a gray rounded track across the whole view and then, over it, a main-color rounded bar
 * from the left edge to the stored share of the width. setCurrentProgress stores the value and
 * calls invalidate, so onDraw repaints with it.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvovo.ymtrevsapp.R;

/**
 * Horizontal rounded progress bar for the member's experience, filled from the left by a
 * percentage from 0 to 100.
 */
public class HorProBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts at 0, so a bar that was never set shows only the track.
     */
    private long currentProgress;

    public HorProBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.gray));
        progressPaint.setColor(ContextCompat.getColor(context, R.color.mainColor));
    }

    /**
     * Values outside 0 to 100 are clamped.
     */
    public void setCurrentProgress(long progress) {
        currentProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height as corner radius makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // Only right changes; left, top and bottom stay from the track. Example: width 300 and
        // progress 40 give 300 * 40 / 100f = 120 px.
        rect.right = getWidth() * currentProgress / 100f;
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
