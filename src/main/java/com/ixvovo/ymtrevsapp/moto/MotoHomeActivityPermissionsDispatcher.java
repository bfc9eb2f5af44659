/*
 * Runs openCamera or openGallery on MotoHomeActivity at once when their permissions are already
 * held. Otherwise it requests them under request code 2 or 3. handlePermissionResult maps the code
 * back and runs the matching action only when verifyPermissions reports every result granted.
 */
package com.ixvovo.ymtrevsapp.moto;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MotoHomeActivityPermissionsDispatcher {
  private static final int REQUEST_OPENCAMERA = 2;

  private static final String[] PERMISSION_OPENCAMERA = {"android.permission.CAMERA"};

  private static final int REQUEST_OPENGALLERY = 3;

  /**
   * The gallery needs both storage permissions, and one denial is enough to skip openGallery.
   */
  private static final String[] PERMISSION_OPENGALLERY = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MotoHomeActivityPermissionsDispatcher() {
  }

  static void openCameraWithPermissionCheck(MotoHomeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
      target.openCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
    }
  }

  static void openGalleryWithPermissionCheck(MotoHomeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENGALLERY)) {
      target.openGallery();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY);
    }
  }

  static void handlePermissionResult(MotoHomeActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openCamera();
        }
        break;
      case REQUEST_OPENGALLERY:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openGallery();
        }
        break;
      // Other request codes are ignored, so permission requests from elsewhere in the activity
      // pass through untouched.
      default:
        break;
    }
  }
}
