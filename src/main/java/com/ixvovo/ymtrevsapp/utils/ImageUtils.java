package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;

/**
 * Image size helpers.
 */
public class ImageUtils {

    /**
     * The screen width in pixels, read from the context's display metrics.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
