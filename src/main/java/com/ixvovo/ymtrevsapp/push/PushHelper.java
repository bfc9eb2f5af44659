package com.ixvovo.ymtrevsapp.push;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

/**
 * Sends this device's FCM token to the backend for the logged-in member, so pushes reach them.
 */
public class PushHelper {
    private static final String TAG = "PushHelper";
    private static PushHelper instance;

    public static synchronized PushHelper getInstance() {
        if (instance == null) {
            instance = new PushHelper();
        }
        return instance;
    }

    /**
     * Does nothing for a guest, or where Firebase has no configuration (FirebaseApp not
     * initialized), since then there is no token to send.
     */
    public void updateMemberPushToken(Context context) {
        if (!MemberHelper.isLogin(context) || FirebaseApp.getApps(context).isEmpty()) {
            return;
        }
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null) {
                updateMemberPushToken(context, task.getResult());
            } else {
                Log.e(TAG, "FCM token unavailable", task.getException());
            }
        });
    }

    /** Sends the token that Firebase handed over on a refresh (MyFcmListener); nothing for a guest. */
    public void updateMemberPushToken(Context context, String token) {
        if (MemberHelper.isLogin(context)) {
            ApiHelper.sendRegistrationToServer(context, token);
        }
    }
}
