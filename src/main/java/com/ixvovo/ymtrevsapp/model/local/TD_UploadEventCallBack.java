/*
 * Callback for a Treasure Data uploadEvents call that only logs the success or error result under
 * the "TDTest" tag, including the error code and the exception.
 */
package com.ixvovo.ymtrevsapp.model.local;

import android.util.Log;

import com.treasuredata.android.TDCallback;

public class TD_UploadEventCallBack implements TDCallback {
    final String TAG = "TDTest";

    @Override
    public void onSuccess() {
        Log.d(TAG, "TreasureData.uploadEvents:onSuccess");
    }

    @Override
    public void onError(String errorCode, Exception ex) {
        Log.d(TAG, "TreasureData.uploadEvents:onError[" + errorCode + ": errorCode=" + errorCode + ", ex=" + ex + "]");
    }
}
