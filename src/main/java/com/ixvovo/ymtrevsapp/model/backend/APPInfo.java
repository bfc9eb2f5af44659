package com.ixvovo.ymtrevsapp.model.backend;

/**
 * Holds one app entry: title, image and redirect URL strings, returned as stored, so any of them
 * may be null.
 */
public class APPInfo {
    private String app_title;
    private String app_image;
    private String app_redirect_url;


    public String getApp_title() {
        return app_title;
    }
    public String getApp_image() {
        return app_image;
    }
    public String getApp_redirect_url() {
        return app_redirect_url;
    }
}
