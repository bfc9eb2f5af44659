/*
 * Lets the user add a new fuel record or edit or delete an existing one for a vehicle, then sends
 * the result to the backend through ApiHelper. The mode, the record and the plate number come from
 * the launching Intent and decide which buttons appear and which API call Save makes. A fuel price
 * feed in XML is fetched on start; its rows fill the per-litre price, and that price links the
 * cost and litre fields when one of them loses focus. Date and fuel grade come from pickers, and
 * in ADD mode a receipt scan can fill the form. On any successful server reply the screen finishes
 * with RESULT_OK.
 */
package com.ixvovo.ymtrevsapp.Activity.RuelRecord;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.ScanActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.api.MotorService;
import com.ixvovo.ymtrevsapp.databinding.ActivityEditFuelRecordBinding;
import com.ixvovo.ymtrevsapp.model.backend.consumption.AddFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.Dataset;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordInfo;
import com.ixvovo.ymtrevsapp.model.backend.consumption.Table;
import com.ixvovo.ymtrevsapp.model.backend.consumption.UpdateFuelReserveBody;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class EditFuelRecordActivity extends BaseActivity<ActivityEditFuelRecordBinding> {
    /**
     * Mode passed in the "fuelType" extra; it picks the title, the button set, the save call and
     * whether the price feed overwrites the fuel grade.
     */
    public enum FuelType {
        ADD,
        EDIT
    }

    /**
     * Static, so all instances share it; each onCreate overwrites it from its own Intent before
     * anything reads it.
     */
    public static FuelType fuelType;

    /**
     * Price rows from the fuel price feed; null until getFuelPrice gets a response, and both the
     * type picker and the price label check for that.
     */
    List<Table> FuelItems;
    Date now;
    /**
     * Per-litre price as text, sent with the record and parsed for the cost/litre conversion. ADD
     * mode starts it at "0"; EDIT mode starts it from the loaded record.
     */
    String fuel_price;
    String fuel_record_id;
    String plate_number;
    /**
     * Scratch values for the focus listeners; they are reset on every focus change and hold no
     * state between edits.
     */
    double fuelPrice;
    double cost;
    double liter;

    FuelRecordInfo fuelRecordInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The extras bundle must exist. EDIT mode also needs "fuelRecordInfo", since initView
        // reads its price without a null check.
        fuelType = (FuelType) extras.getSerializable("fuelType");
        fuelRecordInfo = (FuelRecordInfo) extras.getSerializable("fuelRecordInfo");
        plate_number = extras.getString("plate_number");
        initView();
        // This runs after initView. In ADD mode a late price response fills in the 92 price.
        getFuelPrice();
    }


    private void initView() {
        if (fuelType == FuelType.ADD) {
            setTitle("新增油耗紀錄", false);
            binding.btnDelete.setVisibility(View.GONE);
            binding.btnScan.setVisibility(View.VISIBLE);
            fuel_price = "0";
            setNowDate();

            binding.btnSave.setText("新增油耗");
            binding.btnScan.setOnClickListener(v -> {
                insertScanData();
            });
        } else if (fuelType == FuelType.EDIT) {
            setTitle("編輯油耗紀錄", false);
            binding.btnDelete.setVisibility(View.VISIBLE);
            binding.btnScan.setVisibility(View.GONE);
            // EDIT mode shows the stored price, so a later feed response doesn't change the price
            // of an old record.
            fuel_price = fuelRecordInfo.getFuel_price();
            binding.tvTypePrice.setText("$ " + fuel_price + " 元/公升");

            binding.btnSave.setText("編輯油耗");
            binding.btnDelete.setOnClickListener(v -> Util.showTwoBtnCommonDialog(this,
                    getString(R.string.g_hint),
                    "確定刪除此油耗紀錄?",
                    getString(R.string.g_cancel),
                    getString(R.string.delete),
                    null,
                    view -> {
                        // The lambda reads fuel_record_id when the dialog is confirmed, not here,
                        // so the assignment further down is already in place by then.
                        deleteFuelRecord(fuel_record_id);
                    }));
        }


        // Runs in both modes. An ADD launch that still passes a record would overwrite the date
        // set by setNowDate.
        if (fuelRecordInfo != null) {
            fuel_record_id = fuelRecordInfo.getFuelrecord_id();
            binding.tvDate.setText(fuelRecordInfo.getFuel_date());
            binding.etCost.setText(fuelRecordInfo.getCostFormat());
            binding.tvType.setText(fuelRecordInfo.getFuel_type());
            binding.etLiter.setText(fuelRecordInfo.getFuelliter());
            binding.etKm.setText(fuelRecordInfo.getTotal_KM());
        }

        binding.tvDate.setOnClickListener(view -> initTimePicker(view, binding.tvDate.getText().toString()));
        binding.tvType.setOnClickListener(view -> initTypePicker(view, binding.tvType.getText().toString()));

        binding.btnSave.setOnClickListener(view -> {
            editFuelRecordCheck();
        });
        binding.etCost.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (fuelType == FuelType.ADD || fuelType == FuelType.EDIT) {
                        fuelPrice = Double.parseDouble(fuel_price);


                        // Fills litres only when litres is empty and a positive price is known, so
                        // values the user typed are never replaced. Example: cost 300 at price 30
                        // gives round(1000) / 100 = 10.0, shown as "10.0".
                        if (!binding.etCost.getText().toString().equals("") && binding.etLiter.getText().toString().equals("") && fuelPrice > 0) {
                            cost = Double.parseDouble(binding.etCost.getText().toString());
                            binding.etLiter.setText(String.valueOf((double) Math.round(cost / fuelPrice * 100) / 100));
                        }
                    }
                }
            }
        });
        binding.etLiter.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    if (fuelType == FuelType.ADD || fuelType == FuelType.EDIT) {
                        fuelPrice = Double.parseDouble(fuel_price);


                        // The mirror case: fills cost only when cost is empty. Math.round returns
                        // a long, so dividing by 100 drops the remainder before the int cast.
                        // Example: 10 L at 30.5 gives 30500 / 100 = 305; 10.02 L at 30.5 gives
                        // round(30561) / 100 = 305.
                        if (binding.etCost.getText().toString().equals("") && !binding.etLiter.getText().toString().equals("") && fuelPrice > 0) {
                            liter = Double.parseDouble(binding.etLiter.getText().toString());
                            binding.etCost.setText(String.valueOf((int) (Math.round(liter * fuelPrice * 100) / 100)));
                        }
                    }
                }
            }
        });
    }

    //  隱藏系統鍵盤
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a tap outside the focused field hides the keyboard
        // before the gesture goes on.
        final int action = ev.getAction();
        //如果當前事件是觸摸事件
        if (action == MotionEvent.ACTION_DOWN) {
            //獲取當前焦點對象
            View focusView = getCurrentFocus();
            //判斷當前焦點是否是編輯框
            if (focusView instanceof EditText) {
                //獲取編輯框的矩形範圍
                Rect rect = new Rect();
                focusView.getGlobalVisibleRect(rect);
                //觸摸的點是否在編輯框的範圍內
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    //清除焦點
                    focusView.clearFocus();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tapped view still gets the touch after focus is
        // cleared.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Offers the three grades "92", "95" and "98". Picking one sets the shown price from the first
     * feed row whose name contains the grade, then writes the grade into the tapped TextView.
     */
    private void initTypePicker(View view, String text) {
        String[] stringArray = "92,95,98".split(",");
        List<String> customtype = new ArrayList<>(Arrays.asList(stringArray));
        int selectedIndex = 0;
        if (!text.equals("")) {
            selectedIndex = customtype.indexOf(text);
        }

        // The loop does not break, so if several row names contain the grade the last match sets
        // fuel_price.
        OptionsPickerView<String> OptionsPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            String typeName = customtype.get(options1);
            if (FuelItems != null && FuelItems.size() > 0) {
                for (Table table : FuelItems) {
                    if (table.name.contains(typeName)) {
                        binding.tvTypePrice.setText("$ " + table.price + " 元/公升");
                        this.fuel_price = table.price;
                    }
                }
            } else {
                binding.tvTypePrice.setText("無法取得油價");
            }
            ((TextView) view).setText(typeName);
        })
                .build();

        OptionsPicker.setPicker(customtype);
        OptionsPicker.setSelectOptions(selectedIndex);
        OptionsPicker.show();
    }

    /**
     * Same picker and price lookup as initTypePicker.
     */
    private void initTypePicker2(View view, String text) {
        String[] stringArray = "92,95,98".split(",");
        List<String> customtype = new ArrayList<>(Arrays.asList(stringArray));
        int selectedIndex = 0;
        if (!text.equals("")) {
            selectedIndex = customtype.indexOf(text);
        }

        OptionsPickerView<String> OptionsPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            String typeName = customtype.get(options1);
            if (FuelItems != null && FuelItems.size() > 0) {
                for (Table table : FuelItems) {
                    if (table.name.contains(typeName)) {
                        binding.tvTypePrice.setText("$ " + table.price + " 元/公升");
                        this.fuel_price = table.price;
                    }
                }
            } else {
                binding.tvTypePrice.setText("無法取得油價");
            }
            ((TextView) view).setText(typeName);
        })
                .build();

        OptionsPicker.setPicker(customtype);
        OptionsPicker.setSelectOptions(selectedIndex);
        OptionsPicker.show();
    }

    /**
     * Date picker limited to the last ten years up to now. The chosen date replaces the field
     * through getTime, so a time part is added.
     */
    private void initTimePicker(View view, String text) {
        Calendar startDate = Calendar.getInstance();
        // startDate and endDate are read when the builder is set up, so the range is fixed at the
        // moment the picker opens.
        startDate.add(Calendar.YEAR, -10);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // An empty field opens the picker on today. If the text does not start with "yyyy-MM-dd",
            // the exception is swallowed and selectedDate stays at the current time.
            if (text.equals(""))
                selectedDate = endDate;
            else
                selectedDate.setTime(sdf.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 時間選擇器
        TimePickerView pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            ((TextView) view).setText(getTime(date));
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText("確定")
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(startDate, endDate)// 可顯示的日期範圍
                .setDate(selectedDate)// 當前被選中的日期
                .isDialog(true) //是否顯示為對話框樣式
                .setTitleBgColor(getColor(R.color.common_white))
                .build();

        // The dialog exists because isDialog(true) is set. Its container is stretched to full
        // width and anchored at the bottom with a slide animation and light dimming, like a bottom
        // sheet.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();

            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改動畫樣式
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvCustomTime.show();
    }

    /**
     * Every date written by this screen goes through this format, so the field holds "yyyy-MM-dd
     * HH:mm:ss". initTimePicker reads only the leading date part back.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * Collects every missing field into one newline-separated message, so the user sees all
     * problems in a single dialog. Only a fully filled form reaches the API call for the current
     * mode.
     */
    public void editFuelRecordCheck() {
        String error_text = "";

        if (TextUtils.isEmpty(binding.tvDate.getText())) {
            error_text += "請選擇日期\n";
        }
        if (TextUtils.isEmpty(binding.tvType.getText())) {
            error_text += "請選擇油品\n";
        }
        if (TextUtils.isEmpty(binding.etCost.getText())) {
            error_text += "請輸入消費金額\n";
        }
        if (TextUtils.isEmpty(binding.etLiter.getText())) {
            error_text += "請輸入加油量\n";
        }
        if (TextUtils.isEmpty(binding.etKm.getText())) {
            error_text += "請輸入里程\n";
        }
        // Checked only in ADD mode. Because initView sets "0" in that mode, this passes even when
        // the feed never answered.
        if (TextUtils.isEmpty(fuel_price) && fuelType == FuelType.ADD) {
            error_text += "無法取得油價\n";
        }
        if (TextUtils.isEmpty(error_text)) {

            if (fuelType == FuelType.ADD) {
                addFuelRecord(plate_number,
                        binding.tvDate.getText().toString(),
                        binding.tvType.getText().toString(),
                        fuel_price,
                        binding.etCost.getText().toString(),
                        binding.etLiter.getText().toString(),
                        binding.etKm.getText().toString());
            } else if (fuelType == FuelType.EDIT) {
                // Logs each value before the update call.
                Log.e("fuelrecord_id", fuel_record_id);
                Log.e("fuel_date", binding.tvDate.getText().toString());
                Log.e("fuel_type", binding.tvType.getText().toString());
                Log.e("fuelprice", fuel_price);
                Log.e("cost", binding.etCost.getText().toString());
                Log.e("fuelliter", binding.etLiter.getText().toString());
                Log.e("km", binding.etKm.getText().toString());
                updateFuelRecord(fuel_record_id,
                        binding.tvDate.getText().toString(),
                        binding.tvType.getText().toString(),
                        fuel_price,
                        binding.etCost.getText().toString(),
                        binding.etLiter.getText().toString(),
                        binding.etKm.getText().toString());
            }
        } else {
            Util.showCommonDialog(this, getString(R.string.g_hint), error_text, null);
        }
    }

    /**
     * Builds the add body from the form strings as they are, with no numeric parsing, and posts
     * it. The server's reply text is shown in a dialog either way.
     */
    public void addFuelRecord(String plate_number, String fuel_date, String fuel_type, String fuel_price, String cost, String liter, String km) {
        AddFuelReserveBody addFuelReserveBody = new AddFuelReserveBody(plate_number, fuel_date, fuel_type, fuel_price, cost, liter, km);

        Log.i("4564665", addFuelReserveBody.toString());
        ApiHelper.addFuelRecord(mContext, addFuelReserveBody, new Callback<String>() {

            @Override
            public void onResponse(String value) {
                // Dialogs are posted to the UI thread whatever thread the callback runs on.
                // Closing the success dialog returns RESULT_OK so the caller can refresh.
                runOnUiThread(() -> Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), value, view -> {

                    Intent i = new Intent();
                    setResult(RESULT_OK, i);
                    finish();
                }));
            }

            @Override
            public void onFailure(int errCode, Throwable t) {
                // On failure the screen stays open with the form intact, so the user can retry.
                runOnUiThread(() -> Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), t.getMessage(), null));
            }
        });

    }

    /**
     * Same flow as addFuelRecord, but keyed by the record id instead of the plate number.
     */
    public void updateFuelRecord(String fuelrecord_id, String fuel_date, String fuel_type, String fuel_price, String cost, String liter, String km) {
        UpdateFuelReserveBody updateFuelReserveBody = new UpdateFuelReserveBody(fuelrecord_id, fuel_date, fuel_type, fuel_price, cost, liter, km);

        ApiHelper.updateFuelRecord(mContext, updateFuelReserveBody, new Callback<String>() {

            @Override
            public void onResponse(String value) {
                runOnUiThread(() -> Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), value, view -> {

                    Intent i = new Intent();
                    setResult(RESULT_OK, i);
                    finish();
                }));
            }

            @Override
            public void onFailure(int errCode, Throwable t) {
                runOnUiThread(() -> Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), t.getMessage(), null));
            }
        });

    }

    /**
     * Needs only the record id. Success and failure are handled like the save calls.
     */
    public void deleteFuelRecord(String fuelrecord_id) {
        ApiHelper.deleteFuelRecord(mContext, fuelrecord_id, new Callback<String>() {

            @Override
            public void onResponse(String value) {
                runOnUiThread(() -> Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), value, view -> {

                    Intent i = new Intent();
                    setResult(RESULT_OK, i);
                    finish();
                }));
            }

            @Override
            public void onFailure(int errCode, Throwable t) {
                runOnUiThread(() -> Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), t.getMessage(), null));
            }
        });
    }

    /**
     * Opens the scanner in receipt mode. On RESULT_OK it copies date, cost, grade and litres into
     * the form, but leaves the mileage and the price label as they are.
     */
    private void insertScanData() {
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("receipt", true);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    binding.tvDate.setText(data.getStringExtra("date"));
                    // The cost comes back as an int extra; if it is missing, the field shows "0",
                    // not an empty string.
                    binding.etCost.setText(String.valueOf(data.getIntExtra("price", 0)));
                    binding.tvType.setText(data.getStringExtra("type"));
                    binding.etLiter.setText(data.getStringExtra("liter"));
                }

            }
        });
    }


    /**
     * Builds a one-off Retrofit client with an XML converter and fetches the price list
     * asynchronously. Retrofit delivers enqueue callbacks on the Android main thread, so
     * onResponse updates views directly.
     */
    private void getFuelPrice() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://vipmember.tmtd.cpc.com.tw/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        MotorService motorCpc = retrofit.create(MotorService.class);
        Call<Dataset> call = motorCpc.getFeuldata();
        call.enqueue(new retrofit2.Callback<Dataset>() {

            @Override
            public void onResponse(Call<Dataset> call, Response<Dataset> response) {
                // body() is null for unsuccessful HTTP responses; then nothing changes and
                // FuelItems stays null.
                Dataset input = response.body();
                if (input != null) {
                    FuelItems = input.table;


                    // Only ADD mode takes the 92 price here; EDIT mode keeps the loaded type and
                    // price. Every row whose name contains "92" is visited, so the last match wins.
                    if (FuelItems != null && FuelItems.size() > 0) {
                        if (fuelType == FuelType.ADD) {
                            for (Table table : FuelItems) {
                                if (table.name.contains("92")) {
                                    binding.tvType.setText("92");
                                    binding.tvTypePrice.setText("$ " + table.price + " 元/公升");
                                    fuel_price = table.price;
                                }
                            }
                        }
                    } else {
                        binding.tvTypePrice.setText("無法取得油價");
                    }
                }

            }

            @Override
            public void onFailure(Call<Dataset> call, Throwable t) {
                // A network or parse failure leaves FuelItems null, so the type picker later shows
                // the unavailable message too.
                Log.d("fuelxml", "onFailure: 失败" + t.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvTypePrice.setText("無法取得油價");
                    }
                });

            }
        });
    }

    /**
     * Formats the current time to the minute and parses it back, so the seconds are dropped;
     * getTime then shows them as ":00".
     */
    private void setNowDate() {
        SimpleDateFormat sdfnow = new SimpleDateFormat("yyyy-MM-dd kk:mm");
        String dateString = sdfnow.format(new Date());

        now = null;
        try {
            now = sdfnow.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Stays null only if the parse failed, in which case the date field keeps its current
        // text.
        if (now != null) {
            binding.tvDate.setText(getTime(now));
        }
    }
}
