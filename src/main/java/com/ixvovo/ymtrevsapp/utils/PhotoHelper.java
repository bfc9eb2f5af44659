/*
 * Starts the camera or the gallery. For the camera, it makes a file through PhotoUtils, remembers
 * its absolute path and passes a FileProvider Uri of it as the capture output. The gallery only
 * asks for any openable image. The path is set only when the camera intent is started, so the
 * caller reads getCurrentPhotoPath after the REQUEST_CAMERA result.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ixvovo.ymtrevsapp.Activity.Message.PhotoUtils;

import java.io.File;

/**
 * Starts the camera (result code 100, the photo written to getCurrentPhotoPath) or the gallery
 * (result code 200) for an older screen, which reads the result in onActivityResult.
 */
public class PhotoHelper {
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_GALLERY = 200;

    private final Activity activity;
    private String currentPhotoPath;

    public PhotoHelper(Activity activity) {
        this.activity = activity;
    }

    public void dispatchTakePictureIntent() {
        File photoFile = PhotoUtils.createImageFile(activity, "camera_image");
        // With no file the camera isn't started, and currentPhotoPath keeps its earlier value,
        // which is null at first.
        if (photoFile == null) {
            return;
        }
        currentPhotoPath = photoFile.getAbsolutePath();
        // The authority is the package name plus ".fileprovider"; getUriForFile accepts it only if
        // a FileProvider with that authority is declared for the app.
        Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Lets the camera app write the photo into the app's file through the Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
