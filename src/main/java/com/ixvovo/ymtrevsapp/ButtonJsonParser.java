/*
 * Reads one JSON asset when constructed, parses it with Gson into a ButtonObject, and exposes its
 * lists through getters. All file reading and parsing happen in the constructor, on the calling
 * thread. The getters only return what was parsed then.
 */
package com.ixvovo.ymtrevsapp;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvovo.ymtrevsapp.model.local.ButtonObject;
import com.ixvovo.ymtrevsapp.model.local.MaintenanceRecordDetail;
import com.ixvovo.ymtrevsapp.model.local.WMCRMButtonModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ButtonJsonParser {
    private ButtonObject buttonObject;

    public ButtonJsonParser(Context context){
        Gson gson = new Gson();
        // The asset name is fixed, so every instance parses the same file again.
        buttonObject = gson.fromJson(loadJSONFromAsset(context,"button.json.txt"), ButtonObject.class);
    }

    private String loadJSONFromAsset(Context context,String filePath) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(filePath);
            // The buffer is sized from available() and filled by a single read call. The bytes are
            // then decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // On any IOException the stack trace is printed and the caller gets null rather than a
            // partial string.
            return null;
        }
        return json;
    }

    public List<MaintenanceRecordDetail> getMaintenanceRecordDetailInfo(){
        return buttonObject.getMaintenance_record_detail();
    }

    public List<WMCRMButtonModel> getMotoHomeInfo(){
        return buttonObject.getMoto_home();
    }

    public List<WMCRMButtonModel> getMotoSettingInfo(){
        return buttonObject.getMoto_setting();
    }

    public  List<WMCRMButtonModel> getYamahaInfo(){
        return buttonObject.getYamaha_info();
    }
}
