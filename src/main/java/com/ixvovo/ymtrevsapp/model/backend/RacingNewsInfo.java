package com.ixvovo.ymtrevsapp.model.backend;

/**
 * Holds one racing news entry. The image, redirect URL and title getters return an empty string
 * instead of null.
 */
public class RacingNewsInfo {
    private String feature_image;
    private String redirect_url;
    /**
     * This is a primitive boolean, so an absent value reads as false here, while NewsInfo treats
     * an absent show_in_app as true.
     */
    private boolean show_in_app;
    private String title;

    public String getFeature_image() {
        return feature_image == null ? "" : feature_image;
    }

    public String getRedirect_url() {
        return redirect_url == null ? "" : redirect_url;
    }

    /**
     * Replaces the stored URL. Passing null makes getRedirect_url return an empty string.
     */
    public void setRedirect_url(String url) {
        this.redirect_url = url;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public boolean isShow_in_app() {
        return show_in_app;
    }
}
