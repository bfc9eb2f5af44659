package com.ixvovo.ymtrevsapp.model.backend;

/**
 * Holds one news entry. The image and redirect URL getters turn null into an empty string, so
 * callers can test for emptiness without a null check.
 */
public class NewsInfo {
    private String feature_image;
    private int redeem_code;
    private String redirect_url;
    private Boolean show_in_app;

    public String getFeature_image() {
        return feature_image == null ? "" : feature_image;
    }
    public String getRedirect_url() {
        return redirect_url == null ? "" : redirect_url;
    }
    public boolean isShow_in_app() {
        // show_in_app is a Boolean wrapper, so an absent value can be told apart from false;
        // absent counts as true.
        return show_in_app != null ? show_in_app : true;
    }
}
