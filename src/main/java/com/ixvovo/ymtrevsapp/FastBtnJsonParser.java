/*
 * Loads a fixed JSON asset of shortcut and menu data when constructed, and parses it with Gson
 * into a FastBtnObject. The getters hand out its lists for the drawer, hotkeys, member entrance,
 * member home, member profile and settings. All reading and parsing happen in the constructor, on
 * the calling thread. The getters only return what was parsed then, so each new instance reads the
 * file again.
 */
package com.ixvovo.ymtrevsapp;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvovo.ymtrevsapp.model.local.Drawer;
import com.ixvovo.ymtrevsapp.model.local.FastBtnObject;
import com.ixvovo.ymtrevsapp.model.local.Hotkey;
import com.ixvovo.ymtrevsapp.model.local.MemberHome;
import com.ixvovo.ymtrevsapp.model.local.MemberLoginEntry;
import com.ixvovo.ymtrevsapp.model.local.MemberProfile;
import com.ixvovo.ymtrevsapp.model.local.Setting;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FastBtnJsonParser {
    private FastBtnObject mFastBtnObject;

    public FastBtnJsonParser(Context context) {
        Gson gson = new Gson();
        // The asset text goes straight into Gson. The loader below returns null when the asset
        // cannot be read.
        mFastBtnObject = gson.fromJson(loadJSONFromAsset(context, "hotkey.json.txt"), FastBtnObject.class);
    }

    private String loadJSONFromAsset(Context context, String filePath) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(filePath);
            // The buffer is sized from available() and filled by one read call. The bytes are
            // decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // On an IOException the stack trace is printed and null is returned instead of any
            // text read so far.
            return null;
        }

        return json;
    }


    public List<Drawer> getDrawerInfo() {
        return mFastBtnObject.getDrawer_info();
    }


    public List<Hotkey> getHotKeyInfo() {
        return mFastBtnObject.getHotkey_info();
    }

    public List<MemberLoginEntry> getMemberEntranceInfo() {
        return mFastBtnObject.getMember_entrance();
    }

    public List<MemberHome> getMemberHomeInfo() {
        return mFastBtnObject.getMember_home();
    }

    public List<MemberProfile> getMemberProfileInfo() {
        return mFastBtnObject.getMember_profile();
    }

    public List<Setting> getSetting() {
        return mFastBtnObject.getSetting();
    }
}
