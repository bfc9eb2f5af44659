/*
 * Sends one analytics event to Treasure Data: five caller values go into a map, the map is added
 * to the table named by a string resource, and queued events are then uploaded, each step
 * reporting through its own callback object.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;

import com.treasuredata.android.TreasureData;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;

import java.util.HashMap;
import java.util.Map;

public class TreasureDataHelper {

    public static void setTreasureData(String pageName, String action, String pic, String url, String memberId, Context context) {
        TD_AddEventCallBack tdAddEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack tdUploadEventCallBack = new TD_UploadEventCallBack();

        // The keys become the event's column names; values are stored exactly as passed, nulls
        // included.
        Map<String, Object> tdMap = new HashMap<>();
        tdMap.put("Pagename",pageName);
        tdMap.put("Action",action);
        tdMap.put("Pic",pic);
        tdMap.put("Url",url);
        tdMap.put("MemberID",memberId);

        // Send event data
        TreasureData.sharedInstance()
                .addEventWithCallback(
                        context.getResources().getString(R.string.TD_Default_Table),
                        tdMap,
                        tdAddEventCallBack);

        // Upload queued events
        TreasureData.sharedInstance().uploadEventsWithCallback(tdUploadEventCallBack);

    }
}
