/*
 * One event entry with an image, a redirect url and a County value; their getters return "" for
 * null.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class MemberEventListInfo {
    private String feature_image;
    private String redirect_url;
    private int redeem_code;
    private Boolean show_in_app;
    private String County;

    public String getFeature_image() {
        return feature_image == null ? "" : feature_image;
    }

    public String getRedirect_url() {
        return redirect_url == null ? "" : redirect_url;
    }

    public String getCounty() {
        return County == null ? "" : County;
    }

    /**
     * show_in_app is a boxed Boolean, so a missing value stays null and this getter treats it as
     * true; only an explicit false returns false.
     */
    public boolean isShow_in_app() {
        return show_in_app != null ? show_in_app : true;
    }
}
