/*
 * Checks and requests the notification-posting runtime permission for one Activity, and can open
 * this app's system settings page. requestPermission only asks on Android 13 (TIRAMISU) and later,
 * where that permission is requested at runtime; on older versions it only logs. The outcome
 * arrives asynchronously through the Activity's own permission-result callback under request code
 * 1001, not as a return value here.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class NotificationPermissionManager {
    /**
     * The Activity's permission-result callback receives this value to tell this request apart
     * from others.
     */
    private static final int REQUEST_CODE = 1001;
    private static final String PREF_NAME = "app_preferences";
    private static final String PREF_KEY_PERMISSION_REQUESTED = "notification_permission_requested";

    private final Activity activity;
    private final SharedPreferences preferences;

    public NotificationPermissionManager(Activity activity) {
        this.activity = activity;
        this.preferences = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 檢查是否已授予通知權限
     * @return true 如果已授予權限
     */
    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 顯示權限請求對話框
     */
    public void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 以上需要額外權限
            if (!isPermissionGranted()) {
                // The system dialog runs asynchronously, and its result is delivered to the
                // Activity.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);
            } else {
                Log.d("NotificationPermission", "已授權通知權限");
            }
        } else {
            Log.d("NotificationPermission", "系統版本低於 Android 13，不需要請求通知權限");
        }
    }

    /**
     * 跳轉到應用程式的系統設定頁面
     */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI targets this app's details screen, where the user can still grant a
        // permission that the system no longer prompts for.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
