/*
 * Holds one member tab's drawable resource id, title and value text; HomeMemberTabsAdapter reads
 * them through the getters when it binds a row.
 */
package com.ixvovo.ymtrevsapp.fragment.home;

public class HomeMemberTabs {
    String title;
    int img;
    String value;

    /**
     * Arguments come in the order image, title, value, which differs from the field order above.
     */
    public HomeMemberTabs(int img, String title, String value) {
        this.img = img;
        this.title = title;
        this.value = value;
    }


    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
