/*
 * Runs a motorcycle service booking screen with two tabs: a form and the user's list of
 * reservations. Pickers fill in the plate, date, hour and service type. Picking a date in the
 * calendar picker fetches that store's free hours into business_hours, which the hour picker then
 * reads, and changing the store clears the date, hour and type. An optional photo passes through a
 * permission check, a camera or gallery pick, downsampling and compression, and is then held as
 * Base64 for the submit call. A successful submit switches to the list tab, which reloads
 * reservations from the server.
 */
package com.ixvovo.ymtrevsapp.Activity.Garage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dylanc.activityresult.launcher.GetContentLauncher;
import com.dylanc.activityresult.launcher.TakePictureLauncher;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.store.StoreListActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityGarageReservationBinding;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceList;
import com.ixvovo.ymtrevsapp.model.backend.member.MaintenanceHourResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;
import com.ixvovo.ymtrevsapp.utils.MotoHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Form state is kept in fields that the callbacks share: storeSummary and business_hours gate the
 * hour picker, setDate holds the last date picked in the calendar picker, and base64Upload carries
 * the latest photo into applyReservation.
 */
public class GarageReservationActivity2 extends BaseActivity<ActivityGarageReservationBinding> {

    /**
     * Extra key written by launch; onCreate reads the same literal "plate".
     */
    private static final String PLATE = "plate";
    /**
     * Dash format used only to send the date to the hours request, while the date field itself
     * shows slashes.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private String plate;
    /**
     * Starts empty and is sent as it is with every application, so submitting without choosing a
     * photo sends an empty string.
     */
    String base64Upload = "";
    Date setDate;
    private final TakePictureLauncher takePictureLauncher = new TakePictureLauncher(this);
    private final GetContentLauncher getContentLauncher = new GetContentLauncher(this);
    StoreSummary storeSummary = null;
    /**
     * Replaced by the hours response, and cleared when the store changes or the hours request
     * fails; the hour picker reads it and refuses to open while it is empty.
     */
    List<String> business_hours = new ArrayList<String>();

    /**
     * The order of these labels matches the switch cases in btnUpload: index 0 takes a photo and
     * index 1 opens the gallery.
     */
    private CharSequence[] photoOptions = {"拍照", "從相簿選擇"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.motoreserve_title), true);
        binding.titleBar.btnTips.setOnClickListener(view -> WebActivity.launch(
                mContext,
                R.string.que_title,
                WebActivity.UrlType.que_reserve
        ));
        // initView runs before the intent is read, so it sets tvPlate while plate is still null;
        // the plate text is set again once the extra has been read.
        initView();


        Intent intent = getIntent();
        if (intent != null) {
            // When no store extra is passed, the store field stays empty, and both the hour picker
            // and performCheck refuse to go on until a store is picked from the list.
            storeSummary = (StoreSummary) intent.getSerializableExtra("store");
            plate = intent.getStringExtra("plate");
            binding.tvPlate.setText(plate);
            if (storeSummary != null) {
                binding.textServiceid.setText(storeSummary.getName());
            }
        }
    }


    private void initView() {
        binding.tvPlate.setText(plate);
        binding.tvPlate.setOnClickListener(view -> {
            initMotorPicker(view, binding.tvPlate.getText().toString());
        });
        binding.tvHours.setText("");
        // Mode 0 tells getTimePickerData to remember the date and fetch that day's hours; the
        // field's current text becomes the picker's starting date.
        binding.textDate.setOnClickListener(v -> initTimePicker(
                binding.textDate,
                binding.textDate.getText().toString(),
                0
        ));

        // Tab switch: shows the form, hides the reservation list and swaps the highlight drawables
        // and text colours of the two tab buttons.
        binding.tvApply.setOnClickListener(view -> {
            binding.main.setVisibility(View.VISIBLE);
            binding.reservationSwipeRefresh.setVisibility(View.GONE);
            binding.tvApply.setBackgroundResource(R.drawable.round_maincolor_15r);
            binding.tvApply.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));
            binding.tvList.setBackgroundResource(R.drawable.round_lightblue_15r);
            binding.tvList.setTextColor(ContextCompat.getColor(mContext, R.color.common_dark_gray));
        });

        binding.tvList.setOnClickListener(view -> {
            binding.main.setVisibility(View.GONE);
            binding.reservationSwipeRefresh.setVisibility(View.VISIBLE);
            binding.tvApply.setBackgroundResource(R.drawable.round_lightblue_15r);
            binding.tvApply.setTextColor(ContextCompat.getColor(mContext, R.color.common_dark_gray));
            binding.tvList.setBackgroundResource(R.drawable.round_maincolor_15r);
            binding.tvList.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));

            // The list is reloaded from the server each time this tab is tapped. applyReservation
            // also triggers this listener after a successful submit.
            getReservationList();
        });

        binding.textServiceid.setOnClickListener(view -> {
            Intent in = new Intent(mContext, StoreListActivity.class);
            in.putExtra("action", "Reserve");
            // Only RESULT_OK with non-null data replaces the store; a cancelled pick leaves the
            // current store and form untouched.
            activityLauncher.launch(in, result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        //把目前store回傳回來
                        storeSummary = (StoreSummary) data.getSerializableExtra("store");
                        binding.textServiceid.setText(storeSummary.getName());

                        // Free hours depend on the store, so the date, hour and type are reset,
                        // and business_hours is emptied so the hour picker reports no slots until
                        // a new date is picked.
                        binding.textDate.setText("");
                        binding.tvHours.setText("");
                        binding.tvType.setText("");

                        business_hours.clear();
                    }
                }
            });
        });

        binding.tvSend.setOnClickListener(view -> {
            performCheck();
        });


        // The camera icon always goes through the permission check; the upload dialog opens only
        // from there.
        binding.iconCam.setOnClickListener(view -> {
            CheckPermission();
        });

        binding.tvHours.setOnClickListener(view -> {
            initHourPicker(view, binding.tvHours.getText().toString());
        });

        binding.tvType.setOnClickListener(view -> {
            initTypePicker(view, binding.tvType.getText().toString());
        });

        binding.reservationSwipeRefresh.setColorSchemeResources(
                R.color.main_color,
                R.color.common_red
        );
        binding.reservationSwipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once, because getReservationList shows its own
            // progress dialog during the reload.
            binding.reservationSwipeRefresh.setRefreshing(false);
            getReservationList();
        });
    }


    /**
     * Opens a date-only picker limited to the range from tomorrow to one month ahead. For example,
     * opened on the 10th, the earliest date is the 11th and the latest is the 10th of next month.
     */
    private void initTimePicker(
            TextView view,
            String selected,
            int f//決定選那次的日期
    ) {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.DAY_OF_YEAR, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);

        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy/MM/dd");
        Calendar calendar = Calendar.getInstance();
        try {
            // Parses the field's slash-format text to preselect it. When the field is empty or
            // doesn't parse, the exception is printed and the calendar stays at the current time.
            calendar.setTime(simpleDateFormat.parse(selected));//給預設值給日期
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The chosen date is handed to getTimePickerData together with the target view and the
        // mode flag.
        TimePickerView pvTime=new TimePickerBuilder(this, (date, v) -> {
            getTimePickerData(view, f, date);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText("確定")
                .setLineSpacingMultiplier(2f)
                .setRangDate(startDate, endDate)
                .setDate(calendar)
                .isDialog(true)
                .setTitleBgColor(getColor(R.color.common_white))
                .build();

        // In dialog mode the picker is restyled to span the full width at the bottom of the
        // screen, with a slide animation and a light dim behind it.
        Dialog mDialog = pvTime.getDialog();
        if(mDialog !=null){
            FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin=0;
            params.rightMargin=0;
            // Zero side margins together with MATCH_PARENT width make the wheel container fill the
            // dialog edge to edge.
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow=mDialog.getWindow();
            if(dialogWindow !=null){
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改動畫樣式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部顯示
                dialogWindow.setDimAmount(0.3f);//窗口意外區域變暗值
            }
        }
        pvTime.show();
    }


    /**
     * Always writes the slash-formatted date into the view; only mode 0 also stores it in setDate,
     * clears the chosen hour and asks for the new day's hours.
     */
    private void getTimePickerData(TextView view, int f, Date date1) {
        view.setText(getTime(date1));
        if (f == 0) {
            setDate = date1;
            binding.tvHours.setText("");
            if (storeSummary != null) {
                // The fetch is asynchronous, and business_hours is replaced only when it answers.
                // A previously chosen hour is cleared as soon as the date changes.
                getReservationHours(storeSummary.getId(), sdf.format(setDate));
            }
        }
    }

    //寫一段方法讓他解析成文字
    private String getTime(Date date) {
        // This local formatter hides the static dash-format sdf. The slash format it produces is
        // what initTimePicker parses back and what performCheck submits as the date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(date);
    }

    /**
     * Builds the plate list from MotoHelper in the same order as the MotoInfo list, so the picker
     * index maps straight back to a plate.
     */
    private void initMotorPicker(View view, String selected) {
        List<MotoInfo> motoInfoList = MotoHelper.getMotoInfoList();
        final List<String> PlateList = new ArrayList<>();
        for (MotoInfo motoInfo : motoInfoList) {
            PlateList.add(motoInfo.getPlate());
        }

        int default_idx = 0;
        if (!selected.equals("")) {
            // indexOf gives -1 when the field's text is not one of the listed plates, and that
            // value is passed on as the default selection.
            default_idx = PlateList.indexOf(selected);
        }

        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                (options1, option2, options3, v) -> {
                    String selectStr = PlateList.get(options1);
                    ((TextView) view).setText(selectStr);
                })
                .setSubmitText("確定")
                .build();
        pvOptions.setPicker(PlateList);
        pvOptions.setSelectOptions(default_idx);
        pvOptions.show();
    }

    /**
     * The checks run in order: store chosen, date chosen, then at least one free hour. The hours
     * arrive asynchronously, so tapping before the response comes back shows the no-slots message.
     */
    private void initHourPicker(View view, String selected) {
        if (storeSummary == null) {
            Util.showCommonDialog(this, getString(R.string.g_hint), "請先選擇店家", null);
            return;
        }

        if (binding.textDate.getText().toString().equals("")) {
            Util.showCommonDialog(this, getString(R.string.g_hint), "請選擇日期", null);
            return;
        }

        if (business_hours.size() <= 0) {
            Util.showCommonDialog(this, getString(R.string.g_hint),
                    binding.textDate.getText().toString() + " 無可預約時段", null);
            return;
        }

        int default_idx = 0;
        if (!selected.equals("")) {
            default_idx = business_hours.indexOf(selected);
        }

        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                (options1, option2, options3, v) -> {
                    // The callback indexes business_hours as it stands when the picker is
                    // confirmed, the same list the picker was built from.
                    String selectStr = business_hours.get(options1);
                    ((TextView) view).setText(selectStr);
                })
                .setSubmitText("確定")
                .build();
        pvOptions.setPicker(business_hours);
        pvOptions.setSelectOptions(default_idx);
        pvOptions.show();
    }

    /**
     * Five fixed service types; the chosen label text itself is later sent as the reservation
     * type.
     */
    private void initTypePicker(View view, String selected) {
        List<String> typeList = new ArrayList<>();
        typeList.add("基本保養");
        typeList.add("車輛維修");
        typeList.add("里程保養(大保養)");
        typeList.add("改裝服務");
        typeList.add("其他(請再填寫在狀況描述)");

        int default_idx = 0;
        if (!selected.equals("")) {
            default_idx = typeList.indexOf(selected);
        }

        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                (options1, option2, options3, v) -> {
                    String selectStr = typeList.get(options1);
                    ((TextView) view).setText(selectStr);
                })
                .setSubmitText("確定")
                .build();
        pvOptions.setPicker(typeList);
        pvOptions.setSelectOptions(default_idx);
        pvOptions.show();
    }


    /**
     * Passes only the plate, never a store, so a screen opened this way starts with the store
     * field empty.
     */
    public static void launch(Context context, String plate) {
        Intent intent = new Intent(context, GarageReservationActivity2.class);
        intent.putExtra(PLATE, plate);
        context.startActivity(intent);
    }

    /**
     * Reads every field, then appends one line for each missing value so that a single dialog
     * lists all problems at once. The description is optional, and the request goes out only when
     * nothing was appended.
     */
    private void performCheck() {
        String strPlate = binding.tvPlate.getText().toString();
        String strMile = binding.textMileage.getText().toString();
        String strDescription = binding.textDescription.getText().toString();
        String strDate = binding.textDate.getText().toString();
        String strTime = binding.tvHours.getText().toString();
        String strTimeType = binding.tvType.getText().toString();

        String strWord = "";
        if (TextUtils.isEmpty(strPlate)) {
            strWord += "請選擇車牌\n";
        }
        if (storeSummary == null) {
            strWord += "請選擇門市\n";
        }
        if (TextUtils.isEmpty(strDate)) {
            strWord += "請確認日期\n";
        }
        if (TextUtils.isEmpty(strTime)) {
            strWord += "請選擇時段\n";
        } else {
            // Keeps the first five characters of the chosen slot label, so a label such as
            // "09:00-09:30" is sent as "09:00".
            strTime = strTime.substring(0, 5);
        }

        if (TextUtils.isEmpty(strTimeType)) {
            strWord += "請選擇服務項目\n";
        }

        if (TextUtils.isEmpty(strMile)) {
            strWord += "請填寫里程\n";
        }

        if (TextUtils.isEmpty(strWord)) {
            // storeSummary is non-null here, because a null store would have added a line to
            // strWord.
            applyReservation(strPlate, storeSummary.getId(), strDate, strTime,
                    strMile, strDescription, strTimeType);
        } else {
            Util.showCommonDialog(this, getString(R.string.g_hint), strWord, null);
        }
    }

    /**
     * Shows a progress dialog, posts the form together with the current base64Upload, and hands
     * both callbacks to the UI thread before touching any views.
     */
    private void applyReservation(String plate, String store_id, String date,
                                  String time, String mile, String description
            , String type) {
        showProgressDialog();
        ApiHelper.ApplyReservation(
                mContext,
                plate,
                store_id,
                date,
                time,
                mile,
                description,
                base64Upload,
                type,
                new Callback<EmptyResultsResponse>() {
                    @Override
                    public void onResponse(EmptyResultsResponse res) {
                        mContext.runOnUiThread(() -> {
                            dismissProgressDialog();
                            if (res != null) {
                                // Shows the server's RM message; closing the dialog clicks the
                                // list tab, which reloads and shows the reservations. A null
                                // response only dismisses the progress dialog.
                                Util.showCommonDialog(mContext, "訊息", res.getRM(),
                                        view
                                                -> binding.tvList.performClick());
                            }
                        });
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable ex) {
                        mContext.runOnUiThread(() -> {
                            dismissProgressDialog();
                            // Drops the RuntimeException class prefix so that only the message
                            // text reaches the user.
                            Util.showCommonDialog(mContext, "訊息",
                                    ex.toString().replace("java.lang.RuntimeException: ", "")
                                    , view -> {
                                    });
                        });
                    }

                }
        );
    }

    /**
     * On success business_hours is replaced by the response's list, even when that list is empty.
     * On failure an error dialog is shown, and the list and the chosen hour are cleared.
     */
    private void getReservationHours(String store_id, String date) {

        ApiHelper.ReservationHours(mContext, store_id, date, new Callback<MaintenanceHourResponse>() {
            @Override
            public void onResponse(MaintenanceHourResponse res) {
                mContext.runOnUiThread(() -> {
                    if (res != null) {
                        business_hours = res.getData().getBusiness_hours();
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Throwable ex) {
                mContext.runOnUiThread(() -> {
                    Util.showCommonDialog(GarageReservationActivity2.this, getString(R.string.g_hint), ex.getMessage(), null);
                    business_hours.clear();
                    binding.tvHours.setText("");
                });
            }
        });

    }

    /**
     * Checks a yyyy-MM-dd string against a window from one day ago to one month ahead and toasts
     * the reason for a rejection. At 15:00 the lower bound is yesterday at 15:00, so today's
     * midnight passes and yesterday's midnight fails.
     */
    private boolean checkDate(String date) {
        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        c.add(Calendar.MONTH, 1);// 一个月后
        Date endDay = c.getTime();

        Calendar b = Calendar.getInstance();
        b.setTime(today);
        b.add(Calendar.DATE, -1);// 一天前
        Date startDay = b.getTime();

        if (TextUtils.isEmpty(date)) {
            Toast("請選擇日期");
            return false;
        } else if (stringToDate(date).getTime() > endDay.getTime()) {
            Toast("請選擇一個月內日期");
            return false;
        } else if (stringToDate(date).getTime() < startDay.getTime()) {
            Toast("請選擇未來日期");
            return false;
        }
        return true;
    }

    /**
     * Platform date dialog that writes a dash-format date, validates it with checkDate and then
     * fetches hours when a store is set. Unlike initTimePicker, it leaves setDate unchanged.
     */
    public void initDatePicker() {

        final Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                mContext,
                R.style.MyDatePickerTheme,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    // monthOfYear is zero-based, so month index 2 and day 5 produce "-03-05".
                    String data = year1 + "-"
                            + String.format(Locale.getDefault(), "%02d", (monthOfYear + 1))
                            + "-" + String.format(Locale.getDefault(), "%02d", dayOfMonth);
                    binding.textDate.setText(data);

                    if (checkDate(data)) {
                        if (storeSummary != null) {
                            getReservationHours(storeSummary.getId(), data);
                        }
                    }
                },
                year,
                month,
                day
        );

        Calendar c = Calendar.getInstance();
        // Adding zero months keeps the current moment, so the earliest selectable day is today.
        c.add(Calendar.MONTH, 0);
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());

        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.MONTH, 1);
        datePickerDialog.getDatePicker().setMaxDate(c1.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Returns null when the text does not match yyyy-MM-dd; the exception is only printed.
     */
    public Date stringToDate(String string) {
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * A method named Toast does not clash with the widget class, because Java keeps method and
     * type names apart, so Toast.makeText still refers to the class.
     */
    private void Toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    //上傳愛車照片
    private void btnUpload() {
        // Lists the two photoOptions labels, and the tapped index picks between the camera and the
        // gallery.
        new AlertDialog.Builder(mContext)
                .setTitle("上傳愛車圖片")//窗口标题
                .setItems(photoOptions, (dialogInterface, i) -> {
                    Intent imageIntent = new Intent();
                    switch (i) {
                        case 0:
                            takePhoto();
                            break;
                        case 1:
                            selectPhoto();
                            break;
                        default:
                            break;
                    }
                })
                .create().show();
    }

    /**
     * A null uri skips everything. Otherwise the picture is downsampled and compressed, shown in
     * motorPic and encoded into base64Upload, while a read error leaves the previous photo and
     * upload in place.
     */
    private void takePhoto() {
        takePictureLauncher.launch(uri -> {
            if (uri != null) {
                try {
                    Bitmap imgBtm = getBitmapFormUri(mContext, uri);
                    if (imgBtm != null) {
                        binding.motorPic.setImageBitmap(imgBtm);

                        base64Upload = bitmapToBase64(imgBtm);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same path as takePhoto for a gallery image, with the encoding done before the preview. The
     * two other callbacks passed to the launcher have empty bodies.
     */
    private void selectPhoto() {
        getContentLauncher.launchForImage(
                uri -> {
                    if (uri != null) {
                        try {
                            Bitmap originalBtm = getBitmapFormUri(mContext, uri);
                            if (originalBtm != null) {
                                base64Upload = bitmapToBase64(originalBtm);
                                binding.motorPic.setImageBitmap(originalBtm);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                },
                result -> {
                },
                () -> {
                });
    }

    //壓縮圖片
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws FileNotFoundException, IOException {

        // First pass reads only the image bounds; with inJustDecodeBounds set, no pixels are
        // allocated.
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;               //optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;   //optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // The decoder reports -1 for both sizes when it cannot read the image header, and null is
        // then returned without a second decode.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        //图片分辨率以480x480为标准
        float hh = 480f;//这里设置高度为480f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Scales by the longer side against 480. A 2000x1500 image gives be = (int)(2000 / 480) =
        // 4, about 500x375. Square images are scaled by their width.
        if (originalWidth >= originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        // Keeps the sample size at least 1, the value the decoder treats as full size.
        if (be <= 0) {
            be = 1;
        }
        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // The decoder applies inSampleSize in powers of two, rounding down, so a requested 3
        // decodes at half size.
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true; //optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // The first stream was read to its end for the bounds, so the uri is opened again for the
        // real decode.
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return compressImage(bitmap);//再进行质量压缩
    }

    /**
     * Re-encodes as JPEG at falling quality until the byte count, divided by 1024 with integer
     * division, is at most 100, then decodes the bytes back into a Bitmap. The returned pixels
     * keep the JPEG artefacts, but its memory size depends only on its dimensions.
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // The first pass re-encodes at quality 100, the same as the initial encode; later passes
        // use 90, 80 and so on. Integer division means 100 KB plus up to 1023 bytes already stops
        // the loop.
        while (baos.toByteArray().length / 1024 > 100) {    //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();      //重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;     //每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }

    /**
     * Maps the EXIF orientation tag of the file at path to 90, 180 or 270 degrees, and returns 0
     * for any other orientation or when the file can't be read.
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
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Falls back to the original bitmap when rotation runs out of memory. The source is recycled
     * only when a new bitmap was made, so callers must use the returned bitmap from then on.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;

        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError ignored) {

        }
        if (returnBm == null) {
            returnBm = bm;
        }
        // createBitmap can hand back the same object, as it can for a 0-degree matrix, and in that
        // case the bitmap must not be recycled.
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }

    /**
     * PNG is lossless, so the quality value is ignored. Base64.DEFAULT wraps the output with line
     * breaks every 76 characters.
     */
    private String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }


    /**
     * Requests only the permissions still missing, all with request code 100. The upload dialog
     * opens only when both are already granted (storage counts as granted from Android 10 on), and
     * after granting the user taps the icon again.
     */
    private void CheckPermission() {
        boolean hasCamera = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        // From Android 10 (Q) on, storage is treated as granted without any check, so only the
        // camera permission can block the dialog there.
        boolean hasSDCard = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!hasCamera && !hasSDCard) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else if (!hasCamera) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
        } else if (!hasSDCard) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            btnUpload();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StringBuilder permissionResult = new StringBuilder();

        // The two lengths handled match the arrays CheckPermission can request; any other length,
        // such as an empty result, does nothing.
        switch (permissions.length) {
            case 1:

                if (permissions[0].equals(Manifest.permission.CAMERA)) {
                    permissionResult.append("相機權限");
                } else {
                    permissionResult.append("儲存權限");
                }
                // With a single permission, only the granted marker is added; there is no "not
                // granted" text in this branch.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionResult.append("已取得");
                }
                break;
            case 2:
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.CAMERA)) {
                        permissionResult.append("相機權限");
                    } else {
                        permissionResult.append("儲存權限");
                    }
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        permissionResult.append("已取得");
                    } else {
                        permissionResult.append("未取得");
                    }
                    if (i < permissions.length - 1) {
                        permissionResult.append("\n");
                    }
                }
                break;
        }
    }

    /**
     * Shows a progress dialog, fetches the reservations and then moves the results to the UI
     * thread.
     */
    private void getReservationList() {
        showProgressDialog();
        ApiHelper.ReservationList(mContext, new Callback<List<MaintenanceList>>() {
            @Override
            public void onResponse(List<MaintenanceList> res) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // An empty result replaces the previous rows too.
                    if (res != null) {
                        //嘗試顯示資料
                        Log.i("546645640", res.size() + " ");
                        // A new adapter is built for each response rather than updating the one
                        // already in place.
                        GarageReservationListAdapter adapter = new GarageReservationListAdapter(res, mContext);
                        binding.reservationRecyclerView.setAdapter(adapter);
                    }
                    });
            }

            @Override
            public void onFailure(int statusCode, Throwable ex) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // Errors close the progress dialog and show the exception text without its
                    // RuntimeException prefix; the list keeps its previous rows.
                    Util.showCommonDialog(mContext, "訊息", ex.toString().replace("java.lang.RuntimeException: ", "")
                            , view -> {
                            });
                });
            }
        });
    }


}
