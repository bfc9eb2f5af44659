package com.ixvovo.ymtrevsapp.model.backend;

/**
 * Holds one promotion entry: title, image and redirect URL strings, returned as stored, so any of
 * them may be null.
 */
public class PromoteInfo {
    private String promote_title;
    private String promote_image;
    private String promote_redirect_url;


    public String getPromote_image() {
        return promote_image;
    }
    public String getPromote_title() {
        return promote_title;
    }
    public String getPromote_redirect_url() {
        return promote_redirect_url;
    }
}
