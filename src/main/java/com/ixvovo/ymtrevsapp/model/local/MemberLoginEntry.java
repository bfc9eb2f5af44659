package com.ixvovo.ymtrevsapp.model.local;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * "member_entrance": [
 * { "button_id": 6		, icon_name":"home_btn_line", "fill_color": {"used": false, "color": "#000000", "opacity": 50}, "config_type": "	text"	, "config_key": "	"	, control_config_key":"show_line_login"			,	"title": "Line LOGIN	"	,	"ga_screen_name_key": "	"	,	"ga_event_label_key": "LINE登入成功", "open_url_with_config_type": ""),
 * { "button_id": 7	, icon_name":"home_btn_facebook", "fill_color": {"used": false, "color": "#000000", "opacity": 50}, "config_type": "		"	, "config_key": "	"	, control_config_key":"show_facebook_login"			,	"title": "FB LOGIN"		,	"ga_screen_name_key": "	"	,	"ga_event_label_key": "FB登入成功", "open_url_with_config_type": "" },
 * { "button_id": 8	, 	icon_name":"home_btn_email", "fill_color": {"used": false, "color": "#000000", "opacity": 50}	,	"config_type": "		"	, "config_key": "	"	, "control_config_key": "show_email_login"				,	"title": "e-mail LOGIN"	,	"ga_screen_name_key": "	"	,	"ga_event_label_key": "Email登入按鈕","open_url_with_config_type": "" },
 * {	"button_id": 9	,	icon_name":"home_btn_member", "fill_color": {"used": false, "color": "#000000", "opacity": 50},	"config_type": "		"	, "config_key": "	"	, "control_config_key": "show_register_button"		,	"title": "會員註冊"		,	"ga_screen_name_key": "	"	,	"ga_event_label_key": "手機登入按鈕","open_url_with_config_type": "" }
 * ]
 */
// icon_name	"home_btn_line" , "home_btn_facebook" , ("home_btn_member_gray" , "home_btn_member_line", "home_btn_member_email", "home_btn_member_qrcode")
public class MemberLoginEntry extends WMCRMButtonModel {
    /**
     * Holds a mipmap name such as home_btn_line or home_btn_facebook from the entrance list above.
     * It has no "" fallback, so it can be null.
     */
    private String icon_name;
    /**
     * Filled from the nested fill_color object (used, color, opacity). It stays null when that key
     * is absent, and getFill_color() returns it unchanged.
     */
    private FillColor fill_color;

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    /**
     * Resolves icon_name as a mipmap in this package. A name with no match gives id 0, which
     * getDrawable cannot load.
     */
    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, context.getResources().getIdentifier(icon_name, "mipmap", context.getPackageName()));
    }

    /**
     * Same lookup without loading the drawable. It returns 0 when the name is null or unknown.
     */
    public int getIconResource(Context context) {
        return context.getResources().getIdentifier(icon_name, "mipmap", context.getPackageName());
    }

    public FillColor getFill_color() {
        return fill_color;
    }

    public void setFill_color(FillColor fill_color) {
        this.fill_color = fill_color;
    }
}
