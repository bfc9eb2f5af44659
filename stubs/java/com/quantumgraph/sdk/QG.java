// Stand-in for the QG (Appier) analytics/push SDK, which is not served here. It sends nothing:
// events and user parameters only go to the log, and it owns no push messages.
package com.quantumgraph.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class QG {
    private static final String TAG = "QG";
    private static QG instance;

    public static void initializeSdk(Application application, String appId, String senderId) {
        Log.d(TAG, "initializeSdk " + appId);
    }

    public static synchronized QG getInstance(Context context) {
        if (instance == null) instance = new QG();
        return instance;
    }

    public static void logFcmId(Context context) {
        Log.d(TAG, "logFcmId");
    }

    /** No campaign is sent by this stand-in, so no message is its own: the app handles them all. */
    public boolean handleRemoteMessage(RemoteMessage message) {
        return false;
    }

    public void logEvent(String name) {
        Log.d(TAG, "logEvent " + name);
    }

    public void logEvent(String name, JSONObject attributes) {
        Log.d(TAG, "logEvent " + name + " " + attributes);
    }

    public void setCustomUserParameter(String key, String value) {
        Log.d(TAG, "setCustomUserParameter " + key + "=" + value);
    }
}
