/*
 * Draws an image view whose contents are clipped to a rectangle with rounded corners. The corner
 * radius is fixed at 5dp.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.ixvovo.ymtrevsapp.MyApplication;

public class CustomImageView extends AppCompatImageView {
    /**
     * Converts 5dp to pixels once, at class load, using the application's display metrics. The
     * static field is shared by every instance.
     */
    public static float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, MyApplication
            .getInstance().getContext().getResources().getDisplayMetrics());
    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clip drawing to a rounded rectangle
        Path clipPath = new Path();
        // Rebuilds the clip each draw from the current width and height, so resizing needs no
        // extra handling.
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        // Must run after clipPath so the image is drawn inside the rounded clip.
        super.onDraw(canvas);
    }
}
