/*
 * Callback for a Treasure Data addEvent call that logs the success or error result under the
 * "TDTest" tag, together with the event name.
 */
package com.ixvovo.ymtrevsapp.model.local;

import android.util.Log;

import com.treasuredata.android.TDCallback;

public class TD_AddEventCallBack implements TDCallback {
    final String TAG = "TDTest";
    /**
     * Package-private field that is read only in the two log lines. It is printed as null when
     * nobody sets it before the callback fires.
     */
    String eventName;

    @Override
    public void onSuccess() {
        Log.d(TAG, "TreasureData.addEvent:onSuccess[" + eventName + "]");
    }

    @Override
    public void onError(String errorCode, Exception ex) {
        Log.d(TAG, "TreasureData.addEvent:onError[" + eventName + ": errorCode=" + errorCode + ", ex=" + ex + "]");
    }
}
