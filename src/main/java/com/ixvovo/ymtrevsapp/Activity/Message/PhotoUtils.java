/*
 * Provides photo helpers for chat images: it builds file names and folders, reads EXIF
 * orientation, rotates and scales bitmaps, and writes them to disk. compressUploadPhoto chains the
 * others. It reads the file's bounds, picks a sample size for a 480x800 box, decodes, rotates by
 * the EXIF angle and writes JPEG at quality 60. The only state is the lazily created shared
 * instance, so the methods can be called in any order.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PhotoUtils
{
    private static PhotoUtils instance;
    public static PhotoUtils getInstance()
    {
        if (instance == null)
            instance = new PhotoUtils();
        return instance;
    }

    public String getFileName()
    {
        //以目前時間作為圖片檔名
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // Names follow yyyyMMdd_HHmmss in the default locale and time zone, so two calls within
        // the same second return the same name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String name = format.format(date);
        name = name.concat(".jpg");
        return name;
    }
    //就是存放照片的按照自定義的檔案路徑
    public File getFireDir()
    {
        // The folder sits under the external storage root and is created with any missing parents;
        // the mkdirs result is ignored and the File is returned either way.
        String sdCardDir = Environment.getExternalStorageDirectory().getPath();
        File dir = new File(sdCardDir + "/YamahaMessgae/uploads");
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }

    //照片是否需要被旋轉
    public int getDeviceRotation(Activity activity) {
        // Returns a Surface rotation constant from 0 to 3, standing for 0, 90, 180 and 270
        // degrees, not a degree value.
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    public int getRotationDegree(String dataPath) {
        int rotate_degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(dataPath);
            int rotation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            // Only the three EXIF rotate tags map to degrees; every other tag, including the
            // mirrored ones, and any read failure leave the result at 0.
            switch (rotation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate_degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate_degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate_degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate_degree;
    }

    //用Matrix旋轉Bitmap
    public Bitmap rotateBitmap(Bitmap source, int rotation){
        Bitmap bitmap = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);

        try{
            // Returns null when memory runs out, so callers get null rather than an error.
            bitmap = Bitmap.createBitmap(source,0,0, source.getWidth(), source.getHeight(),matrix,
                    true);
        }catch (OutOfMemoryError err)
        {
            err.printStackTrace();
        }
        return bitmap;
    }

    //Bitmap Resize大小
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){
        //來原始圖片的大小
        int height = options.outHeight;
        int width = options.outWidth;
        int inSamplesize =1;

        // The image only shrinks when a side exceeds its target, and the factor is the smaller of
        // the two rounded ratios. For example, 3000 wide by 4000 high against 480x800 gives
        // round(5.0)=5 and round(6.25)=6, so 5. A 100x900 image gives 1 and 0, so 0, which
        // BitmapFactory treats as 1.
        if(height>reqHeight || width >reqWidth)
        {
            int halfHeight = Math.round(( (float) height/ (float) reqHeight));
            int halfWidth = Math.round(((float) width / (float) reqWidth));
            inSamplesize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }
        return inSamplesize;
    }

    //壓縮Bitmap圖片
    public File bitmapToFile(File path, String fileName, Bitmap bitmap){
        File file = null;
        //把Bitmap壓縮成byte
       Matrix matrix = new Matrix();
        // Both sides are halved before encoding, so a 1000x800 bitmap is stored as 500x400; the
        // bytes written are PNG.
        matrix.setScale(0.5f,0.5f);
        Bitmap bmp= Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG,80,stream);
        byte[] buffer = stream.toByteArray();

        // Any open or write failure is logged and reported by returning null instead of throwing.
        try {
            file = new File(path, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(buffer);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    //把原本實體檔案的大小縮小 使用FileOutputStream
    public File compressUploadPhoto(File path, String mCurrentPhotoPath, String camera_image) throws IOException {
        //得到Bitmap,再轉換成ByteArray，來對圖片進行轉向改變
        //這邊的Options物件是用來縮放圖片，節省記憶體空間
        BitmapFactory.Options options = new BitmapFactory.Options();
        //強制他為原始圖片的寬與高，若賽為true，則會有許多Null pointer的問題
        options.inJustDecodeBounds = true;
        //先讀取原始圖片的寬高
        BitmapFactory.decodeFile(mCurrentPhotoPath, options);

        // The decode is only reduced by an integer factor, so the result is not fitted to this
        // box.
        int reqWidth = 480;
        int reqHeight = 800;

        //再options.inJustDecodeBounds模式下，繼續用位圖壓縮，
        //但只有原始圖片的寬高
        options.inSampleSize = PhotoUtils.getInstance().calculateInSampleSize(options,reqWidth,reqHeight);

        //在options.inJustDecodeBounds模式下，進行改變
        options.inJustDecodeBounds=false;

        byte[] buffer;
        int rotationDegree;
        Bitmap fixBitmap;
        Bitmap rotatedBitmap;
        ByteArrayOutputStream baos;

        // Pixels are decoded at the chosen factor; the angle comes from the original file's EXIF,
        // since a Bitmap carries no orientation.
        fixBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, options);
        rotationDegree =  PhotoUtils.getInstance().getRotationDegree(mCurrentPhotoPath);

        //將Bitmap旋轉
        rotatedBitmap = PhotoUtils.getInstance().rotateBitmap(fixBitmap, rotationDegree);

        //將Bitmap轉成byte
        baos = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        buffer = baos.toByteArray();

        File file;
        FileOutputStream fos;

        file = new File(path, camera_image);
        // createNewFile does nothing when the file already exists, but the FileOutputStream then
        // truncates it, so a same-named file is overwritten.
        file.createNewFile();
        fos = new FileOutputStream(file);
        try {
            fos.write(buffer);
            fos.flush();
        } finally {
            fos.close();
        }

        return file;
    }
    //建立拍照用的暫存圖片檔
    public static File createImageFile(Context context, String camera_image){
        // The millisecond suffix keeps prefixes distinct, and createTempFile adds its own random
        // digits plus .jpg. On failure the method logs and returns null.
        String imageFileName = camera_image + "_" + System.currentTimeMillis();
        //存放圖片的資料夾
        File storageDir = getCameraDir(context);

        File imageFile = null;
        try {
            imageFile = File.createTempFile(imageFileName,".jpg",storageDir);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return imageFile;
    }
    //取得存放照片的資料夾，建立失敗時使用filesDir
    public static File getCameraDir(Context context) {
        File file_dir = context.getFilesDir();
        // Falls back to the app's files directory itself when the subfolder neither exists nor can
        // be created, so the result always stays in internal storage.
        File file_des = new File(file_dir + "/yamaha");
        Log.i("ffff", file_des.getPath());
        if (file_des.exists() || file_des.mkdirs()) {
            return file_des;
        } else {
            return file_dir;
        }
    }
    public Uri getImageUri(Context context, Bitmap bitmap) {
        //選出預覽圖片的uri
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap in the shared image collection under the title Yamaha and
        // returns its content URI as a string, which is then parsed.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Yamaha", null);
        return Uri.parse(path);
    }
}
