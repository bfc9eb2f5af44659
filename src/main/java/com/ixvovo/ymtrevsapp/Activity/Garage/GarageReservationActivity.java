/*
 * Books a motorcycle service appointment and lists the user's existing bookings, with two tabs
 * switching between the form (main) and a swipe-refreshable list fetched from the backend. The
 * form collects plate, store, date, time slot, service type, mileage, description and an optional
 * photo. Choosing a store resets the date, slot and type. A valid date loads slots into
 * business_hours, which the slot picker reads. A camera or gallery photo is passed through
 * Util.getRotationFromCamera, shrunk, and kept as Base64 in base64Upload, which goes out with the
 * booking; success logs an analytics event and opens the list tab.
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
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.dylanc.activityresult.launcher.GetContentLauncher;
import com.dylanc.activityresult.launcher.TakePictureLauncher;
import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.Message.PhotoUtils;
import com.ixvovo.ymtrevsapp.Activity.store.StoreListActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiErrorHandler;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityGarageReservationBinding;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceList;
import com.ixvovo.ymtrevsapp.model.backend.member.MaintenanceHourResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GarageReservationActivity extends BaseActivity<ActivityGarageReservationBinding> {

    /**
     * Intent extra key shared by launch, which writes the plate, and onCreate, which reads it
     * back.
     */
    private static final String PLATE = "plate";
    /**
     * Starts empty and is overwritten by each processed photo; applyReservation sends whatever it
     * holds, so a booking without a photo sends the empty string.
     */
    String base64Upload = "";
    String documentID;
    private String plate;

    private final TakePictureLauncher takePictureLauncher = new TakePictureLauncher(this);
    private final GetContentLauncher getContentLauncher = new GetContentLauncher(this);
    private final DialogGenerator myDialogGenerator = new DialogGenerator(this);

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so a granted camera
     * permission resumes takePhoto.
     */
    private final int CAMERA_REQUEST = 1001;
    private final int ALBUM_REQUEST = 1002;


    /**
     * Set in onCreate; used only after a successful booking to log the completion event.
     */
    QG qg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs before the extras are read, so initMotorPicker sees plate still null and
        // the plate text must be set again below.
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.motoreserve_title), true);

        binding.titleBar.btnTips.setOnClickListener(v -> WebActivity.launch(mContext, R.string.que_title, WebActivity.UrlType.que_reserve));

        qg = QG.getInstance(mContext);

        initView();

        // 從 Intent 中提取數據
        Intent intent = getIntent();
        if (intent != null) {
            // launch only adds the plate, so when started that way storeSummary stays null until
            // the user picks a store.
            storeSummary = (StoreSummary) intent.getSerializableExtra("store");
            plate = intent.getStringExtra(PLATE);
            binding.tvPlate.setText(plate);
            // 設置店家名稱
            if(null != storeSummary){
                binding.textServiceid.setText(storeSummary.getName());
            }
        }
    }

    private void initView() {
        // Apply tab: shows the form, hides the list and swaps the highlight colours onto this tab.
        binding.tvApply.setOnClickListener(v -> {
            binding.main.setVisibility(View.VISIBLE);
            binding.reservationSwipeRefresh.setVisibility(View.GONE);
            binding.tvApply.setBackgroundResource(R.drawable.round_maincolor_15r);
            binding.tvApply.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));
            binding.tvList.setBackgroundResource(R.drawable.round_lightblue_15r);
            binding.tvList.setTextColor(ContextCompat.getColor(mContext, R.color.common_dark_gray));

        });
        binding.tvList.setOnClickListener(v -> {
            binding.main.setVisibility(View.GONE);
            binding.reservationSwipeRefresh.setVisibility(View.VISIBLE);
            binding.tvApply.setBackgroundResource(R.drawable.round_lightblue_15r);
            binding.tvApply.setTextColor(ContextCompat.getColor(mContext, R.color.common_dark_gray));
            binding.tvList.setBackgroundResource(R.drawable.round_maincolor_15r);
            binding.tvList.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));

            // The list is fetched again on every switch to this tab, including the programmatic
            // click after a successful booking.
            getReservationList();

        });
        initMotorPicker();
        binding.textServiceid.setOnClickListener(v ->
        {
            Intent intent = new Intent(mContext, StoreListActivity.class);
            intent.putExtra("action", "Reserve");
            // 使用回調處理器
            activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        storeSummary = (StoreSummary) result.getData().getSerializableExtra("store");
                        binding.textServiceid.setText(storeSummary.getName());
                        // 清空日期和時間相關數據
                        binding.textDate.setText("");
                        business_hours.clear();
                        binding.tvHours.setText("");
                        // 清空選擇項
                        binding.tvType.setText("");
                    }
                }
            });

        });

        initDatePicker();
        initHourPicker();
        initTypePicker();


        binding.iconCam.setOnClickListener(v-> CheckPermission());

        // 手動刷新時重新向後端拿回 reservation list
        binding.reservationSwipeRefresh.setColorSchemeResources(R.color.main_color, R.color.common_red);
        // The spinner is stopped at once; getReservationList shows its own progress dialog while
        // loading.
        binding.reservationSwipeRefresh.setOnRefreshListener(() -> {
            binding.reservationSwipeRefresh.setRefreshing(false);
            getReservationList();
        });

        binding.tvSend.setOnClickListener(v -> performCheck());
    }


    /**
     * Fills the plate picker from the member's motorcycles; the local plate list shadows the field
     * of the same name.
     */
    private void initMotorPicker() {
        List<MotoInfo> info = MotoHelper.getMotoInfoList();
        List<String> plate = new ArrayList<>();
        for (MotoInfo motoInfo : info) {
            String curPlate = motoInfo.getPlate();
            plate.add(curPlate);
        }
        binding.tvPlate.setText(this.plate);
        // The current text is handed to the picker as the preselected item.
        binding.tvPlate.setOnClickListener(v ->
                myDialogGenerator.showPickerDialogWithSimpleList(plate, (index, item, which) ->
                        binding.tvPlate.setText(item), binding.tvPlate.getText().toString()));
    }

    private void initDatePicker() {
        binding.textDate.setOnClickListener(v -> {
            // The dialog is bounded to tomorrow through one month later minus a day, as built by
            // generateDateRange.
            String[] dateRange = generateDateRange();
            String minDate = dateRange[0];
            String maxDate = dateRange[1];


            String dateChcek = binding.textDate.getText().toString();
            myDialogGenerator.showDatePickerDialog(dateChcek, minDate, maxDate, date -> {
                binding.textDate.setText(date);
                // The picker yields yyyy/MM/dd, while checkDate and the hours API take yyyy-MM-dd.
                // The field is filled before validation, and hours are fetched only when the check
                // passes and a store is set.
                boolean check = checkDate(date.replace("/", "-"));
                if (check) {
                    if (null != storeSummary) {
                        getReservationHours(storeSummary.getId(), date.replace("/", "-"));
                    }
                }
            });
        });
    }

    /**
     * Guards run in order (store, then date, then slots), so the user sees the first missing
     * prerequisite only.
     */
    private void initHourPicker() {
        binding.tvHours.setOnClickListener(v ->
        {
            if (storeSummary == null) {
                Util.showCommonDialog(this, getString(R.string.g_hint), "請先選擇店家", null);
                return;
            }
            if (binding.textDate.getText().toString().equals("")) {
                Util.showCommonDialog(this, getString(R.string.g_hint), "請選擇日期", null);
                return;
            }
            // An empty list covers a request still in flight, a failed one, and a day with no
            // slots; all show the same message.
            if (business_hours.size() == 0) {
                Util.showCommonDialog(this, getString(R.string.g_hint), binding.textDate.getText().toString() + " 無可預約時段", null);
                return;
            }
            myDialogGenerator.showPickerDialogWithSimpleList(business_hours, (index, time, which) ->
                    binding.tvHours.setText(time), binding.tvHours.getText().toString());
        });
    }

    /**
     * The chosen label itself is sent as the service type, so its wording reaches the backend
     * unchanged.
     */
    private void initTypePicker() {
        binding.tvType.setOnClickListener(v -> {
            List<String> dataList = new ArrayList<>();
            dataList.add("基本保養");
            dataList.add("車輛維修");
            dataList.add("里程保養(大保養)");
            dataList.add("改裝服務");
            dataList.add("其他(請再填寫在狀況描述)");

            myDialogGenerator.showPickerDialogWithSimpleList(dataList, (index, type, which) ->
                    binding.tvType.setText(type), binding.tvType.getText().toString());
        });
    }

    /**
     * Returns {first, last} as yyyy/MM/dd for the date picker. The last day is first plus one
     * month, minus one day; Calendar clamps month ends, so a first day of the 31st before a 30-day
     * month yields the 30th, then the 29th.
     */
    static public String[] generateDateRange() {
        String[] dateRanges = new String[2];

        // 第一天 +1天
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        // 最後一天 +1個月 -1天
        Calendar calendarPlusOneMonth = (Calendar) calendar.clone();
        calendarPlusOneMonth.add(Calendar.MONTH, 1);
        calendarPlusOneMonth.add(Calendar.DAY_OF_MONTH, -1);

        // 格式化日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        dateRanges[0] = simpleDateFormat.format(calendar.getTime());
        dateRanges[1] = simpleDateFormat.format(calendarPlusOneMonth.getTime());

        return dateRanges;
    }

    /**
     * Entry point used with only a plate; the store is chosen inside this screen.
     */
    public static void launch(Context context, String selectedPlateCode) {
        Intent intent = new Intent(context, GarageReservationActivity.class);
        intent.putExtra(PLATE, selectedPlateCode);
        context.startActivity(intent);
    }

    /**
     * Collects every missing field into one message so the user sees them all in a single dialog;
     * the request is sent only when nothing is missing.
     */
    private void performCheck() {
        String plate = binding.tvPlate.getText().toString();
        String mileage = binding.textMileage.getText().toString();
        String description = binding.textDescription.getText().toString();
        String date = binding.textDate.getText().toString();
        String time = binding.tvHours.getText().toString();
        String type = binding.tvType.getText().toString();

        String checkMessage = "";

        if (TextUtils.isEmpty(plate)) {
            checkMessage += "請選擇車牌\n";
        }
        if (storeSummary == null) {
            checkMessage += "請選擇門市\n";
        }
        if (TextUtils.isEmpty(date)) {
            checkMessage += "請確認日期\n";
        }
        if (TextUtils.isEmpty(time)) {
            checkMessage += "請選擇時段\n";
        } else {
            // Only the first five characters of the chosen slot label are sent; a slot shorter
            // than that would throw here.
            time = time.substring(0, 5); // 只保留 HH:mm
        }
        if (TextUtils.isEmpty(type)) {
            checkMessage += "請選擇服務項目\n";
        }
        if (TextUtils.isEmpty(mileage)) {
            checkMessage += "請填寫里程\n";
        }

        if (TextUtils.isEmpty(checkMessage)) {
            // storeSummary is non-null here, since a null store would have added to checkMessage.
            // The date goes out in the displayed yyyy/MM/dd form.
            applyReservation(plate, storeSummary.getId(), date, time, mileage, description, type);
        } else {
            Util.showCommonDialog(this, getString(R.string.g_hint), checkMessage, null);
        }
    }

    /**
     * Each successful load builds a new adapter; a null list keeps whatever adapter was shown
     * before.
     */
    private void getReservationList() {
        showProgressDialog();
        ApiHelper.ReservationList(mContext, new Callback<List<MaintenanceList>>() {
            @Override
            public void onResponse(List<MaintenanceList> list) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (list != null) {
                        Log.i("546645640", list.size() + " ");
                        GarageReservationListAdapter adapter = new GarageReservationListAdapter(list, mContext);
                        binding.reservationRecyclerView.setAdapter(adapter);

                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable msg) {
                // Here the dialog is dismissed on the UI thread, but the error handler runs on the
                // callback's own thread.
                runOnUiThread(() -> dismissProgressDialog());
                ApiErrorHandler.handleFailure(mContext, errorCode, msg);
            }
        });
    }

    /**
     * Null means no store is chosen yet. It is set from the intent or the store picker and checked
     * by the slot picker and performCheck.
     */
    StoreSummary storeSummary = null;

    private void applyReservation(String plate, String garageID, String date, String time,
                                  String mileage, String description, String type) {
        showProgressDialog();
        // base64Upload is read when the request is built, so a photo picked after this call is not
        // included.
        ApiHelper.ApplyReservation(mContext, plate, garageID, date, time, mileage, description, base64Upload, type, new Callback<EmptyResultsResponse>() {
            @Override
            public void onResponse(EmptyResultsResponse response) {
                mContext.runOnUiThread(() -> {
                    dismissProgressDialog();
                    // A null response only closes the progress dialog; no message or event
                    // follows.
                    if (null != response) {
                        try {
                            // 創建事件的 JSON 參數
                            JSONObject eventValues = new JSONObject();
                            // The analytics user id is a hash derived by MemberHelper from the
                            // access token, not the raw token.
                            eventValues.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                            eventValues.put("plate", plate);    //車牌號碼
                            eventValues.put("com_id", garageID);    //店家識別碼
                            eventValues.put("type", type);  //預約保養項目
                            eventValues.put("km", mileage); //目前里程數 (km)

                            // 觸發 app_reservation_completed 事件
                            qg.logEvent("app_reservation_completed", eventValues);
                        } catch (JSONException e) {
                            Log.e("AppierError (app_reservation_completed)", "Error logging event", e);
                        }
                        // Tapping the dialog's button clicks the list tab, which switches views
                        // and refetches the list with the new booking.
                        Util.showCommonDialog(mContext, "訊息", response.getRM(), v -> binding.tvList.performClick());
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable msg) {
                mContext.runOnUiThread(() -> {
                    dismissProgressDialog();
                    ApiErrorHandler.handleFailure(mContext, errorCode, msg);
                });
            }
        });

    }

    /**
     * Replaced wholesale by the response's list, not copied, so clear() elsewhere empties
     * whichever list was stored last.
     */
    List<String> business_hours = new ArrayList<>();

    /**
     * Slots and the chosen hour are cleared before the request, so slots for another date cannot
     * be picked while this one loads; no progress dialog is shown.
     */
    private void getReservationHours(String comId, String date) {
        business_hours.clear();
        binding.tvHours.setText("");

        ApiHelper.ReservationHours(mContext, comId, date, new Callback<MaintenanceHourResponse>() {
            @Override
            public void onResponse(MaintenanceHourResponse response) {
                mContext.runOnUiThread(() -> {
                    if (null != response) {
                        // Assumes getData() is present in every non-null response; a null response
                        // keeps the cleared list.
                        business_hours = response.getData().getBusiness_hours();
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable msg) {
                mContext.runOnUiThread(() -> {
                    ApiErrorHandler.handleFailure(mContext, errorCode, msg);
                });
            }
        });
    }

    /**
     * Accepts dates from now minus one day through now plus one month, both at the current time of
     * day. Parsed dates fall at midnight, so at 10:00 today's date passes the start (midnight
     * today is after 10:00 yesterday) while yesterday's is rejected.
     */
    private boolean checkDate(String dateString) {
        Date day = new Date();
        Calendar now = Calendar.getInstance();
        now.setTime(day);
        now.add(Calendar.MONTH, 1);
        Date end = now.getTime();

        Calendar now2 = Calendar.getInstance();
        now2.setTime(day);
        now2.add(Calendar.DATE, -1);
        Date start = now2.getTime();
        if (TextUtils.isEmpty(dateString)) {
            showToast("請選擇日期");
            return false;
        } else if (stringToDate(dateString).getTime() > end.getTime()) {
            showToast("請選擇一個月內日期");
            return false;
        } else if (stringToDate(dateString).getTime() < start.getTime()) {
            showToast("請選擇未來日期");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Parses yyyy-MM-dd in the default time zone; a parse failure is printed and null is returned.
     */
    public Date stringToDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Index 0 opens the camera and index 1 the gallery, matching the switch in uploadImage.
     */
    private CharSequence[] uploadOptions = new CharSequence[]{"拍照", "從相簿選擇"};

    private void uploadImage() {
        new AlertDialog.Builder(mContext)
                .setTitle("上傳圖片")
                .setItems(uploadOptions, (dialogInterface, i) -> {
                    switch (i) {
                        case 0:
                            takePhoto(CAMERA_REQUEST);
                            break;
                        case 1:
                            selectPhoto(ALBUM_REQUEST);
                            break;
                    }
                })
                .create().show();
    }

    /**
     * Without camera permission this only requests it; onRequestPermissionsResult calls this
     * method again once it is granted.
     */
    public void takePhoto(int requestCode) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission(requestCode);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = PhotoUtils.createImageFile(this, documentID);
            if (null != file) {
                // The authority must match a FileProvider declared for package name plus
                // .fileprovider, otherwise getUriForFile throws.
                Uri fileUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

                // 使用新式 API 處理回調結果
                activityLauncher.launch(intent, result -> {
                    // The camera writes the full image into fileUri, so the result is read back
                    // from that Uri, not from the returned intent.
                    if (result.getResultCode() == RESULT_OK) {
                        try {
                            Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                            bmp = Util.getRotationFromCamera(mContext, bmp, fileUri);
                            // Camera photos go through compressImage (720 px wide), unlike gallery
                            // images, which are capped at 480 px.
                            bmp = compressImage(bmp);
                            base64Upload = bitmapToBase64(bmp);
                            // 設置圖片到 ImageView
                            Glide.with(this)
                                    .load(bmp)
                                    .placeholder(R.mipmap.member_motor)
                                    .fitCenter()
                                    .into(binding.motorPic);
                        } catch (Exception e) {
                            Log.e("takePhoto", "圖片處理失敗: " + e.getMessage(), e);
                        }
                    }
                });
            } else {
                Log.e("takePhoto", "無法創建圖片文件");
            }
        }
    }

    private void requestCameraPermission(int requestCode) {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA}, requestCode);
    }

    /**
     * Android 13 (TIRAMISU) and later use the images-only media permission; older versions need
     * the broad external-storage read permission.
     */
    private void requestPermissionForAlbum(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                    requestCode);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    requestCode);
        }
    }

    /**
     * Goes straight to the picker without a permission request; requestCode is passed along but
     * not used by launchAlbum.
     */
    private void selectPhoto(int requestCode) {
        launchAlbum(requestCode);
    }

    private void launchAlbum(int requestCode) {
        Intent intent;
        // Android 13 and later use the system photo picker; older versions use GET_CONTENT limited
        // to openable images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }

        // 使用 launch() 方法並提供回調處理器
        activityLauncher.launch(intent, result -> {
            // A cancelled pick does nothing; only RESULT_OK without a Uri shows the no-image
            // toast.
            if (result.getResultCode() == Activity.RESULT_OK) {
                try {
                    Intent data = result.getData();
                    if (data != null && data.getData() != null) {
                        Uri selectedImageUri = data.getData();
                        handleImageOutput(selectedImageUri);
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

    /**
     * Gallery path: decode, orientation fix, fit within 480x480, then Base64 for upload. Any
     * failure leaves base64Upload unchanged and shows a toast.
     */
    private void handleImageOutput(Uri imageUri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            bitmap = Util.getRotationFromCamera(this, bitmap, imageUri);

            // 使用新的壓縮方法以確保尺寸和大小符合要求
            Bitmap compressedBitmap = resizeAndCompressBitmap(bitmap);

            // 轉換為 Base64 以供上傳
            base64Upload = bitmapToBase64(compressedBitmap);

            // 使用 Glide 加載縮小的圖片
            Glide.with(this)
                    .load(compressedBitmap)
                    .placeholder(R.mipmap.member_motor)
                    .override(480, 480)  // 設置最大尺寸
                    .centerCrop()
                    .into(binding.motorPic);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "圖片處理失敗", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scales to fit 480x480 with the aspect ratio kept, upscaling small images too. For example,
     * 1920x1080 gives factor min(0.25, 0.444) = 0.25 and 480x270, while 240x240 doubles to
     * 480x480.
     */
    public static Bitmap resizeAndCompressBitmap(Bitmap originalBitmap) {
        // 設定目標寬高
        final int MAX_WIDTH = 480;
        final int MAX_HEIGHT = 480;
        final int MAX_FILE_SIZE = 100 * 1024; // 100KB

        // 計算縮放比例
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        float scalingFactor = Math.min(
                ((float) MAX_WIDTH / width),
                ((float) MAX_HEIGHT / height)
        );

        int newWidth = Math.round(width * scalingFactor);
        int newHeight = Math.round(height * scalingFactor);

        // 先縮放圖片
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, false);

        // 開始壓縮以達到目標大小
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 80; // 起始品質

        // 壓縮圖片直到達到目標大小
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);

        // 如果壓縮後仍然太大，繼續降低品質
        while (out.toByteArray().length > MAX_FILE_SIZE && quality >= 10) {
            quality -= 10;
            out.reset();
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }

        // 轉回 Bitmap
        byte[] compressedData = out.toByteArray();
        // Only the decoded pixels are returned; the caller re-encodes them, so these JPEG bytes
        // are not what gets uploaded.
        return BitmapFactory.decodeByteArray(compressedData, 0, compressedData.length);
    }


    /**
     * Two-pass decode: first reads only the dimensions, then decodes fully. The stream is reopened
     * because the first pass consumed it; -1 dimensions mean the content could not be decoded, and
     * null is returned.
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws FileNotFoundException, IOException {
        InputStream input = ac.getContentResolver().openInputStream(uri);

        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inDither = true;//optional

        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return compressImage(bitmap);
    }

    /**
     * Always rescales to 720 px wide with the aspect ratio kept, so 1080x1920 becomes 720x1280 and
     * smaller images are enlarged.
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //scale
        int width = image.getWidth();
        int height = image.getHeight();
        //set fixed width
        float newWidth = 720f;

        //set new height
        int newHeight = (int) (newWidth * ((double) height / width));
        Bitmap b = Bitmap.createScaledBitmap(image, (int) newWidth, newHeight, true);

        b.compress(Bitmap.CompressFormat.JPEG, 100, baos);//質量壓縮方法，把壓縮後的資料存預設ByteArrayOutputStream中
        int options = 100;
        // Size is compared in whole kilobytes (length / 1024), so up to 100 KB plus 1023 bytes
        // passes. Quality drops 100, 90, … 50 and stops at 50 even if still larger.
        while (baos.toByteArray().length / 1024 > 100 && options > 50) {
            //循環判斷如果壓縮後圖片是否大於100kb,大於繼續壓縮
            baos.reset();//重置baos即清空baos
            options -= 10;

            //壓縮，把壓縮後的資料存預設ByteArrayOutputStream中
            b.compress(Bitmap.CompressFormat.JPEG, options, baos);

        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把預設ByteArrayOutputStream中的資料存入ByteArrayInputStream
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream資料生成圖片
        //recycle temporary bitmap for saving memory.
        if (!b.isRecycled())
            b.recycle();
        //return bitmap
        return bitmap;
    }

    /**
     * Maps the EXIF orientation to 0, 90, 180 or 270 degrees; any other orientation value, or a
     * read error, gives 0.
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
            return degree;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Returns a rotated copy and recycles the input when the copy is a distinct bitmap. On
     * OutOfMemoryError the input is returned unrotated, so callers must use only the returned
     * bitmap afterwards.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }

    /**
     * Encodes as lossless PNG, where the quality argument has no effect. Base64.DEFAULT wraps
     * lines, so the upload string contains newlines.
     */
    private String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Opens the source chooser only; camera permission is checked later in takePhoto and gallery
     * picking requests none.
     */
    private void CheckPermission() {
        uploadImage();
    }


    /**
     * Only CAMERA_REQUEST is acted on; other request codes are only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("requestCode", requestCode + "");
        if (grantResults.length > 0) {
            Log.i("grantResults", grantResults[0] + "");
        }
        if (requestCode == CAMERA_REQUEST) {
            // 檢查結果而非權限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 權限已授予
                takePhoto(requestCode);
            } else {
                // 權限被拒絕
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showMessageOKCancel("需要開啟相機權限",
                            (dialog, which) -> requestCameraPermission(requestCode));
                } else {
                    showMessageOKCancel("需要手動開啟相機權限，請至設定頁面中開啟",
                            (dialog, which) -> openAppSettings());
                }
            }
        }
    }

    /**
     * Shows only a confirm button; dismissing the dialog any other way runs nothing.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("確定", okListener)
                .create()
                .show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        // Settings is opened in its own task, so the user returns to this screen with Back and can
        // try the camera again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
