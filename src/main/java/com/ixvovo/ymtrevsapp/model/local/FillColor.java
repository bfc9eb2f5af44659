package com.ixvovo.ymtrevsapp.model.local;

import android.content.Context;

/**
 * The fill_color object of a login entry button, e.g. {"used": false, "color": "#000000",
 * "opacity": 50}.
 */
public class FillColor {
    private boolean used;
    private String color;
    private int opacity;

    /**
     * The colour resource that color names, looked up as the entry's icon_name is.
     */
    public int getName(Context context) {
        return context.getResources().getIdentifier(color, "color", context.getPackageName());
    }
}
