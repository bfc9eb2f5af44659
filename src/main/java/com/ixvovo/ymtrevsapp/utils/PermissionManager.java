/*
 * Checks and requests the storage, camera and notification permissions as one group, through an
 * ActivityResultLauncher that the caller registers. The launcher's result map should be passed to
 * handlePermissionResult. When every entry is granted, it calls the onPermissionsGranted hook.
 * Otherwise it shows a dialog that either asks again or sends the user to the app settings page.
 * The storage permission depends on the Android version: READ_MEDIA_IMAGES from Android 13 on,
 * READ_EXTERNAL_STORAGE before that.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;

public class PermissionManager {

    private final Activity activity;
    /**
     * The application context is used for the permission checks; the Activity is still needed for
     * rationale queries, dialogs and starting the settings screen.
     */
    private final Context context;
    /**
     * Supplied already registered by the caller; this class never receives the results itself, so
     * the caller's callback has to forward them to handlePermissionResult.
     */
    private final ActivityResultLauncher<String[]> requestPermissionsLauncher;

    public PermissionManager(Activity activity, ActivityResultLauncher<String[]> requestPermissionsLauncher) {
        this.context = activity.getApplicationContext();
        this.activity = activity;
        this.requestPermissionsLauncher = requestPermissionsLauncher;
    }

    /**
     * 檢查是否已授予所有必要權限
     *
     * @return true，如果所有必要權限都已被授予；否則返回 false
     */
    public boolean allPermissionsGranted() {
        boolean storage;

        // 判断是否是 Android 13 或更高版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 以上使用 READ_MEDIA_IMAGES
            storage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else {
            // Android 13 以下使用 READ_EXTERNAL_STORAGE
            storage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        boolean camera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean notifications = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        // True only when all three checks pass.
        return storage && camera && notifications;
    }


    public void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Asynchronous; the map of grants arrives in the launcher's callback.
            requestPermissionsLauncher.launch(new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,     // 圖片
                    Manifest.permission.CAMERA, // 相機
                    Manifest.permission.POST_NOTIFICATIONS // 通知
            });
        } else {
            requestPermissionsLauncher.launch(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, // 圖片和影片
                    Manifest.permission.CAMERA, // 相機
                    Manifest.permission.POST_NOTIFICATIONS // 通知
            });
        }
    }

    // 拒绝权限后重新请求权限
    public void requestPermissionsWithoutRationale() {
        // A rationale flag is true when the user denied a permission without choosing not to be
        // asked again. So after a denial, any true value means the system dialog can still appear,
        // and all false is treated as a permanent refusal.
        boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA) ||
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_IMAGES));

        // In both branches the negative button only dismisses, so nothing further happens and
        // onPermissionsGranted is not called.
        if (shouldShowRationale) {
            // 提醒使用者授予權限
            new AlertDialog.Builder(activity)
                    .setTitle("需要權限")
                    .setMessage("此應用需要相機和外部儲存權限來執行此操作，請授予權限。")
                    .setPositiveButton("授予權限", (dialog, which) -> requestPermissions())
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        } else {
            // 使用者可能勾選了「不再詢問」選項，跳轉到應用程式設定
            new AlertDialog.Builder(activity)
                    .setTitle("需要權限")
                    .setMessage("權限被永久拒絕，請前往設定手動授權。")
                    .setPositiveButton("前往設定", (dialog, which) -> openAppSettings())
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }
    }



    public void handlePermissionResult(Map<String, Boolean> permissions) {
        // Starts true, so an empty map counts as fully granted.
        boolean allGranted = true;
        // Stops at the first denied entry, because a single denial is enough to take the retry
        // path.
        for (boolean isGranted : permissions.values()) {
            if (!isGranted) {
                allGranted = false;
                break;
            }
        }
        // The retry dialog's positive button calls requestPermissions again, so the launcher cycle
        // can repeat until everything is granted or the user cancels.
        if (allGranted) {
            // 所有权限都已授予
            onPermissionsGranted();
        } else {
            // 权限被拒绝，使用新的方法重新请求权限
            requestPermissionsWithoutRationale();
        }
    }

    // 权限全部授予后的回调
    protected void onPermissionsGranted() {
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
