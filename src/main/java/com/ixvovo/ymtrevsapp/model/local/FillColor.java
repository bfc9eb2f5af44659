package com.ixvovo.ymtrevsapp.model.local;

/**
 * The fill_color object of a login entry button, e.g. {"used": false, "color": "#000000",
 * "opacity": 50}.
 */
public class FillColor {
    private boolean used;
    private String color;
    private int opacity;
}
