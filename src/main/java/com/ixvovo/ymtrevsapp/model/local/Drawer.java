/*
 * Read-only drawer entry made of an id, a title, icon names for the normal and selected state, and
 * a list of child Hotkey entries. Each getter replaces null with an empty string or a new empty
 * list. There are no setters, so the fields are set only by whatever populates the object from
 * outside.
 */
package com.ixvovo.ymtrevsapp.model.local;

import java.util.ArrayList;
import java.util.List;

public class Drawer {
    private String hotkey_id;
    private String title;
    private String feature_image_icon_name;
    private String selected_feature_image_icon_name;
    private List<Hotkey> sub;

    public String getHotkey_id() {
        return hotkey_id == null ? "" : hotkey_id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getFeature_image_icon_name() {
        return feature_image_icon_name == null ? "" : feature_image_icon_name;
    }

    public String getSelected_feature_image_icon_name() {
        return selected_feature_image_icon_name == null ? "" : selected_feature_image_icon_name;
    }

    /**
     * The replacement list is not kept in sub, so adding to it while sub is null has no lasting
     * effect.
     */
    public List<Hotkey> getSub() {
        return sub == null ? new ArrayList<Hotkey>() : sub;
    }
}
