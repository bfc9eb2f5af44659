package com.ixvovo.ymtrevsapp.model.local;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * "member_home": [
 * { "button_id": 16		, "config_type": "	text"	, "config_key": "	"	, "control_config_key": "smart_home_check" 		, "title": "記錄" 	, "icon_name": "home_btn_edit"},
 * { "button_id": 17		, "config_type": "	text"	, "config_key": "	"	, "control_config_key": "smart_showroom_check" 		, "title": "路感檢測" 	, "icon_name": "home_btn_measure"},
 * { "button_id": 18		, "config_type": "	text"	, "config_key": "	"	, "control_config_key": "smart_warehouse_check" 		, "title": "小幫手" 	,"icon_name": "home_btn_assistant"}
 * ]
 */
public class MemberHome extends WMCRMButtonModel {
    private String icon_name;

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    /**
     * icon_name must name a mipmap in this package, for example home_btn_edit. getIdentifier
     * returns 0 for a null or unknown name.
     */
    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, context.getResources().getIdentifier(icon_name, "mipmap", context.getPackageName()));
    }

    /**
     * Returns the resource id itself, which is 0 when no mipmap matches, for callers that set an
     * image from an id.
     */
    public int getIconResource(Context context) {
        return context.getResources().getIdentifier(icon_name, "mipmap", context.getPackageName());
    }
}
