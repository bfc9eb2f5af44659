package com.ixvovo.ymtrevsapp.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.Activity.Message.PhotoUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Image size helpers, and the photo helpers of the older screens: reading, turning and encoding
 * the photos they upload.
 */
public class ImageUtils {

    /**
     * The screen width in pixels, as Util.getFullWidth reads it; the context must be an Activity.
     */
    public static int getScreenWidth(Context context) {
        return Util.getFullWidth(context);
    }

    /**
     * The photo at uri, turned upright by its EXIF rotation, as JPEG in Base64; "" when it can't
     * be read.
     */
    public static String convertPhotoToBase64(Activity activity, Uri uri) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return "";
            }
            if ("file".equals(uri.getScheme())) {
                bitmap = getRotateBitmap(bitmap, getExifRotation(uri.getPath()));
            }
            return encodeBase64(bitmap);
        } catch (Exception e) {
            return "";
        }
    }

    public static String encodeBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The file path of a gallery item, or null when the provider gives none.
     */
    public static String getFromMediaUri(Context context, ContentResolver resolver, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // a provider without a DATA column
        }
        return null;
    }

    public static int getExifRotation(String path) {
        return path == null ? 0 : PhotoUtils.getInstance().getRotationDegree(path);
    }

    public static Bitmap getRotateBitmap(Bitmap bitmap, int degree) {
        return degree == 0 ? bitmap : PhotoUtils.getInstance().rotateBitmap(bitmap, degree);
    }

    /**
     * Shows the photo at path (a file or a URL) in imageView.
     */
    public static void showPhotoView(Context context, ImageView imageView, String path) {
        Glide.with(context).load(path).into(imageView);
    }
}
