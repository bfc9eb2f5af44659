/*
 * Runs the activity's camera and gallery actions only with their runtime permissions. Each
 * ...WithPermissionCheck method calls the action at once when all its permissions are held;
 * otherwise it requests them under a code of its own. handlePermissionResult matches that code and
 * calls the action only if every requested permission was granted; a denial or unknown code does
 * nothing.
 */
package com.ixvovo.ymtrevsapp.maintenance;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MaintenanceReserveActivityPermissionsDispatcher {
    /**
     * Request codes 0 and 1 tell the two pending requests apart when results return.
     */
    private static final int REQUEST_OPENCAMERA = 0;

    /**
     * Taking a picture asks for storage write access as well as the camera.
     */
    private static final String[] PERMISSION_OPENCAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_OPENGALLERY = 1;

    private static final String[] PERMISSION_OPENGALLERY = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Holds only static helpers and is never instantiated.
     */
    private MaintenanceReserveActivityPermissionsDispatcher() {
    }

    static void takePictureWithPermissionCheck(MaintenanceReserveActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
            target.takePicture();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
        }
    }

    static void handlePermissionResult(MaintenanceReserveActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENCAMERA:
                // verifyPermissions is false for any denied entry, so a partial grant does not
                // start the camera.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePicture();
                }
                break;
            case REQUEST_OPENGALLERY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openGallery();
                }
                break;
            default:
                break;
        }
    }

    static void openGalleryWithPermissionCheck(MaintenanceReserveActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENGALLERY)) {
            target.openGallery();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY);
        }
    }
}
