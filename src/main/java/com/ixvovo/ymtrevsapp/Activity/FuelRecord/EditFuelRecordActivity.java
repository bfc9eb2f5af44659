/*
 * Lets the user add a new fuel record, or edit or delete an existing one, for a vehicle, then
 * sends the change to the backend and returns RESULT_OK to the caller. onCreate reads the mode,
 * the record and the plate from the intent. initView fills and wires the form for that mode, while
 * getFuelPrice fetches current prices from an XML feed in the background. The price, cost and
 * liter fields feed each other through focus-loss listeners that share fuel_price and the numeric
 * scratch fields, and dispatchTouchEvent clears focus on outside taps, which is what fires those
 * listeners. Saving goes through editFuelRecordCheck, which validates and then calls addFuelRecord
 * or updateFuelRecord.
 */
package com.ixvovo.ymtrevsapp.Activity.FuelRecord;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.ScanActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiErrorHandler;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.api.MotorService;
import com.ixvovo.ymtrevsapp.databinding.ActivityEditFuelRecordBinding;
import com.ixvovo.ymtrevsapp.model.backend.consumption.AddFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.Dataset;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordInfo;
import com.ixvovo.ymtrevsapp.model.backend.consumption.Table;
import com.ixvovo.ymtrevsapp.model.backend.consumption.UpdateFuelReserveBody;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.Util;
import com.ixvovo.ymtrevsapp.utils.dialog.DialogGenerator;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * binding, mContext and activityLauncher are not declared here and are used as members of
 * BaseActivity.
 */
public class EditFuelRecordActivity extends BaseActivity<ActivityEditFuelRecordBinding> {
    /**
     * Created with this activity as its context, and used for both the fuel grade picker and the
     * date-time picker.
     */
    private final DialogGenerator myDialogGenerator = new DialogGenerator(this);

    /**
     * Price rows from the XML feed. It stays null until getFuelPrice gets a body, so until then
     * the type picker changes only the grade text.
     */
    List<Table> FuelItems;
    /**
     * fuel_price mirrors the oil price field as text. It starts as "0" in ADD mode or as the
     * record's price in EDIT mode, and it changes when that field loses focus, a grade is picked
     * or the feed answers. fuel_record_id is set only for an existing record and is what update
     * and delete send.
     */
    String fuel_record_id, plate_number, fuel_price;
    FuelRecordInfo fuelRecordInfo;
    /**
     * Scratch values for the auto-fill listeners; each one is overwritten before it is read.
     */
    double fuelPrice, cost, liter;
    /**
     * Static, so it is shared by every instance of this activity; onCreate sets it again from the
     * launching intent on each start.
     */
    public static FuelType fuelType;
    public enum FuelType {
        ADD,
        EDIT
    }
    /**
     * Analytics client, used only to log the event for a completed add.
     */
    QG qg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qg= QG.getInstance(mContext);
        // The launcher must supply the fuelType extra. EDIT also needs fuelRecordInfo, whose
        // fields initView reads directly, while plate_number is used only when adding.
        Bundle data = getIntent().getExtras();
        fuelType = (FuelType) data.getSerializable("fuelType");
        fuelRecordInfo = (FuelRecordInfo) data.getSerializable("fuelRecordInfo");
        plate_number = data.getString("plate_number");

        // initView runs before the price request, so the form already shows the record or the
        // current time when the feed's answer fills in the 92 price.
        initView();
        getFuelPrice();
    }

    /**
     * Sets mode-specific labels and buttons, copies an existing record into the fields, then
     * attaches pickers and listeners. The record copy runs before any tap can happen, so in EDIT
     * mode fuel_record_id is already set when the delete button is pressed.
     */
    private void initView() {
        if (fuelType == FuelType.ADD) {
            setTitle("新增油耗紀錄",false);
            binding.btnDelete.setVisibility(View.GONE);
            binding.btnScan.setVisibility(View.VISIBLE);
            fuel_price = "0";
            setNowDate();
            binding.btnSave.setText("新增油耗");
            binding.btnScan.setOnClickListener(v -> insertScanData());

        } else if (fuelType == FuelType.EDIT) {
            setTitle("編輯油耗紀錄",false);
            binding.btnDelete.setVisibility(View.VISIBLE);
            binding.btnScan.setVisibility(View.GONE);
            fuel_price = fuelRecordInfo.getFuel_price();
            binding.tvTypePrice.setText("$ " + fuel_price + " 元/公升");
            binding.etOilprice.setText(fuel_price);
            binding.btnSave.setText("編輯油耗");
            binding.btnDelete.setOnClickListener(v -> {
                Util.showTwoBtnCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint),
                        "確定刪除此油耗紀錄?", getString(R.string.g_cancel), getString(R.string.delete),
                        null, v1 -> {
                            deleteFuelRecord(fuel_record_id);
                        });
            });
        }

        if (fuelRecordInfo != null) {
            fuel_record_id = fuelRecordInfo.getFuelrecord_id();
            // Stored dates use dashes; they are switched to slashes so the date picker's
            // yyyy/MM/dd HH:mm:ss pattern can parse them.
            binding.tvDate.setText(fuelRecordInfo.getFuel_date().replace("-", "/"));
            // Thousand separators are stripped so the liter listener can parse the cost as a
            // number; for example, 1,250 becomes 1250.
            binding.etCost.setText(fuelRecordInfo.getCostFormat().replace(",", ""));
            binding.tvType.setText(fuelRecordInfo.getFuel_type());
            binding.etLiter.setText(fuelRecordInfo.getFuelliter());
            binding.etKm.setText(fuelRecordInfo.getTotal_KM());
        }

        initTimePicker();
        initTypePicker();

        binding.btnSave.setOnClickListener(v -> {
            editFuelRecordCheck();
        });

        // When the price field loses focus, its text becomes the price that the cost and liter
        // listeners compute with.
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

        // On leaving the cost field, liters are filled in only when cost is set, liters are empty
        // and the price is positive, so a typed liter value is never overwritten. The result is
        // rounded to two decimals: cost 1000 at price 31.5 gives 31.746, times 100 is 3174.6,
        // which rounds to 3175, so 31.75.
        binding.etCost.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (fuelType == FuelType.ADD || fuelType == FuelType.EDIT) {
                        // An empty price would make parseDouble throw, so it is treated as 0,
                        // which then skips the calculation.
                        if (fuel_price.equals("")) {
                            fuel_price = "0";
                        }
                        fuelPrice = Double.parseDouble(fuel_price);

                        if (!binding.etCost.getText().toString().equals("") && binding.etLiter.getText().toString().equals("") && fuelPrice > 0) {
                            cost = Double.parseDouble(binding.etCost.getText().toString());
                            DecimalFormat format = new DecimalFormat("###");
                            binding.etLiter.setText(String.valueOf(Math.round(cost / fuelPrice * 100) / 100.0));
                        }
                    }
                }
            }
        });

        // Mirror of the cost listener. With liters set and cost empty, cost becomes liters times
        // price rounded to a whole number; for example, 20.5 at 31.5 gives 645.75, shown as 646.
        binding.etLiter.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (fuelType == FuelType.ADD || fuelType == FuelType.EDIT) {
                        // Same empty-price guard as the cost listener.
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

    /**
     * Offers a fixed list of three grades. After a pick, every feed row whose name contains the
     * grade updates the price label and the price field, so the last matching row wins.
     */
    private void initTypePicker() {
        binding.tvType.setOnClickListener(v -> {
            ArrayList<String> items = new ArrayList<>(Arrays.asList("92,95,98".split(",")));
            myDialogGenerator.showPickerDialogWithSimpleList(items, (index, item, extraText) -> {
                binding.tvType.setText(item);

                if (FuelItems != null && FuelItems.size() > 0) {
                    for (Table table : FuelItems) {
                        if (table.name.contains(item)) {
                            binding.tvTypePrice.setText("$ " + table.price + " 元/公升");

                            if (fuelType == FuelType.ADD || fuelType == FuelType.EDIT) {
                                fuel_price = table.price;
                                binding.etOilprice.setText(fuel_price);
                            }
                        }
                    }
                }
            }, binding.tvType.getText().toString());
        });
    }

    /**
     * Opens a date-time picker bounded from ten years before the shown date up to 23:59:59 today.
     * If the shown text does not match yyyy/MM/dd HH:mm:ss, parsing fails and no picker is shown.
     */
    private void initTimePicker() {
        binding.tvDate.setOnClickListener(v -> {
            String selectedDate = binding.tvDate.getText().toString();

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Calendar selectedCalendar = Calendar.getInstance();
            try {
                selectedCalendar.setTime(dateFormat.parse(selectedDate));
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }

            // Set minDate to 10 years before the selected date
            Calendar minDateCalendar = (Calendar) selectedCalendar.clone();
            minDateCalendar.add(Calendar.YEAR, -10);
            String minDate = dateFormat.format(minDateCalendar.getTime());

            // Set maxDate to the end of the current day
            Calendar maxDateCalendar = Calendar.getInstance();
            maxDateCalendar.set(Calendar.HOUR_OF_DAY, 23);
            maxDateCalendar.set(Calendar.MINUTE, 59);
            maxDateCalendar.set(Calendar.SECOND, 59);
            String maxDate = dateFormat.format(maxDateCalendar.getTime());

            myDialogGenerator.showDateTimePickerDialog(selectedDate, minDate, maxDate, dialogDate -> {
                binding.tvDate.setText(dialogDate);
            });

        });
    }

    /**
     * Collects one message line per empty field, so all missing inputs are reported in a single
     * dialog. Only when none is missing does it submit, as an add or an update depending on
     * fuelType, sending the raw field text.
     */
    public void editFuelRecordCheck() {
        String msg = "";

        if (TextUtils.isEmpty(binding.tvDate.getText())) {
            msg += "請選擇日期\n";
        }
        if (TextUtils.isEmpty(binding.tvType.getText())) {
            msg += "請選擇油品\n";
        }
        if (TextUtils.isEmpty(binding.etCost.getText())) {
            msg += "請輸入消費金額\n";
        }
        if (TextUtils.isEmpty(binding.etLiter.getText())) {
            msg += "請輸入加油量\n";
        }
        if (TextUtils.isEmpty(binding.etKm.getText())) {
            msg += "請輸入里程\n";
        }
        if (TextUtils.isEmpty(binding.etOilprice.getText())) {
            msg += "請輸入油價\n";
        }
        if (TextUtils.isEmpty(msg)) {
            String fuelrecord_date, fuel_type, oilprice, cost, fuelliter, km;

            if (fuelType == FuelType.ADD) {
                fuelrecord_date = binding.tvDate.getText().toString();
                fuel_type = binding.tvType.getText().toString();
                oilprice = binding.etOilprice.getText().toString();
                cost = binding.etCost.getText().toString();
                fuelliter = binding.etLiter.getText().toString();
                km = binding.etKm.getText().toString();

                addFuelRecord(plate_number, fuelrecord_date, fuel_type, oilprice, cost, fuelliter, km);

            } else if (fuelType == FuelType.EDIT) {
                // Logs every value that the update will send.
                Log.e("fuelrecord_id", fuel_record_id);
                Log.e("fuel_date", binding.tvDate.getText().toString());
                Log.e("fuel_type", binding.tvType.getText().toString());
                Log.e("fuelprice", binding.etOilprice.getText().toString());
                Log.e("cost", binding.etCost.getText().toString());
                Log.e("fuelliter", binding.etLiter.getText().toString());
                Log.e("km", binding.etKm.getText().toString());

                updateFuelRecord(fuel_record_id, binding.tvDate.getText().toString(), binding.tvType.getText().toString(), binding.etOilprice.getText().toString(), binding.etCost.getText().toString(), binding.etLiter.getText().toString(), binding.etKm.getText().toString());
            }
        } else {
            Util.showCommonDialog(this, getString(R.string.g_hint), msg, null);
        }
    }

    /**
     * Posts a new record, with the plate number from the intent passed as vin. On success it logs
     * the analytics event, then shows the server's response text; once that dialog is dismissed it
     * returns RESULT_OK and closes. A JSON error skips only the event, not the dialog.
     */
    public void
    addFuelRecord(String vin, String fuelrecord_date, String fuel_type, String fuelprice, String cost, String fuelliter, String km) {
        AddFuelReserveBody addFuelReserveBody = new AddFuelReserveBody(vin, fuelrecord_date, fuel_type, fuelprice, cost, fuelliter, km);
        Log.i("4564665", addFuelReserveBody.toString());
        ApiHelper.addFuelRecord(mContext, addFuelReserveBody, new Callback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject params = new JSONObject();
                    // The hashed access token is sent under the user_id key of the event.
                    params.put("user_id",MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                    params.put("plate",vin);
                    params.put("fuel_time",fuelrecord_date);
                    params.put("money",cost);
                    params.put("amount",fuelliter);
                    params.put("km",km);
                    qg.logEvent("app_fuel_record_completed", params);
                } catch (JSONException e) {
                    Log.e("AppierError (app_fuel_record_completed)", "Error logging event", e);
                }

                // Dialogs go through runOnUiThread so they run on the main thread whatever thread
                // the callback arrives on.
                runOnUiThread(() -> {
                    Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), response, v -> {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    });
                });
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                runOnUiThread(() -> {
                    // Failures are handed to ApiErrorHandler and the activity stays open, so the
                    // user can try again.
                    ApiErrorHandler.handleFailure(mContext, code, throwable);
                });
            }
        });
    }

    /**
     * Sends the edited values under the existing record id and, like add, finishes with RESULT_OK
     * after the response dialog is dismissed.
     */
    public void updateFuelRecord(String fuelrecord_id, String fuel_date, String fuel_type, String fuelprice, String cost, String fuelliter, String km) {
        UpdateFuelReserveBody updateFuelReserveBody = new UpdateFuelReserveBody(fuelrecord_id, fuel_date, fuel_type, fuelprice, cost, fuelliter, km);
        ApiHelper.updateFuelRecord(mContext, updateFuelReserveBody, new Callback<String>() {
            @Override
            public void onResponse(String response) {
                runOnUiThread(() -> {
                    Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), response, v -> {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    });
                });
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                runOnUiThread(() -> {
                    ApiErrorHandler.handleFailure(mContext, code, throwable);
                });
            }
        });
    }

    /**
     * Called only from the confirm button of the delete dialog in EDIT mode. On success it closes
     * with RESULT_OK, like add and update.
     */
    public void deleteFuelRecord(String fuelrecord_id) {
        ApiHelper.deleteFuelRecord(mContext, fuelrecord_id, new Callback<String>() {
            @Override
            public void onResponse(String response) {
                runOnUiThread(() -> {
                    Util.showCommonDialog(EditFuelRecordActivity.this, getString(R.string.g_hint), response, v -> {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    });
                });
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                runOnUiThread(() -> {
                    ApiErrorHandler.handleFailure(mContext, code, throwable);
                });
            }
        });
    }

    /**
     * Starts ScanActivity in receipt mode and copies the returned date, total price, grade and
     * liters into the form. It derives the unit price as price divided by liters to one decimal:
     * 1000 for 31.75 liters is 31.496, shown as 31.5. This sets the oil price field directly;
     * fuel_price follows only when that field next loses focus.
     */
    private void  insertScanData() {

         Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("receipt", true);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    binding.tvDate.setText(data.getStringExtra("date").replace("-", "/"));
                    // The price extra is read as an int and defaults to 0 when absent.
                    binding.etCost.setText(String.valueOf(data.getIntExtra("price",0)));
                    binding.tvType.setText(data.getStringExtra("type"));
                    binding.etLiter.setText(data.getStringExtra("liter"));

                    double unitPrice = data.getIntExtra("price",0) / Double.parseDouble(data.getStringExtra("liter"));
                    DecimalFormat format = new DecimalFormat("###.#");
                    binding.etOilprice.setText(String.valueOf(format.format(unitPrice)));
                }
            }
        });
    }

    /**
     * Builds a Retrofit client based at the fuel_price_url string resource that parses XML into
     * Dataset, then requests the price table asynchronously.
     */
    private void getFuelPrice() {
        Retrofit retrofitXml = new Retrofit.Builder()
                .baseUrl(getString(R.string.fuel_price_url))
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        MotorService motorService = retrofitXml.create(MotorService.class);
        Call<Dataset> call = motorService.getFeuldata();

        call.enqueue(new retrofit2.Callback<Dataset>() {
            @Override
            public void onResponse(Call<Dataset> call, Response<Dataset> response) {
                Dataset dataset = response.body();
                if (dataset != null) {
                    FuelItems = dataset.table;

                    if (FuelItems != null && FuelItems.size() > 0) {
                        for (Table table : FuelItems) {
                            // Every row whose name contains "92" is applied, so the last matching
                            // row wins. A null body leaves the price label unchanged. An edited
                            // record keeps its own type and price.
                            if (table.name.contains("92") && fuelType == FuelType.ADD) {
                                binding.tvType.setText("92");
                                binding.tvTypePrice.setText("$ " + table.price + " 元/公升");
                                fuel_price = table.price;
                                binding.etOilprice.setText(fuel_price);
                            }
                        }
                    } else {
                        // An empty or missing table shows the same price-unavailable message as a
                        // failed request.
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
     * Uses the same pattern the date picker parses, so a new record's date can be opened in the
     * picker right away.
     */
    private void setNowDate() {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String createDate = dateformat.format(new Date());

        binding.tvDate.setText(createDate);
    }

    /**
     * On a press outside the focused text field, focus is cleared and the keyboard hidden.
     * Clearing focus fires the focus-loss listeners, so tapping elsewhere is what triggers the
     * price, cost and liter updates. The event is still passed on so the tapped view reacts
     * normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (v instanceof EditText) {
                Rect outRect = new Rect();

                v.getGlobalVisibleRect(outRect);

                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }
}
