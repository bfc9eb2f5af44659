/*
 * Shows and edits one vehicle's registration record, identified by the plate passed in the
 * launching intent. The record is fetched from the backend and loaded into fields, then bound to
 * the views; date pickers replace those fields, and the save button sends edited text and dates
 * back. A photo from the camera or gallery is straightened, shrunk to at most 480 px,
 * Base64-encoded, shown and uploaded at once. Unbinding asks for confirmation and may clear the
 * locally stored vehicle. Successful saves, uploads and unbinds set result code 100 for the
 * caller.
 */
package com.ixvovo.ymtrevsapp.Activity.Garage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.Message.PhotoUtils;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiErrorHandler;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityGarageMotorInfoBinding;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoDetailInfo;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoUpdatePhotoResponse;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.utils.MotoHelper;
import com.ixvovo.ymtrevsapp.utils.Util;
import com.ixvovo.ymtrevsapp.utils.dialog.DialogGenerator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GarageMotorInfoActivity extends BaseActivity<ActivityGarageMotorInfoBinding> {
    /**
     * Extra key shared by launch(), which writes it, and onCreate, which reads it, so callers
     * should build their intent through launch().
     */
    private static final String PLATE = "plate";

    /**
     * Base64 PNG of the latest processed photo; uploadImage sends nothing while it is still empty.
     */
    String base64Upload = "";
    String documentID = "document123";


    /**
     * Filled from the backend response in GetMotoDetailInfo; updateMotorInfo later refreshes the
     * engine number, brand and displacement from the text fields, while owner_name and tel are
     * only displayed.
     */
    String owner_name, tel, engine_number, brand, displacement;
    /**
     * Parsed dates; null means the backend value or the picked string could not be parsed, and
     * MotoDetailInfoBind then leaves the prompt text in place.
     */
    Date license_date, insurance_date, inspection_date;
    private String plate;
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");

    //----- 開攝影機相關------
    private final int CAMERA_REQUEST = 1001;
    /**
     * CAMERA_REQUEST doubles as the permission request code checked in onRequestPermissionsResult;
     * ALBUM_REQUEST is passed along but the album path uses activityLauncher instead.
     */
    private final int ALBUM_REQUEST = 1002;

    /**
     * Item order must match the switch in imagePicker: index 0 opens the camera, index 1 the
     * gallery.
     */
    private CharSequence[] its = {"拍照", "從相簿選擇"};
    //----開攝影機相關-----

    private final DialogGenerator myDialogGenerator = new DialogGenerator(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // trim() removes surrounding spaces from the plate before it is used to fetch the record.
        plate = intent.getStringExtra(PLATE).trim();
        // The fetch runs asynchronously, so the listeners below are registered before any data
        // arrives.
        GetMotoDetailInfo(plate);


        binding.titleBar.tvTitle.setText("車籍資料");
        binding.titleBar.btnBack.setOnClickListener(v -> finish());

        initRegsDatePicker();
        initInsuranceDatePicker();
        initInspectionDatePicker();

        // The lambda reads the plate field when tapped, not when registered.
        binding.tvUnbind.setOnClickListener(v -> unbind(plate));

        //更新按鈕
        binding.tvSave.setOnClickListener(v -> updateMotorInfo());
        //更新愛車圖片
        binding.iconCam.setOnClickListener(v -> {
            imagePicker();
        });
    }

    private void imagePicker() {
        new AlertDialog.Builder(mContext).setTitle("上傳愛車圖片").setItems(its, (dialog, which) -> {
            switch (which) {
                case 0:
                    takePhoto(CAMERA_REQUEST);
                    break;
                case 1:
                    openAlbum(ALBUM_REQUEST);
                    break;
            }
        }).create().show();
    }

    /**
     * With permission already granted it goes straight to the camera; otherwise the request result
     * comes back in onRequestPermissionsResult, which calls this method again.
     */
    public void takePhoto(int requestCode) {
        // 檢查相機權限
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 若無權限就請求權限
            requestCameraPermission(requestCode);
        } else {
            // 已有權限，直接啟動相機
            launchCamera(requestCode);
        }
    }

    private void requestCameraPermission(int requestCode) {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Log.i("requestCode", requestCode + "");
        if (grantResults.length > 0) {
            Log.i("grantResults", grantResults[0] + "");
        }
        // Only the camera request is handled. On grant, takePhoto re-checks permission and then
        // launches the camera. If the system would still show a rationale, the user is offered
        // another request; otherwise further requests are not shown, so the user is sent to the
        // app settings screen.
        if (requestCode == CAMERA_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 使用者授予權限，可呼叫原本的方法
                takePhoto(requestCode);
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // Only a confirm button exists, so dismissing the dialog leaves permission
                // unrequested until the next tap.
                showMessageOKCancel("需要開啟相機權限", (dialog, which) -> requestCameraPermission(requestCode));
            } else {
                showMessageOKCancel("需要手動開啟相機權限，請至設定頁面中開啟", (dialog, which) -> openAppSettings());
            }
        }
    }

    private void openAppSettings() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        // NEW_TASK starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("確定", listener)
                .create()
                .show();
    }


    private void launchCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // PhotoUtils decides the file; when it returns null no camera intent is launched at all.
        File photoFile = PhotoUtils.createImageFile(this, documentID);
        if (photoFile != null) {
            // FileProvider throws IllegalArgumentException unless an authority named package name
            // plus ".fileprovider" is declared; the camera app writes the full-size photo into
            // this URI.
            Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == RESULT_OK) {
                    // The camera returns no data intent here; the image is read back from the same
                    // URI that was handed out.
                    handleImageOutput(photoURI);
                }
            });
        }
    }


    public void openAlbum(int requestCode) {
        launchAlbum(requestCode);
    }

    private void launchAlbum(int requestCode) {
        Intent intent;
        // Android 13 and newer get the system photo picker; older versions use a generic openable
        // content chooser limited to images.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                try {
                    Intent data = result.getData();
                    // A picker returning OK without a URI only shows a toast; no bitmap work is
                    // done.
                    if (data != null && data.getData() != null) {
                        handleImageOutput(data.getData());
                    } else {
                        Toast.makeText(this, "未選擇圖片", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "選擇圖片失敗", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // 處理圖片輸出：轉正、縮圖、顯示並上傳
    private void handleImageOutput(Uri uri) {
        try {
            // Decodes the full-resolution image before any scaling, so a large photo is held in
            // memory until resizeAndCompressBitmap replaces it.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            bitmap = Util.getRotationFromCamera(this, bitmap, uri);
            bitmap = resizeAndCompressBitmap(bitmap);
            // Encoded after resizing, so the upload uses the same 480 px bitmap that is displayed.
            base64Upload = bitmapToBase64(bitmap);

            Glide.with(this)
                    .load(bitmap)
                    .placeholder(R.mipmap.member_motor)
                    .override(480, 480)
                    .centerCrop()
                    .into(binding.motorPic);

            // Uploads at once after display; there is no separate confirm step for the photo.
            uploadImage();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "圖片處理失敗", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateMotorInfo() {
        // Overwrites the plate field with the edited text, so a later photo upload or unbind also
        // uses the edited value.
        plate = binding.textPlate.getText().toString();
        engine_number = binding.textEgno.getText().toString();
        brand = binding.textBrand.getText().toString();
        displacement = binding.textCC.getText().toString();

        // Dates come from the fields set by the fetch or the pickers, not from the date text
        // views, so any unparsable date goes out as null.
        ApiHelper.UpdateMotorProfile(mContext, plate, engine_number, license_date, brand, displacement, insurance_date, inspection_date,
                new Callback<EmptyResultsResponse>() {
                    @Override
                    public void onResponse(EmptyResultsResponse response) {
                        mContext.runOnUiThread(() -> {
                            if (response != null) {
                                Util.showCommonDialog(mContext, "訊息", response.getRM(), v -> {
                                    Intent intent = new Intent(); //資料
                                    // Result code 100 with an empty intent tells the caller the
                                    // record changed; finish happens only after the user closes
                                    // the message dialog.
                                    setResult(100, intent);
                                    finish();
                                });
                            }
                        });
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable e) {
                        ApiErrorHandler.handleFailure(mContext, statusCode, e);
                    }
                });
    }

    private void uploadImage() {
        // Guards against uploading before any photo has been processed.
        if (!base64Upload.equals("")) {
            ApiHelper.UpdateMotorImage(mContext, plate, base64Upload, new Callback<MotoUpdatePhotoResponse>() {
                @Override
                public void onResponse(MotoUpdatePhotoResponse data) {
                    mContext.runOnUiThread(() -> {
                        if (data != null) {
                            Toast("圖片上傳" + data.getRM());
                            Intent intent = new Intent(); //資料
                            // Sets the result but stays open, so the user can still edit and save
                            // the record afterwards.
                            setResult(100, intent);
                        }
                    });
                }

                @Override
                public void onFailure(int statusCode, Throwable e) {
                    ApiErrorHandler.handleFailure(mContext, statusCode, e);
                }
            });
        }
    }

    private void unbind(String plate) {

        // The cancel handler is empty; only the confirm button calls the unbind API.
        Util.showTwoBtnCommonDialog(mContext, "訊息", "是否確定解除綁定此台車輛？", "取消", "解除綁定", view -> {
            //cancel
        }, (View v) -> {
            //confirm
            ApiHelper.UnbindMotor(mContext, plate, new Callback<EmptyResultsResponse>() {
                @Override
                public void onResponse(EmptyResultsResponse response) {
                    mContext.runOnUiThread(() -> {
                        if (response != null) {
                            Util.showCommonDialog(mContext, "訊息", response.getRM(), v -> {
                                // If the unbound plate is the one stored as the member's first
                                // vehicle, that local record is cleared so it no longer refers to
                                // a removed vehicle.
                                String plateJson = MotoHelper.getFirstMotoPlate(mContext);
                                if (plateJson.equals(plate)) {
                                    MotoHelper.clearMemberMoto(mContext);
                                }
                                Intent intent = new Intent(); //資料
                                setResult(100, intent);
                                finish();
                            });
                        }
                    });
                }

                @Override
                public void onFailure(int statusCode, Throwable e) {
                    ApiErrorHandler.handleFailure(mContext, statusCode, e);

                }
            });
        });
    }

    private void GetMotoDetailInfo(String plate) {
        // The progress dialog is dismissed in both the success and the failure branch, each on the
        // UI thread.
        showProgressDialog();
        ApiHelper.MotorProfile(mContext, plate, new Callback<MotoDetailInfo>() {
            @Override
            public void onResponse(MotoDetailInfo data) {
                mContext.runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (data != null) {
                        owner_name = data.getOwner_name();
                        tel = data.getTel();
                        engine_number = data.getEngine_number();
                        // Dates arrive as strings and go through stringToDate, for example
                        // "2024/3/5" becomes 5 March 2024; a malformed value yields null.
                        license_date = stringToDate(data.getLicense_date());
                        brand = data.getBrand();
                        displacement = data.getDisplacement();
                        insurance_date = stringToDate(data.getInsurance_date());
                        inspection_date = stringToDate(data.getInspection_date());

                        //圖片載入
                        Glide.with(mContext).load(data.getMotor_pic()).centerCrop().placeholder(R.mipmap.member_motor).into(binding.motorPic);
                        // Views are filled only after all fields are set, because
                        // MotoDetailInfoBind reads the fields, not the response.
                        MotoDetailInfoBind();
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Throwable e) {
                GarageMotorInfoActivity.this.runOnUiThread(() -> {
                    dismissProgressDialog();
                });
                ApiErrorHandler.handleFailure(mContext, statusCode, e);
            }
        });
    }

    private void MotoDetailInfoBind() {
        //車主與手機
        binding.textName.setText(owner_name);
        binding.textMobile.setText(tel);
        binding.textEgno.setText(engine_number);
        // Shows the plate passed in the launching intent, not a value from the response.
        binding.textPlate.setText(plate);
        // Prompt texts are set first and then replaced only for dates that parsed, so a null date
        // keeps its prompt.
        binding.textRegsDate.setText("請選擇領牌日期");
        binding.textInspectionDate.setText("請選擇定檢到期日");
        binding.textInsuranceDate.setText("請選擇強制險到期日");

        if (inspection_date != null) {
            binding.textInspectionDate.setText(getTime(inspection_date));
        }

        if (insurance_date != null) {
            binding.textInsuranceDate.setText(getTime(insurance_date));
        }

        if (license_date != null) {
            binding.textRegsDate.setText(getTime(license_date));
        }

        binding.textBrand.setText(brand);
        binding.textCC.setText(displacement);
    }

    private void initRegsDatePicker() {
        binding.textRegsDate.setOnClickListener(v -> {
            String currentText = binding.textRegsDate.getText().toString();
            // The current label, which may be a prompt rather than a date, is passed so the picker
            // can start from it; the chosen string is shown and parsed into the matching date
            // field.
            myDialogGenerator.showDatePickerDialog(currentText, selectedDate -> {
                binding.textRegsDate.setText(selectedDate);
                license_date = stringToDate(selectedDate);
            });
        });
    }

    private void initInsuranceDatePicker() {
        binding.textInsuranceDate.setOnClickListener(v -> {
            String currentText = binding.textInsuranceDate.getText().toString();
            myDialogGenerator.showDatePickerDialog(currentText, selectedDate -> {
                binding.textInsuranceDate.setText(selectedDate);
                insurance_date = stringToDate(selectedDate);
            });
        });
    }

    private void initInspectionDatePicker() {
        binding.textInspectionDate.setOnClickListener(v -> {

            String currentText = binding.textInspectionDate.getText().toString();
            myDialogGenerator.showDatePickerDialog(currentText, selectedDate -> {
                binding.textInspectionDate.setText(selectedDate);
                inspection_date = stringToDate(selectedDate);
            });
        });
    }

    /**
     * Pair with onCreate: the plate is stored under PLATE, the same key read there.
     */
    public static Intent launch(Context context, String plate) {
        Intent intent = new Intent(context, GarageMotorInfoActivity.class);
        intent.putExtra(PLATE, plate);
        return intent;
    }

    private String getTime(Date date) {
        // Display format with slashes, for example 5 March 2024 shows as "2024/03/05";
        // stringToDate turns the slashes back into dashes when reading.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy/MM/dd");
        return timeFormat.format(date);
    }

    private void Toast(String response) {
        Toast.makeText(GarageMotorInfoActivity.this, response, Toast.LENGTH_SHORT).show();
    }

    /**
     * Accepts dashes or slashes because "/" is replaced with "-" before parsing. SimpleDateFormat
     * reads numeric fields regardless of digit count, so "2024-3-5" and "2024-03-05" give the same
     * date. A ParseException is only printed and yields null.
     */
    public Date stringToDate(String dateString) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN);
            String newDateString = dateString.replace("/", "-"); // 第一步：使用 replace 方法過濾
            date = sdf.parse(newDateString); // 第二步：將處理後的字串解析為日期

        } catch (ParseException e) {
            e.printStackTrace(); // 日期格式錯誤的情況下會發送例外
        }
        return date;
    }

    /**
     * 從Uri path中切出符合顯示的大小圖片
     *
     * @param uri uri來源
     * @return 取得的Bitmap
     * @throws FileNotFoundException FileNotFoundException
     * @throws IOException           IOException
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws FileNotFoundException, IOException {
        // First pass only reads the dimensions (inJustDecodeBounds), so no pixel memory is
        // allocated; the stream is reopened for the real decode because the first one has been
        // consumed.
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // A dimension of -1 means the content could not be decoded as an image, so null is
        // returned.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        //圖片解析度以480*480為主
        float hh = 480f;
        float ww = 480f;
        int be = 1;//be=1表示不縮放
        // The sample factor comes from the longer side divided by 480 and truncated, for example
        // 4000x3000 gives 4000/480 = 8.33, so 8, and a decode of about 500x375. When width equals
        // height neither branch applies and the factor stays 1.
        if (originalWidth > originalHeight && originalWidth > ww) {//如果寬度大的話根據寬度固定大小縮放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的話根據高度固定大小縮放
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        //比例壓縮 => 此物件建立出來用來供BitmapFactory解析圖檔,產生Bitmap
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;//設定縮放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        input = ac.getContentResolver().openInputStream(uri);
        //再進行質量壓縮
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return compressImage(bitmap);
    }

    /**
     * 壓縮圖片質量
     *
     * @param image 原圖片
     * @return 壓縮後的圖片
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // The first pass in the loop encodes at quality 100 again before options drops, so passes
        // run at 100, 90, 80 and so on until the JPEG is at most 100 KB, measured by integer
        // division of the byte count by 1024.
        while (baos.toByteArray().length / 1024 > 100) { // 循環判斷如果壓縮後圖片是否大於100kb,大於繼續壓縮
            baos.reset();      // 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 這裡壓縮options%，把壓縮後的資料存放到baos中
            options -= 10;    // 每次都減少10
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(baos.toByteArray());// 把壓縮後的資料baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(inputStream, null, null);// 把ByteArrayInputStream資料生成圖片
    }

    /**
     * 讀取圖片角度
     *
     * @param path 圖片位置
     * @return 旋轉角度
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 從指定位置拿到這個圖片的exif資訊
            ExifInterface exifInterface = new ExifInterface(path);
            // 拿到圖片的旋轉角度
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);//方向一般都是橫的
            //因為拿出來不能直接拿出我手機的實際度數所以需要按情況返回
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;//90度 轉正
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;//180度 轉正
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;//270度 轉正
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 將圖片轉正
     *
     * @param bm            帶轉正的圖片
     * @param orientationDe 圖片轉正的角度
     * @return 轉正後的圖片
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int orientationDe) {

        Matrix m = new Matrix();
        m.postRotate(orientationDe);//圖片轉正的角度
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),
                    m, true);
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }
        if (bitmap == null)
            bitmap = bm;
        // The source is recycled only when a distinct bitmap was produced; when createBitmap
        // returns the same object, as it can for a zero-degree rotation, the source stays alive.
        if (bm != bitmap)
            bm.recycle();//將原圖從記憶體中清
        return bitmap;
    }

    private String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the 100 KB limit applied earlier to
        // the JPEG pass does not bound the size of this string.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        // Base64.DEFAULT inserts line breaks into the encoded text.
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap resizeAndCompressBitmap(Bitmap bitmap) {
        int maxSize = 480; // 設定縮圖尺寸

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The smaller of the two ratios fits both sides within 480 and keeps the aspect ratio:
        // 4000x3000 gives min(0.12, 0.16) = 0.12, so 480x360. Smaller images are scaled up, for
        // example 240x120 gives 480x240.
        float scale = Math.min((float) maxSize / width, (float) maxSize / height);
        int scaledWidth = Math.round(width * scale);
        int scaledHeight = Math.round(height * scale);

        // 建立縮放後的圖片
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);

        // 設定初始品質為 80%
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int initialQuality = 80;
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, initialQuality, baos);

        // 檢查圖片大小並根據需要調整品質
        int quality = initialQuality;
        // Quality drops by 10 from 80 while the JPEG exceeds 100 KB; the quality >= 10 check lets
        // a last pass run at 0, after which the loop stops whatever the size.
        while (baos.toByteArray().length > 100 * 1024 && quality >= 10) {
            quality -= 10;
            baos.reset();
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        // 將壓縮後的圖片轉換回 Bitmap
        byte[] byteArray = baos.toByteArray();
        // Decoding the JPEG bytes returns a bitmap that carries the compression artifacts but not
        // the byte size, because it is later re-encoded for upload.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }
}
