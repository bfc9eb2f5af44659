package com.ixvovo.ymtrevsapp.model.backend;

/**
 * An image object from the backend, such as a store photo or a map marker icon.
 */
public class FeatureImage {
    private String url;

    public String getUrl() {
        return url == null ? "" : url;
    }
}
