/*
 * Reads screen measures from the display metrics of a context's resources: getScreenWidth gives
 * the width in pixels, and getDensity gives the scale from dp to pixels.
 */
package com.ixvovo.wmacommonkit.common;

import android.app.Activity;
import android.content.Context;

/**
 * Screen measures of the device.
 */
public class AndroidUtils {

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
