/*
 * Caches the member's motorcycle data. A full list and a first-moto flag are kept only in static
 * memory, while a Gson-serialized first moto and its id are stored in a private SharedPreferences
 * file named by the MOTO constant. The first moto reads back as null when absent, and
 * getFirstMotoPlate builds on that read to return an empty plate instead. Clearing removes only
 * the serialized first moto, synchronously, and leaves the stored id in place.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;

import java.util.List;

/**
 *
 * Moto local data in device
 *
 */
public class MotoHelper {

    private static final String MOTO_PREF = "moto_pref";
    private static final String MOTO = "moto";
    private static final String FIRST_MOTO = "first_moto";
    private static final String FIRST_MOTO_ID = "first_moto_id";

    public static Boolean firstMoto = false;
    /**
     * Holds the reference exactly as given, without copying; it is null until setMotoInfoList runs
     * and is lost with the process.
     */
    public static List<MotoInfo> motoInfoLists;

    public static List<MotoInfo> getMotoInfoList() {
        return motoInfoLists;
    }

    public static void setMotoInfoList(List<MotoInfo> motoInfoList) {
        motoInfoLists = motoInfoList;
    }

    public static void setFirstMoto(Context context, MotoInfo motoInfo) {
        // The file is named by MOTO, so the FIRST_MOTO and FIRST_MOTO_ID keys both live in the
        // "moto" file.
        SharedPreferences preferences = context.getSharedPreferences(
                MOTO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        editor.putString(FIRST_MOTO, gson.toJson(motoInfo));
        editor.apply();
    }

    public static void setFirstMotoId(Context context, String motoId) {
        context.getSharedPreferences(MOTO, Context.MODE_PRIVATE).edit().putString(FIRST_MOTO_ID, motoId).apply();
    }

    public static MotoInfo getFirstMoto(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                MOTO, Context.MODE_PRIVATE);
        if (!preferences.getString(FIRST_MOTO, "").equals("")) {
            Gson gson = new Gson();
            return gson.fromJson(preferences.getString(FIRST_MOTO, ""), MotoInfo.class);
        }
        return null;
    }

    public static String getFirstMotoPlate(Context context) {
        MotoInfo motoInfo = getFirstMoto(context);
        // Returns "" when no first moto is stored, so callers get a string without a null check.
        return motoInfo != null ? motoInfo.getPlate() : "";
    }

    public static void clearMemberMoto(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                MOTO, Context.MODE_PRIVATE);
        // commit() writes to disk before returning, so the removal is persisted when this method
        // ends; FIRST_MOTO_ID stays stored.
        preferences.edit().remove(FIRST_MOTO).commit();
    }
}
