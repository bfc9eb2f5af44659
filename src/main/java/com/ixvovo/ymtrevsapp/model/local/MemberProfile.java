package com.ixvovo.ymtrevsapp.model.local;

import android.content.Context;

/**
 * "member_profile": [
 * { "button_id": 10		, "config_type": "	text"	, "config_key": ""	, "control_config_key": "show_edit_profile_button",	"title": "修改基本資料"	,	 "type": "member_profile", "next_icon": "btn_right"},
 * { "button_id": 11		, "config_type": "	text"	, "config_key": ""	, "control_config_key": "show_repair"				,	"title": "報修中心"		, 	 "type": "member_profile", "next_icon": "btn_right"},
 * { "button_id": 12		, "config_type": "	text"	, "config_key": ""	, "control_config_key": "show_news"					,	"title": "最新消息"		, 	 "type": "member_profile", "next_icon": "btn_right"},
 * { "button_id": 13		, "config_type": "	text"	, "config_key": ""	, "control_config_key": "show_license_plate"			,	"title": "管理車牌"		, 	 "type": "member_profile", "next_icon": "btn_right"},
 * { "button_id": 14		, "config_type": "	text"	, "config_key": ""	, "control_config_key": "show_honor_stamp"			,	"title": "榮譽勳章"		, 	 "type": "member_profile", "next_icon": "btn_right"},
 * { "button_id": 15		, "config_type": "	text"	, "config_key": ""	, "control_config_key": "show_show_profile_account",	"title": "帳號"			, 	 "type": "member_profile", "next_icon": "btn_right"},
 * ]
 */
public class MemberProfile extends WMCRMButtonModel {
    /**
     * Every row above uses member_profile here. The getter returns the raw value, possibly null.
     */
    private String type;
    /**
     * Mipmap name of the trailing arrow, for example btn_right. This is the only name the class
     * resolves to a resource.
     */
    private String next_icon;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNext_icon() {
        return next_icon;
    }

    public void setNext_icon(String next_icon) {
        this.next_icon = next_icon;
    }

    /**
     * Resolves next_icon, not a main icon. It returns 0 when next_icon is null or no mipmap has
     * that name.
     */
    public int getIconResource(Context context) {
        return context.getResources().getIdentifier(next_icon, "mipmap", context.getPackageName());
    }
}
