/*
 * Wraps Android runtime permission requests for the camera (request code 1) and for reading images
 * (request code 2). Image reading uses READ_MEDIA_IMAGES on API 33 and later and
 * READ_EXTERNAL_STORAGE below that. Each request method stores its callback in a field and then
 * takes one of three paths: it reports true at once if permission is already granted, shows a
 * dialog leading to the app's settings page if a rationale is due, or starts the system request.
 * The system's answer reaches the callbacks only when the owning Activity forwards
 * onRequestPermissionsResult to handlePermissionsResult.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CameraMediaPermissionManager {
    private final Activity activity;
    /**
     * Only the latest callback of each kind is kept; a second request made before the first answer
     * replaces the first callback.
     */
    public PermissionCallback cameraCallback;
    public PermissionCallback storageCallback;

    public CameraMediaPermissionManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The callback is stored before any branch, so handlePermissionsResult can find it after the
     * system dialog returns.
     */
    public void requestCameraPermission(PermissionCallback callback) {
        cameraCallback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionResult(true);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                showCameraRationaleDialog(callback);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionResult(true);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                showCameraRationaleDialog(callback);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
            }
        }
    }

    /**
     * Only grantResults[0] is checked, matching the single permission in each request; an empty
     * array, as when the request is interrupted, counts as denied. Other request codes are
     * ignored, so the Activity must not reuse 1 or 2 for its other requests.
     */
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (cameraCallback != null) {
                    cameraCallback.onPermissionResult(true);
                }
            } else {
                if (cameraCallback != null) {
                    cameraCallback.onPermissionResult(false);
                }
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (storageCallback != null) {
                    storageCallback.onPermissionResult(true);
                }
            } else {
                if (storageCallback != null) {
                    storageCallback.onPermissionResult(false);
                }
            }
        }
    }

    public void requestStoragePermission(PermissionCallback callback) {
        storageCallback = callback;
        // Image access moved to READ_MEDIA_IMAGES on API 33, and READ_EXTERNAL_STORAGE is used on
        // earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionResult(true);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_IMAGES)) {
                showStorageRationaleDialog(callback);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 2);
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionResult(true);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showStorageRationaleDialog(callback);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            }
        }
    }

    /**
     * Only the cancel button calls back, with false; choosing settings calls no callback, so the
     * caller gets no result from this path.
     */
    private void showCameraRationaleDialog(PermissionCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("需要相機權限")
                .setMessage("此應用程式需要使用相機，請在設定中開啟權限。")
                .setPositiveButton("前往設定", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", (dialog, which) -> callback.onPermissionResult(false))
                .create()
                .show();
    }

    /**
     * Follows the same flow as the camera dialog with image-access text; the settings intent
     * targets this app's details page through a package URI.
     */
    private void showStorageRationaleDialog(PermissionCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("需要存取圖片權限")
                .setMessage("此應用程式需要讀取圖片的權限，請在設定中開啟。")
                .setPositiveButton("前往設定", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", (dialog, which) -> callback.onPermissionResult(false))
                .create()
                .show();
    }

    /**
     * Receives true when permission is granted, or false when it is denied or the dialog is
     * cancelled. It may run synchronously inside the request call when permission is already held.
     */
    public interface PermissionCallback {
        void onPermissionResult(boolean isGranted);
    }
}
