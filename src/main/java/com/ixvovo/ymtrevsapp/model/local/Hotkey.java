/*
 * A button entry that adds a hotkey id and a mipmap icon name to the shared button fields. The
 * string getters replace null with an empty string, and getIcon turns the icon name into a
 * Drawable through a resource lookup by name.
 */
package com.ixvovo.ymtrevsapp.model.local;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * "hotkey_info":[
 * {"hotkey_id":"1","config_type":"text",	"config_key":"","control_config_key":"","title":"",	"ga_screen_name_key":"home",	"ga_event_label_key":"",	"feature_image_icon_name":"home_btn_yue"},
 * ]
 * hotkey_id, title, feature_image_icon_name
 */
public class Hotkey extends WMCRMButtonModel {
    private String hotkey_id;
    private String feature_image_icon_name;

    public String getHotkey_id() {
        return hotkey_id == null ? "" : hotkey_id;
    }

    public String getFeature_image_icon_name() {
        return feature_image_icon_name == null ? "" : feature_image_icon_name;
    }

    public Drawable getIcon(Context context) {
        // Reads the raw field rather than the null-safe getter. getIdentifier returns 0 when no
        // mipmap with that name exists, and ContextCompat.getDrawable then throws
        // Resources.NotFoundException, so every icon name in the configuration must match a
        // bundled mipmap.
        return ContextCompat.getDrawable(context, context.getResources().getIdentifier(feature_image_icon_name, "mipmap", context.getPackageName()));
    }
}
