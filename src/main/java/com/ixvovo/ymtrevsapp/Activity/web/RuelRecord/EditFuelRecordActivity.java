/*
 * Lets the user add a new fuel-up record for a vehicle or edit or delete an existing one, choosing
 * the mode from the launching intent's extras. initView fills the form and wires its listeners,
 * and getFuelPrice fetches current prices per fuel grade as XML into FuelItems. The cost, liter
 * and unit-price fields are linked through the shared fuel_price string: once a price is known,
 * leaving the cost or liter field fills in the other one. Saving validates every field and then
 * sends an add or update request. Any successful add, update or delete returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.ixvovo.ymtrevsapp.Activity.web.RuelRecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import java.text.DecimalFormat;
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
     * Set only by setNowDate in ADD mode, to the current time truncated to whole seconds.
     */
    Date now;
    /**
     * Static, so it is shared by every instance and reassigned from the extras on each onCreate;
     * the listeners read it later to pick ADD or EDIT behaviour.
     */
    public static FuelType fuelType;
    FuelRecordInfo fuelRecordInfo;

    public enum FuelType {
        ADD,
        EDIT
    }

    String plate_number;
    String fuel_record_id;
    /**
     * Current unit price as text, shared by the focus listeners, the type picker and the price
     * fetch; whichever of them ran last decides its value.
     */
    String fuel_price;
    String edit_fuel_price;
    /**
     * Scratch values that the cost and liter focus listeners parse into before they compute the
     * other field.
     */
    double fuelPrice;
    double cost;
    double liter;

    /**
     * Price rows from the XML fetch; null until getFuelPrice gets a response with a body, so the
     * type picker can run before prices arrive.
     */
    List<Table> FuelItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The extras must carry fuelType, and in EDIT mode also a non-null fuelRecordInfo, because
        // initView reads its price without a null check.
        fuelType = (FuelType) bundle.getSerializable("fuelType");
        fuelRecordInfo = (FuelRecordInfo) bundle.getSerializable("fuelRecordInfo");
        plate_number = bundle.getString("plate_number");
        // initView runs before the price fetch, so a fetched price can overwrite the fuel_price
        // that initView set.
        initView();
        getFuelPrice();
    }

    private void initView() {

        if (fuelType == FuelType.ADD) {
            setTitle("新增油耗紀錄3", false);
            binding.btnDelete.setVisibility(View.GONE);
            binding.btnScan.setVisibility(View.VISIBLE);
            // A price of "0" keeps both focus listeners from deriving values until a real price
            // comes from the fetch, the picker or the price field.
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
            fuel_price = fuelRecordInfo.getFuel_price();
            binding.tvTypePrice.setText("$ " + fuel_price + " 元/公升");
            binding.etOilprice.setText(fuel_price);
            binding.btnSave.setText("編輯油耗");
            binding.btnDelete.setOnClickListener(v -> {
                Util.showTwoBtnCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), "確定刪除此油耗紀錄?",
                        getString(R.string.g_cancel), getString(R.string.delete),
                        null, view -> {
                            // fuel_record_id is read at click time, so it has already been
                            // assigned from fuelRecordInfo further down in initView.
                            deleteFuelRecord(fuel_record_id);
                        });
            });
        }

        if (fuelRecordInfo != null) {
            fuel_record_id = fuelRecordInfo.getFuelrecord_id();
            binding.tvDate.setText(fuelRecordInfo.getFuel_date());
            // Removes thousands separators so the cost can later be parsed as a double, e.g.
            // "1,250" becomes "1250".
            binding.etCost.setText(fuelRecordInfo.getCostFormat().replace(",",""));
            binding.tvType.setText(fuelRecordInfo.getFuel_type());
            binding.etLiter.setText(fuelRecordInfo.getFuelliter());
            binding.etKm.setText(fuelRecordInfo.getTotal_KM());
        }

        binding.tvDate.setOnClickListener(v -> {
            initTimePicker(v, binding.tvDate.getText().toString());
        });
        binding.tvType.setOnClickListener(v -> {
            initTypePicker(v, binding.tvType.getText().toString());
        });
        binding.btnSave.setOnClickListener(v -> {
            editFuelRecordCheck();
        });

        // Copies the typed price into fuel_price when the field loses focus, so the cost and liter
        // listeners use the user's value.
        binding.etOilprice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (fuelType == FuelType.ADD || fuelType == FuelType.EDIT) {
                        fuel_price = binding.etOilprice.getText().toString();
                    }
                }
            }
        });
        // On losing focus, fills liters from cost only when liters is still empty and the price is
        // positive. For example, cost 1000 at price 30.5 gives 32.786..., which is rounded to two
        // decimals as 32.79.
        binding.etCost.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (fuelType == FuelType.ADD || fuelType == FuelType.EDIT) {
                        // An empty price is treated as 0, which skips the calculation instead of
                        // making parseDouble throw.
                        if (fuel_price.equals("")) {
                            fuel_price = "0";
                        }
                        fuelPrice = Double.parseDouble(fuel_price);
                        if (!binding.etCost.getText().toString().equals("") && binding.etLiter.getText().toString().equals("") && fuelPrice > 0) {
                            cost = Double.parseDouble(binding.etCost.getText().toString());

                            DecimalFormat df = new DecimalFormat("###");
                            binding.etLiter.setText(String.valueOf(Math.round((cost / fuelPrice) * 100) / 100.0));
                        }
                    }
                }
            }
        });
        // The reverse of the cost listener: fills cost only when cost is empty. For example, 20
        // liters at 30.5 gives 610, because Math.round drops the decimals.
        binding.etLiter.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (fuelType == FuelType.ADD || fuelType == FuelType.EDIT) {
                        if (fuel_price.equals("")) {
                            fuel_price = "0";
                        }
                        fuelPrice = Double.parseDouble(fuel_price);
                        if (binding.etCost.getText().toString().equals("") && !binding.etLiter.getText().toString().equals("") && fuelPrice > 0) {
                            liter = Double.parseDouble(binding.etLiter.getText().toString());
                            binding.etCost.setText(String.valueOf(Math.round(liter * fuelPrice)));
                        }
                    }
                }
            }
        });
    }

    private void initTypePicker(View v, String typeString) {
        // The three grade labels offered; the chosen label is matched against fetched row names by
        // substring.
        final List<String> fuelTypes = new ArrayList<>(Arrays.asList("92,95,98".split(",")));
        int pvPos = 0;
        if (!typeString.equals("")) {
            pvPos = fuelTypes.indexOf(typeString);
        }
        // On confirm, every fetched row whose name contains the chosen grade is applied in turn,
        // so the last matching row sets the shown price and fuel_price.
        OptionsPickerView pv = new OptionsPickerBuilder(EditFuelRecordActivity.this, (options1, options2, option3, v2) -> {
            String tx = fuelTypes.get(options1);
            if (FuelItems != null && FuelItems.size() > 0) {
                for (Table FuelItem : FuelItems) {
                    if (FuelItem.name.contains(tx)) {
                        binding.tvTypePrice.setText("$ " + FuelItem.price + " 元/公升");

                        if (fuelType == FuelType.ADD || fuelType == FuelType.EDIT) {
                            fuel_price = FuelItem.price;
                            binding.etOilprice.setText(fuel_price);
                        }
                    }
                }
            } else {
                // Without fetched rows the grade is still set, but fuel_price keeps its previous
                // value.
                binding.tvTypePrice.setText("無法取得油價");
            }
            ((TextView) v).setText(tx);
        }).setSubmitText("確定").build();
        pv.setPicker(fuelTypes);
        pv.setSelectOptions(pvPos);
        pv.show();
    }

    private void initTypePicker2(View v, String typeString) {
        final List<String> fuelTypes = new ArrayList<>(Arrays.asList("92,95,98".split(",")));
        int pvPos = 0;
        if (!typeString.equals("")) {
            pvPos = fuelTypes.indexOf(typeString);
        }
        OptionsPickerView pv = new OptionsPickerBuilder(EditFuelRecordActivity.this, (options1, options2, option3, v2) -> {
            String tx = fuelTypes.get(options1);
            if (FuelItems != null && FuelItems.size() > 0) {
                for (Table FuelItem : FuelItems) {
                    if (FuelItem.name.contains(tx)) {
                        binding.tvTypePrice.setText("$ " + FuelItem.price + " 元/公升");

                        fuel_price = FuelItem.price;

                    }
                }
            } else {
                binding.tvTypePrice.setText("無法取得油價");
            }
            ((TextView) v).setText(tx);
        }).setSubmitText("確定").build();
        pv.setPicker(fuelTypes);
        pv.setSelectOptions(pvPos);
        pv.show();
    }

    /**
     * The picker allows any moment from ten years ago up to now and writes the choice back in the
     * same yyyy-MM-dd HH:mm:ss text that it parses from.
     */
    private void initTimePicker(View v, String type) {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -10);
        Calendar endDate = Calendar.getInstance();
        // The current text is parsed as yyyy-MM-dd HH:mm:ss. Text in another form throws a ParseException,
        // which is caught, and the picker then opens at the current time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar nowDate = Calendar.getInstance();
        try {
            if (type.equals("")) {
                // An empty date field opens the picker at the current time, the upper end of the
                // range.
                nowDate = endDate;
            } else {
                nowDate.setTime(sdf.parse(type));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // All six date-time columns are turned on so the result includes seconds, matching the
        // format getTime writes.
        TimePickerView timePickerView = new TimePickerBuilder(this, (date, v2) ->
                ((TextView) v).setText(getTime(date)))
                .setType(new boolean[]{true, true, true, true, true, true})
                .setSubmitText("確定")
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(startDate, endDate)
                .setDate(nowDate)
                .isDialog(true)
                .setTitleBgColor(getColor(R.color.common_white))
                .build();

        Dialog dialog = timePickerView.getDialog();
        if (dialog != null) {

            // Makes the dialog content full width and anchors it to the bottom of the screen; the
            // window gravity set below keeps it there.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        timePickerView.show();
    }

    /**
     * The same pattern is used to parse in initTimePicker, so text written here can be read back
     * there.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Each empty field adds its own line to the message, so one dialog lists every missing value;
     * only when nothing is missing is a request sent.
     */
    public void editFuelRecordCheck() {
        String tip = "";
        if (TextUtils.isEmpty(binding.tvDate.getText())) {
            tip += "請選擇日期\n";
        }
        if (TextUtils.isEmpty(binding.tvType.getText())) {
            tip += "請選擇油品\n";
        }
        if (TextUtils.isEmpty(binding.etCost.getText())) {
            tip += "請輸入消費金額\n";
        }
        if (TextUtils.isEmpty(binding.etLiter.getText())) {
            tip += "請輸入加油量\n";
        }
        if (TextUtils.isEmpty(binding.etKm.getText())) {
            tip += "請輸入里程\n";
        }
        if (TextUtils.isEmpty(binding.etOilprice.getText())) {
            tip += "請輸入油價\n";
        }

        if (TextUtils.isEmpty(tip)) {
            // The values are read from the views, so the price sent is the price field's text, not
            // fuel_price.
            if (fuelType == FuelType.ADD) {
                addFuelRecord(plate_number, binding.tvDate.getText().toString(), binding.tvType.getText().toString(),
                        binding.etOilprice.getText().toString(), binding.etCost.getText().toString(), binding.etLiter.getText().toString(),
                        binding.etKm.getText().toString());

            } else if (fuelType == FuelType.EDIT) {
                Log.e("fuelrecord_id",fuel_record_id);
                Log.e("fuel_date",binding.tvDate.getText().toString());
                Log.e("fuel_type",binding.tvType.getText().toString());
                Log.e("fuelprice",binding.etOilprice.getText().toString());
                Log.e("cost",binding.etCost.getText().toString());
                Log.e("fuelliter",binding.etLiter.getText().toString());
                Log.e("km", binding.etKm.getText().toString());
                updateFuelRecord(fuel_record_id, binding.tvDate.getText().toString(), binding.tvType.getText().toString(),
                        binding.etOilprice.getText().toString(), binding.etCost.getText().toString(), binding.etLiter.getText().toString(),
                        binding.etKm.getText().toString());
            }
        } else {
            Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), tip, null);
        }
    }

    /**
     * The server's reply text is shown in a dialog, and confirming it ends the screen with
     * RESULT_OK; on failure the exception message is shown and the screen stays open so the user
     * can retry.
     */
    public void addFuelRecord(String plate_number, String fuel_date, String fuel_type, String fuelprice, String cost, String fuelliter, String km) {
        AddFuelReserveBody data = new AddFuelReserveBody(plate_number,fuel_date, fuel_type, fuelprice, cost, fuelliter, km);
        Log.i("4564665", data.toString());
        ApiHelper.addFuelRecord(mContext, data, new Callback<String>() {
            @Override
            public void onResponse(String result) {
                // Posts to the UI thread before building the dialog, because the callback's thread
                // is not guaranteed here.
                runOnUiThread(() ->
                        Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), result, v -> {
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }));
            }

            @Override
            public void onFailure(int code, Throwable t) {
                runOnUiThread(() ->
                        Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), t.getMessage(), null));
            }
        });
    }

    /**
     * Same flow as addFuelRecord, but the request is keyed by the record id instead of the plate
     * number.
     */
    public void updateFuelRecord(String fuelrecord_id, String fuel_date, String fuel_type, String fuelprice, String cost, String fuelliter, String km) {
        UpdateFuelReserveBody data = new UpdateFuelReserveBody(fuelrecord_id,fuel_date, fuel_type, fuelprice, cost, fuelliter, km);
        ApiHelper.updateFuelRecord(mContext, data, new Callback<String>() {
            @Override
            public void onResponse(String result) {
                runOnUiThread(() ->
                        Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), result, v -> {
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }));
            }

            @Override
            public void onFailure(int code, Throwable t) {
                runOnUiThread(() ->
                        Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), t.getMessage(), null));
            }
        });
    }

    /**
     * Called only from the EDIT-mode confirm dialog; the success and failure handling match
     * addFuelRecord.
     */
    public void deleteFuelRecord(String fuelrecord_id) {
        ApiHelper.deleteFuelRecord(mContext, fuelrecord_id, new Callback<String>() {
            @Override
            public void onResponse(String result) {
                runOnUiThread(() ->
                        Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), result, v -> {
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }));
            }

            @Override
            public void onFailure(int code, Throwable t) {
                runOnUiThread(() ->
                        Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), t.getMessage(), null));
            }
        });
    }

    /**
     * Opens the scanner in receipt mode and copies its results into the form. The total price
     * arrives as an int and the liters as a string.
     */
    private void insertScanData() {
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("receipt", true);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    binding.tvDate.setText(data.getStringExtra("date"));
                    binding.etCost.setText(String.valueOf(data.getIntExtra("price", 0)));
                    binding.tvType.setText(data.getStringExtra("type"));
                    binding.etLiter.setText(data.getStringExtra("liter"));

                    // The unit price is derived rather than scanned. For example, 1000 over "32.5"
                    // liters is 30.769..., which the one-decimal format shows as 30.8.
                    double unitPrice = data.getIntExtra("price", 0) / Double.parseDouble(data.getStringExtra("liter"));
                    DecimalFormat df = new DecimalFormat("###.#");
                    binding.etOilprice.setText(String.valueOf(df.format(unitPrice)));
                }
            }
        });
    }

    /**
     * Fetches the public price list as XML and converts it into a Dataset, then fills in grade 92
     * as the default.
     */
    private void getFuelPrice() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://vipmbr.cpc.com.tw")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        MotorService motorService = retrofit.create(MotorService.class);

        Call<Dataset> call = motorService.getFeuldata();

        call.enqueue(new retrofit2.Callback<Dataset>() {
            @Override
            public void onResponse(Call<Dataset> call, Response<Dataset> response) {
                // A response without a body leaves the price text unchanged.
                Dataset feuldata = response.body();
                if (feuldata != null) {
                    FuelItems = feuldata.table;
                    if (FuelItems != null && FuelItems.size() > 0) {
                        // Every row whose name contains "92" is applied in order, so when several
                        // match, the last one decides the shown price.
                        for (Table FuelItem : FuelItems) {
                            // The first fetched item whose name contains "92" sets the price text
                            // in both modes. Only ADD also sets the type text to 92 and takes that
                            // item's price into fuel_price and the price field.
                            if (FuelItem.name.contains("92")) {
                                binding.tvTypePrice.setText("$ " + FuelItem.price + " 元/公升");

                                if (fuelType == FuelType.ADD) {
                                    binding.tvType.setText("92");
                                    fuel_price = FuelItem.price;
                                    binding.etOilprice.setText(fuel_price);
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
     * Formatting and then parsing the current time drops its milliseconds, so now holds whole
     * seconds before it is shown.
     */
    private void setNowDate() {
        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strTime = sdfTime.format(new Date()); // 當期日期
        now = null;
        try {
            now = sdfTime.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (now != null)
            binding.tvDate.setText(getTime(now));

    }

    /**
     * A tap outside the focused text field clears its focus and hides the keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    // Clearing focus also fires the fields' focus listeners, which is when the
                    // cost or liter value gets filled in.
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tapped view still gets its click.
        return super.dispatchTouchEvent(ev);
    }
}
