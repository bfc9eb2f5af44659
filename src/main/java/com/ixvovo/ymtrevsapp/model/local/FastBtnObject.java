/*
 * Holds the quick-button configuration for the member screens, the settings section, the hotkey
 * bar and the drawer. Each list field maps to a key in the sample above. Every getter turns a null
 * field into a new, unstored empty list, so callers can loop without null checks.
 */
package com.ixvovo.ymtrevsapp.model.local;

import java.util.ArrayList;
import java.util.List;

// FastBtn ButtonString 主容器
public class FastBtnObject {

    /**
     * member_home :
     * member_profile :
     * member_entrance :
     * setting :
     * "hotkey_info": [{
     * "hotkey_id": "2",
     * "feature_image_icon_name": "home_btn_yue",
     * "title": ""
     * }]
     */

    private List<MemberLoginEntry> member_entrance;
    private List<MemberHome> member_home;
    private List<MemberProfile> member_profile;
    /**
     * This field is public while the others are private, so code reading it directly can still see
     * null, unlike getSetting.
     */
    public List<Setting> setting;
    private List<Hotkey> hotkey_info;
    private List<Drawer> drawer_info;

    /**
     * Entries that appear in hotkey_info and also inside a Drawer's sub list are both Hotkey
     * objects.
     */
    public List<Hotkey> getHotkey_info() {
        return hotkey_info == null ? new ArrayList<Hotkey>() : hotkey_info;
    }

    public List<Drawer> getDrawer_info() {
        return drawer_info == null ? new ArrayList<Drawer>() : drawer_info;
    }

    public List<MemberLoginEntry> getMember_entrance() {
        return member_entrance == null ? new ArrayList<MemberLoginEntry>() : member_entrance;
    }

    public List<MemberHome> getMember_home() {
        return member_home == null ? new ArrayList<MemberHome>() : member_home;
    }

    public List<MemberProfile> getMember_profile() {
        return member_profile == null ? new ArrayList<MemberProfile>() : member_profile;
    }

    public List<Setting> getSetting() {
        return setting == null ? new ArrayList<Setting>() : setting;
    }
}
