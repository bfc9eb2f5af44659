package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;

/**
 * Image size helpers.
 */
public class ImageUtils {

    /**
     * The screen width in pixels, as Util.getFullWidth reads it; the context must be an Activity.
     */
    public static int getScreenWidth(Context context) {
        return Util.getFullWidth(context);
    }
}
