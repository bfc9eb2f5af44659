/*
 * Keeps the signed-in member's tokens, phone number and Gson-serialized level and profile in one
 * private SharedPreferences file. It also keeps a one-way teach-mode flag in a separate file, and
 * a location and delete-account flag held only in memory. Each setter opens the file, writes one
 * key and calls apply(), and each getter reads that key back with an empty-string default, so a
 * missing value reads as "" or, for the JSON objects, as null. Login state comes from the access
 * token alone, and logout wipes the whole member file but leaves the teach-mode file untouched.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberExpInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *
 * Local data in device
 *
 */
public class MemberHelper {

    /**
     * Name of the preferences file that every member getter and setter opens, and that logout
     * clears as a whole.
     */
    private static final String MEMBER_PREF = "member_pref";

    private static final String ACCESS_TOKEN = "access_token";
    private static final String SECRET_TOKEN = "secret_token";
    private static final String MOBILE = "mobile";
    private static final String LEVEL = "level";
    private static final String MEMBER = "member";
    /**
     * Serves as both the file name and the key for teach mode, so the flag sits outside the member
     * file and survives logout.
     */
    private static final String TEACH_MODE = "teach_mode";

    /**
     * Held in memory only and never persisted, so it is false again after the process restarts.
     */
    public static Boolean deleteAccount = false;

    /**
     * Last location handed to setLocation; it is null until then and is lost with the process.
     */
    private static Location mLocation;

    public static void setAccessToken(Context context, String accessToken) {
        SharedPreferences preferences = context.getSharedPreferences(
                MEMBER_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Android treats a null value here as removing the key, so getAccessToken then returns ""
        // and isLogin returns false.
        editor.putString(ACCESS_TOKEN, accessToken);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read later in the same process already sees the new value.
        editor.apply();
    }

    public static void setSecretToken(Context context, String token) {
        SharedPreferences preferences = context.getSharedPreferences(
                MEMBER_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SECRET_TOKEN, token);
        editor.apply();
    }

    public static String getAccessToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                MEMBER_PREF, Context.MODE_PRIVATE);
        return preferences.getString(ACCESS_TOKEN, "");
    }

    /**
     * Hashes the access token with SHA-256 so an analytics event never carries the raw token. A
     * null or empty token is returned unchanged, and null is returned if the algorithm is
     * unavailable.
     */
    public static String hashedUserId(String token) {
        if (TextUtils.isEmpty(token))
            return token;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest)
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String getSToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                MEMBER_PREF, Context.MODE_PRIVATE);
        return preferences.getString(SECRET_TOKEN, "");
    }

    public static void setMobile(Context context, String mobile) {
        SharedPreferences preferences = context.getSharedPreferences(
                MEMBER_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MOBILE, mobile);
        editor.apply();
    }

    public static String getMobile(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                MEMBER_PREF, Context.MODE_PRIVATE);
        return preferences.getString(MOBILE, "");
    }

    public static boolean isLogin(Context context) {
        // Only the access token decides login; the secret token, mobile number and profile are not
        // checked.
        return !TextUtils.isEmpty(getAccessToken(context));
    }

    public static void logout(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                MEMBER_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every key in the member file, including both tokens, mobile, level and profile,
        // but not the teach-mode file, the moto file or the in-memory location.
        editor.clear();
        editor.apply();
    }

    public static Boolean isTeach(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TEACH_MODE, Context.MODE_PRIVATE);
        return preferences.getBoolean(TEACH_MODE, false);
    }

    public static void saveTeach(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TEACH_MODE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Only true is ever written, and nothing in this class resets it.
        editor.putBoolean(TEACH_MODE, true);
        editor.apply();
    }

    public static void setMemberLevel(Context context, MemberExpInfo memberExpInfo) {
        SharedPreferences preferences = context.getSharedPreferences(
                MEMBER_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        // A null level is stored as the text null, which passes the non-empty check on read, and
        // Gson turns it back into null.
        editor.putString(LEVEL, gson.toJson(memberExpInfo));
        editor.apply();
    }

    public static MemberExpInfo getMemberLevel(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                MEMBER_PREF, Context.MODE_PRIVATE);
        // The "" default marks a value never set or cleared by logout, and returns null without
        // calling Gson.
        if (!preferences.getString(LEVEL, "").equals("")) {
            Gson gson = new Gson();
            return gson.fromJson(preferences.getString(LEVEL, ""), MemberExpInfo.class);
        }
        return null;
    }

    public static void setMemberInfo(Context context, MemberInfo memberInfo) {
        SharedPreferences preferences = context.getSharedPreferences(
                MEMBER_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        editor.putString(MEMBER, gson.toJson(memberInfo));
        editor.apply();
    }

    public static MemberInfo getMemberInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                MEMBER_PREF, Context.MODE_PRIVATE);
        if (!preferences.getString(MEMBER, "").equals("")) {
            Gson gson = new Gson();
            return gson.fromJson(preferences.getString(MEMBER, ""), MemberInfo.class);
        }
        return null;
    }

    public static void setLocation(Location location) {
        mLocation = location;
    }

    public static Location getCurrentLocation() {
        return mLocation;
    }
}
