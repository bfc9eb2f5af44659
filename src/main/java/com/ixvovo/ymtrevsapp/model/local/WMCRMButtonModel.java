/*
 * Base model for one configurable button: an id, a config type and key, a control key, a title,
 * and the screen-name and event-label keys for tracking. The string getters for the config and
 * tracking fields turn null into an empty string. The title is handled differently: getTitle()
 * returns it raw, and the getTitle overloads that take a Context treat it as the name of a string
 * resource.
 */
package com.ixvovo.ymtrevsapp.model.local;

import android.content.Context;

public class WMCRMButtonModel {
    private int button_id;                // for color key index and get feed_back id
    private String config_type;             // ["", text, image]
    private String config_key;                // image icon key ex: ic_i_button
    private String control_config_key;        // model can or not use
    private String title;                    // button title for YuePointType id : 0 滿版,1 可拖移
    private String ga_screen_name_key;        // 流量標籤追蹤呼叫時的 screen name
    private String ga_event_label_key;        // 事件追蹤呼叫時的 list key

    /**
     * Returns 0 when the source data had no button_id.
     */
    public int getButtonID() {
        return button_id;
    }

    public void setButtonID(int buttonID) {
        this.button_id = buttonID;
    }

    /**
     * Unlike the other string getters, this one can return null.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Looks up a string resource whose name equals title. When no such resource exists,
     * getIdentifier gives 0, getString(0) throws, and the empty catch turns that into "". For
     * example, title "" yields "".
     */
    public String getTitle(Context context) {
        String resultTitle = "";
        try {
            resultTitle = context.getResources().getString(context.getResources().getIdentifier(title, "string", context.getPackageName()));
        } catch (Exception e) {
        }
        return resultTitle;
    }

    public String getTitle(Context context, String replaceString) {
        String resultTitle = "";
        try {
            resultTitle = context.getResources().getString(context.getResources().getIdentifier(title, "string", context.getPackageName()));
        } catch (Exception e) {
        }
        return resultTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The config getters from here on return "" for null, so an absent key and an empty key look
     * the same to callers.
     */
    public String getConfigType() {
        return config_type == null ? "" : config_type;
    }

    public void setConfigType(String config_type) {
        this.config_type = config_type;
    }

    public String getConfigKey() {
        return config_key == null ? "" : config_key;
    }

    public void setConfigKey(String config_key) {
        this.config_key = config_key;
    }

    public String getControlConfigKey() {
        return control_config_key == null ? "" : control_config_key;
    }

    public void setControlConfigKey(String control_config_key) {
        this.control_config_key = control_config_key;
    }

    public String getGaEventLabelKey() {
        return ga_event_label_key == null ? "" : ga_event_label_key;
    }

    public void setGaEventLabelKey(String ga_event_label_key) {
        this.ga_event_label_key = ga_event_label_key;
    }

    public String getGaScreenNameKey() {
        return ga_screen_name_key == null ? "" : ga_screen_name_key;
    }

    public void setGaScreenNameKey(String ga_screen_name_key) {
        this.ga_screen_name_key = ga_screen_name_key;
    }
}
