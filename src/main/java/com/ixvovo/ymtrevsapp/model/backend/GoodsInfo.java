package com.ixvovo.ymtrevsapp.model.backend;

/**
 * Holds one goods entry: image, redirect URL and title strings, returned as stored, so any of them
 * may be null.
 */
public class GoodsInfo {
    private String goods_image;
    private String goods_redirect_url;
    private String goods_title;


    public String getGoods_image() {
        return goods_image;
    }
    public String getGoods_redirect_url() {
        return goods_redirect_url;
    }
    public String getGoods_title() {
        return goods_title;
    }
}
