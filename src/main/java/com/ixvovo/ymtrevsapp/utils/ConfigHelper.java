/*
 * Stores server config entries as Gson JSON in the "config_pref" preferences file, one entry per
 * config key, and reads them back as ConfigInfo objects. Each named getter reads one fixed key
 * through getValue, which returns the entry's value field, or "" when the key was never saved.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvovo.ymtrevsapp.model.backend.config.ConfigListResponse.ConfigInfo;

public class ConfigHelper {
    private static final String CONFIG_PREF = "config_pref";
    private static final String ANDROID_APP_LATEST_VERSION = "android_app_latest_version";
    private static final String ANDROID_APP_URL = "android_app_url";
    private static final String IOS_APP_URL = "ios_app_url";
    private static final String PRIVACY = "privacy";
    private static final String ANDROID_YAMAHA_GOGORO = "android_yamaha_gogoro";
    private static final String ANDROID_LINKAGE_URL = "android_linkage_url";
    private static final String IOS_LINKAGE_URL = "ios_linkage_url";
    private static final String ACCOUNT_DELETE = "account_delete";


    public static void setConfig(Context context, String key, ConfigInfo value) {
        SharedPreferences prefs = context.getSharedPreferences(CONFIG_PREF, 0);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * A missing key yields "", which Gson turns into null rather than throwing, so callers must
     * handle a null result.
     */
    public static ConfigInfo getConfig(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(CONFIG_PREF, 0);
        String json = prefs.getString(key, "");
        Gson gson = new Gson();
        return gson.fromJson(json, ConfigInfo.class);
    }

    /**
     * Reads and parses the entry twice. A saved entry whose value field is null is returned as
     * null, not "".
     */
    public static String getValue(Context context, String key) {
        return getConfig(context, key) == null ? "" : getConfig(context, key).value;
    }


    /**
     * apply writes to disk asynchronously, but a getConfig right afterwards already sees the
     * removal in memory.
     */
    public static void clearKey(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(CONFIG_PREF, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Each getter below maps to one key; for example, getAndroidDeleteAccount reads
     * "account_delete". All of them return "" until setConfig has stored their key.
     */
    public static String getAndroidAppLatestVersion(Context context) {
        return getValue(context, ANDROID_APP_LATEST_VERSION);
    }

    public static String getAndroidAppUrl(Context context) {
        return getValue(context, ANDROID_APP_URL);
    }

    public static String getiOSAppUrl(Context context) {
        return getValue(context, IOS_APP_URL);
    }

    public static String getPrivacy(Context context) {
        return getValue(context, PRIVACY);
    }

    public static String getAndroidYamahaGogoro(Context context) {
        return getValue(context, ANDROID_YAMAHA_GOGORO);
    }

    public static String getAndroidLinkageUrl(Context context) {
        return getValue(context, ANDROID_LINKAGE_URL);
    }

    public static String getIosLinkageUrl(Context context) {
        return getValue(context, IOS_LINKAGE_URL);
    }

    public static String getAndroidDeleteAccount(Context context) {
        return getValue(context, ACCOUNT_DELETE);
    }

}
