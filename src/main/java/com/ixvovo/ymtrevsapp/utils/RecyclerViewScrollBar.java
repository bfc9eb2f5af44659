/*
 * Keeps a horizontal scroll bar in step with a RecyclerView. bindRecyclerView adds a scroll
 * listener and a layout-change listener to the list, and both call update. update turns the list's
 * horizontal range, extent and offset into two fractions, thumbRatio and offsetRatio, sets the
 * visibility and invalidates. onDraw paints the track and then the thumb from those two fractions.
 * They are the only state the two sides share.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.R;

/**
 * Horizontal scroll indicator drawn under a RecyclerView: the thumb's width is the visible share
 * of the content, and its position follows the list's horizontal scroll.
 */
public class RecyclerViewScrollBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Before the first update the thumb fills the whole track and sits at the start.
     */
    private float thumbRatio = 1f;
    private float offsetRatio = 0f;

    public RecyclerViewScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.gray));
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.mainColor));
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                update(view);
            }
        });
        // A layout change also updates the bar, so a list that is filled or resized without being
        // scrolled still gets a correct thumb.
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update(recyclerView));
    }

    private void update(RecyclerView recyclerView) {
        int range = recyclerView.computeHorizontalScrollRange();
        int extent = recyclerView.computeHorizontalScrollExtent();
        int offset = recyclerView.computeHorizontalScrollOffset();
        // With nothing to scroll the thumb fills the track, and the bar hides.
        thumbRatio = range <= 0 ? 1f : Math.min(1f, (float) extent / range);
        // Dividing by range - extent, not by range, puts the thumb at the right end at the largest
        // offset. Example: range 1000, extent 250 and offset 375 give thumbRatio 0.25 and
        // offsetRatio 375 / 750 = 0.5.
        offsetRatio = range <= extent ? 0f : (float) offset / (range - extent);
        // INVISIBLE keeps the bar's space in the layout, so content below doesn't jump when
        // scrolling becomes possible.
        setVisibility(thumbRatio >= 1f ? INVISIBLE : VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float thumbWidth = getWidth() * thumbRatio;
        // The thumb moves only over the free part of the track. Continuing the example with a 200
        // px view: thumbWidth is 50, left is (200 - 50) * 0.5 = 75 and right is 125.
        rect.left = (getWidth() - thumbWidth) * offsetRatio;
        rect.right = rect.left + thumbWidth;
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
