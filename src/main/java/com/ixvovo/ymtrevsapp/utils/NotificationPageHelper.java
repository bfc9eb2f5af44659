package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's notification settings page of this app, as the member page's guest button
 * does.
 */
public class NotificationPageHelper {

    public static void open(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }
}
