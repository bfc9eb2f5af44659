/*
 * Serializable data for one filter tab: an id that is matched against a store's filter strings, a
 * title, a remote icon URL and a local placeholder resource; the constructor leaves the icon null
 * and the order 0.
 */
package com.ixvovo.ymtrevsapp.Activity.store;

import java.io.Serializable;

public class StoreFilterTabs implements Serializable {
    String id;
    String title;
    int order;
    String icon;
    int localIcon;

    public String getTitle() {
        return title;
    }

    public int getOrder() {
        return order;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getLocalIcon() {
        return localIcon;
    }

    StoreFilterTabs(String id, String title, int localIcon) {
        this.id = id;
        this.title = title;
        this.localIcon = localIcon;
    }

}
