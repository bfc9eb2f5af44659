/*
 * Runs a form for recording one fuel fill-up for a vehicle, either as a new record or as an edit
 * of an existing one chosen by the static myType. onCreate fills the form from the current time or
 * from the passed RecordInfo, then fetches a fuel price list, and in add mode also fetches past
 * records to learn the highest mileage so far. Edits to cost or litres fill in the other field
 * from the unit price. Add, save and delete requests all report through FuelReserveListener, which
 * either resets the form for another entry or returns RESULT_OK to the caller and closes.
 */
package com.ixvovo.ymtrevsapp.consumption;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.KeyPreImeEditText;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.consumption.AddFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.Dataset;
import com.ixvovo.ymtrevsapp.model.backend.consumption.DeleteFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecord;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordResponse;
import com.ixvovo.ymtrevsapp.model.backend.consumption.RecordInfo;
import com.ixvovo.ymtrevsapp.model.backend.consumption.Table;
import com.ixvovo.ymtrevsapp.model.backend.consumption.UpdateFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.netwwork.BackendQuery;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class AddFuelConsumptionActivity extends BaseActivity implements FuelPickAdapter.onClickListener {
    /**
     * Intent extra keys shared by both launch overloads and read back in onCreate.
     */
    private static final String PLATE_NUM = "plateNum";
    private static final String MOTO_ID = "moto_id";
    FuelPickAdapter fuelAdapter;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_save)
    Button btnSave;
    private String plateNum;
    private String motoId;
    /**
     * Number of digits lengthFilter allows after the decimal point in the numeric fields.
     */
    private static final int DECIMAL_DIGITS = 2;
    /**
     * Rows of the fuel price list, still null until getfuelprice gets a parsed response, so every
     * reader checks for null first.
     */
    List<Table> priceTables;
    @BindView(R.id.tvdate)
    TextView tvdate;
    @BindView(R.id.feulprice)
    EditText feulprice;
    /**
     * Date and time sent to the backend, always in "yyyy-MM-dd HH:mm" form, kept apart from the
     * localized text shown in tvdate.
     */
    String apiDateTime;
    /**
     * Static, so it must be set before the activity starts, which both launch overloads do;
     * onCreate infers it only when it is still null.
     */
    public static Type myType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_fuel_consumption;
    }

    public enum Type {
        add,
        edit
    }

    /**
     * The event is passed on to the normal dispatch after the keyboard is hidden, so the touch
     * still reaches the view under the finger.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 點選空白處功能：隱藏鍵盤
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Utility.hideKeyboard(event, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 888 with RESULT_OK is handled; it resets both the shown and the API
        // date to the current time, and any other code is ignored.
        switch (requestCode) {
            case 888:
                if (resultCode == Activity.RESULT_OK) {
                    tvdate.setText(Utility.gettime("yyyy/MM/dd aaa HH:mm"));
                    apiDateTime = Utility.gettime("yyyy-MM-dd HH:mm");
                }
                break;
        }
    }

    /**
     * Opens the form in add mode without waiting for a result, so the caller is not told when a
     * record is saved.
     */
    public static void launch(Activity activity, String plateNum, String motoId) {
        myType = Type.add;
        Intent intent = new Intent(activity, AddFuelConsumptionActivity.class);
        intent.putExtra(PLATE_NUM, plateNum);
        intent.putExtra(MOTO_ID, motoId);
        activity.startActivity(intent);
    }

    /**
     * Opens the form in edit mode with the record serialized under "recordInfo", and starts it for
     * result 999 so the caller gets RESULT_OK after a save or delete succeeds.
     */
    public static void launch(Activity activity, String plateNum, String motoId,RecordInfo recordInfo) {
        myType = Type.edit;
        Intent intent = new Intent(activity, AddFuelConsumptionActivity.class);
        intent.putExtra(PLATE_NUM, plateNum);
        intent.putExtra(MOTO_ID, motoId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("recordInfo", recordInfo);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 999);
    }

    @BindView(R.id.etkm)
    EditText etkm;
    @BindView(R.id.etcost)
    KeyPreImeEditText etcost;
    @BindView(R.id.etfuelliter)
    KeyPreImeEditText etfuelliter;
    @BindView(R.id.fuellist)
    RecyclerView fuellist;

    /**
     * Rounds to two decimals and drops a zero fraction: 3.456 becomes "3.46", 2.5 stays "2.5", and
     * 5.0 becomes "5" because Math.round(5.0) - 5.0 is zero.
     */
    public static String doubleTrans(double d) {
        double b = Double.parseDouble(String.format(Locale.US, "%.2f", d));
        if (Math.round(b) - b == 0) {
            return String.valueOf((long) b);
        }
        return String.valueOf(b);
    }

    private void getfuelprice() {
        // Uses its own Retrofit client with an XML converter, apart from BackendAPI, because the
        // price list comes from a different server as XML.
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl("https://vipmember.tmtd.cpc.com.tw/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        BackendQuery backendQuery = retrofit.create(BackendQuery.class);

        Call<Dataset> call = backendQuery.getFeuldata();
        call.enqueue(new Callback<Dataset>()

        {
            @Override
            public void onResponse(Call<Dataset> call, Response<Dataset> response) {
                Dataset dataset = response.body();
                if (dataset != null) {
                    priceTables = dataset.table;
                }
                // The fuel picker list gets its adapter only here or in onFailure, so the fuel
                // type chips appear only after the price request ends either way.
                fuellist.setAdapter(fuelAdapter);
                // In edit mode the record's fuel type and price, filled in by onCreate, are kept.
                if (myType == Type.add) {
                    fuelAdapter.selectFuelType("92");
                    fuelType="92";
                    if (priceTables != null) {
                        // In add mode the default price is taken from row 2 of the table, while
                        // "92" is the type selected; if the body failed to parse, the price field
                        // is left as it was.
                        feulprice.setText(priceTables.get(2).price);
                    }
                }
            }

            @Override
            public void onFailure(Call<Dataset> call, Throwable t) {
                Log.d("fuelxml", "onFailure: 失败" + t.getMessage());
                // Without price rows, onItemClick later changes only the fuel type and leaves the
                // price the user typed.
                fuellist.setAdapter(fuelAdapter);
            }
        });
    }

    /**
     * Lowest mileage allowed for a new record; it stays 0 until past records load, so until then
     * any non-negative mileage passes the check in onViewClicked.
     */
    double maxKm = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.add_fuel_consumption_record);

        plateNum = getIntent().getStringExtra(PLATE_NUM);
        motoId = getIntent().getStringExtra(MOTO_ID);
        // Logs a page-view analytics event keyed by a hashed member id and asks for the queued
        // events to be uploaded right away.
        TD_AddEventCallBack logCallback = new TD_AddEventCallBack();
        TD_UploadEventCallBack sendCallback = new TD_UploadEventCallBack();

        Map<String, Object> tdmap = new HashMap<String, Object>();
        tdmap.put("pageView", "AddFuelConsumptionActivity");
        tdmap.put("pageName", getString(R.string.add_fuel_consumption_record));
        tdmap.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), tdmap, logCallback);
        TreasureData.sharedInstance().uploadEventsWithCallback(sendCallback);

        fuelAdapter = new FuelPickAdapter();
        fuellist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fuelAdapter.setOnItemClickListener(this);
        // All four numeric fields share one filter, so each accepts at most two decimal digits and
        // turns a leading "." into "0.".
        feulprice.setFilters(new InputFilter[]{lengthFilter});
        etcost.setFilters(new InputFilter[]{lengthFilter});
        etfuelliter.setFilters(new InputFilter[]{lengthFilter});
        etkm.setFilters(new InputFilter[]{lengthFilter});
        etkm.setHintTextColor(getResources().getColor(R.color.text_light_gray));


        // When the keyboard's Done is pressed on litres, cost is filled in only if price and
        // litres are non-zero and cost is still empty; for example 10.5 litres at 30.2 gives
        // 317.1, which Math.round makes "317".
        etfuelliter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!(isEmpty(feulprice) || isZero(feulprice)) && !(isEmpty(etfuelliter) || isZero(etfuelliter)) && isEmpty(etcost)) {
                        double cost = Double.valueOf(etfuelliter.getText().toString()) * Double.valueOf(feulprice.getText().toString());
                        etcost.setText(String.valueOf(Math.round(cost)));
                    }
                }
                return false;
            }
        });

        // Same rule as the Done action, run when litres loses focus, so the cost is filled in
        // whether the user taps away or presses Done.
        etfuelliter.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!(isEmpty(feulprice) || isZero(feulprice)) && !(isEmpty(etfuelliter) || isZero(etfuelliter)) && isEmpty(etcost)) {
                        double cost = Double.valueOf(etfuelliter.getText().toString()) * Double.valueOf(feulprice.getText().toString());
                        etcost.setText(String.valueOf(Math.round(cost)));
                    }
                }
            }
        });

        // The reverse rule: with cost and price non-zero and litres empty, litres become cost
        // divided by price, so cost 300 at price 30 gives "10" through doubleTrans.
        etcost.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!(isEmpty(etcost) || isZero(etcost)) && !(isEmpty(feulprice) || isZero(feulprice)) && isEmpty(etfuelliter)) {
                        double cost = Double.valueOf(etcost.getText().toString()) / Double.valueOf(feulprice.getText().toString());
                        etfuelliter.setText(doubleTrans(cost));
                    }
                }
                return false;
            }
        });
        // Focus loss on cost runs the same reverse rule as its Done action.
        etcost.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!(isEmpty(etcost) || isZero(etcost)) && !(isEmpty(feulprice) || isZero(feulprice)) && isEmpty(etfuelliter)) {
                        double cost = Double.valueOf(etcost.getText().toString()) / Double.valueOf(feulprice.getText().toString());
                        etfuelliter.setText(doubleTrans(cost));
                    }
                }
            }
        });

        // Covers a start that did not go through launch, where the presence of the "recordInfo"
        // extra decides the mode.
        if (myType == null) {
            myType = getIntent().hasExtra("recordInfo") ? Type.edit : Type.add;
        }
        if (myType == Type.add) {
            setRightButtonText(R.string.motohome_b_fuel_consumption_record);
            tvdate.setText(Utility.gettime("yyyy/MM/dd aaa HH:mm"));
            apiDateTime = Utility.gettime("yyyy-MM-dd HH:mm");
            btnAdd.setVisibility(View.VISIBLE);
            // Only add mode loads past records, because only add mode enforces the minimum
            // mileage.
            performFuelRecordReserveRequest();
        } else {
            recordInfo = (RecordInfo) getIntent().getExtras().getSerializable("recordInfo");
            // The stored title uses a "T" between date and time; it becomes a space so
            // Utility.gettime can reformat it for the display and for the API.
            String date = recordInfo.getTitle().replace("T", " ");
            fuelAdapter.selectFuelType(recordInfo.getFueltype());
            fuelType = recordInfo.getFueltype();
            tvdate.setText(Utility.gettime(date, "yyyy/MM/dd aaa HH:mm"));
            apiDateTime = Utility.gettime(date, "yyyy-MM-dd HH:mm");
            etcost.setText(recordInfo.getCost());
            etfuelliter.setText(recordInfo.getFuelliter());
            etkm.setText(recordInfo.getKm());
            feulprice.setText(recordInfo.getFuelprice());


            // Edit mode shows delete and save instead of add, and tvdate clicks do nothing there,
            // so the record's date cannot be changed.
            btnDelete.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
        }
        // Runs in both modes after the fields are set, so the add-mode defaults in its callback
        // are applied on top of them.
        getfuelprice();
    }

    /**
     * Whitespace-only text counts as empty.
     */
    private boolean isEmpty(EditText et) {
        return et.getText().toString().trim().length() == 0;
    }

    /**
     * Matches any text made only of zeros and at most one point, such as "0", "00" or "0.0".
     */
    private boolean isZero(EditText et) {
        // The pattern also matches "." and the empty string, which is why every caller checks
        // isEmpty as well.
        return (et.getText().toString().trim().matches("0*\\.?0*"));
    }

    /**
     * Returning null accepts the insertion, and returning "" rejects it. Once two digits follow
     * the point, insertions after the point are rejected.
     */
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Log.i("lengthFilter", "source=" + source + ",start=" + start + ",end=" + end + ",dest=" + dest.toString() + ",dstart=" + dstart + ",dend=" + dend);

            //輸入第一位是"."的话，直接返回"0."
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            // split drops a trailing empty part, so "12." gives one part and any digit may still
            // be typed after the point.
            String[] str = dest.toString().split("\\.");
            //如果有小数点
            if (str.length > 1) {
                // For dest "12.34" the point is at index 2: typing at index 5 is rejected, while
                // typing at index 0, before the point, is still allowed.
                if (str[1].length() == DECIMAL_DIGITS && dstart > dest.toString().indexOf('.')) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Called by FuelPickAdapter when a fuel type is tapped; it sets the price, records the type,
     * then may recompute litres.
     */
    @Override
    public void onItemClick(String fuelName) {
        if (priceTables != null) {
            for (int i = 0; i < priceTables.size(); i++) {
                // A row matches when its name contains the tapped name, and when several rows
                // match, the last one's price is kept.
                if (priceTables.get(i).name.contains(fuelName)) {
                    feulprice.setText(priceTables.get(i).price);
                }
            }
        }
        fuelType = fuelName;
        // Unlike the field listeners, this runs only when litres already has text, so with a new
        // price the existing litres value is replaced by cost divided by that price.
        if (!(isEmpty(etcost) || isZero(etcost)) && !(isEmpty(feulprice) || isZero(feulprice)) && !isEmpty(etfuelliter)) {
            double cost = Double.valueOf(etcost.getText().toString()) / Double.valueOf(feulprice.getText().toString());
            etfuelliter.setText(doubleTrans(cost));
        }
    }

    String fuelType;
    RecordInfo recordInfo;

    @OnClick({R.id.btn_right, R.id.btn_save, R.id.tvdate, R.id.btn_delete, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                FuelConsumptionRecordActivity.launch(activity, plateNum, motoId);
                break;
            case R.id.btn_add:
            case R.id.btn_save:
                // Add and save share one path; mileage, cost, litres and a chosen fuel type are
                // required, while an empty price is not checked here.
                if (TextUtils.isEmpty(etkm.getText()) || TextUtils.isEmpty(etcost.getText()) || TextUtils.isEmpty(etfuelliter.getText()) || fuelType == null) {
                    Utility.showCommonDialog(activity, "輸入資料不完全", view1 -> {
                    });
                } else {
                    // Only add mode enforces the minimum, and equal mileage passes: with maxKm
                    // 1200, 1150 shows the toast but 1200 is sent.
                    if (myType == Type.add && Double.valueOf(etkm.getText().toString()) < maxKm) {
                        Toast.makeText(this, "里程需大於" + maxKm, Toast.LENGTH_SHORT).show();
                    } else {
                        performAddFuelReserveRequest();
                    }
                }
                break;
            case R.id.tvdate:
                if (myType == Type.add) {
                    showDatePickerDialog();
                }
                break;
            case R.id.btn_delete:
                performRemoveFuelReserveRequest();
                break;
        }
    }

    /**
     * Shared by the add, update and delete requests, so its success branch depends only on myType,
     * not on which request finished.
     */
    private WMARequestListener FuelReserveListener = new WMARequestListener<EmptyResultsResponse>() {


        @Override
        public void onRequestSuccess(EmptyResultsResponse data) {
            Log.i("AddFuelReserve", data.getRm());
            Utility.showCommonDialog(activity, data.getRm(), view -> {
                if (myType == Type.add) {
                    tvdate.setText(Utility.gettime("yyyy/MM/dd aaa HH:mm"));
                    apiDateTime = Utility.gettime("yyyy-MM-dd HH:mm");
                    etcost.setText("");
                    etfuelliter.setText("");
                    // The saved mileage becomes both the new hint and the new minimum, so these
                    // two steps must run before the field is cleared below.
                    etkm.setHint(String.valueOf(etkm.getText()));
                    maxKm=Double.parseDouble(etkm.getText().toString());
                    etkm.setText("");
                    fuelAdapter.selectFuelType("92");
                    fuelType = "92";
                    // Uses row 0 of priceTables when they have loaded.
                    if (priceTables != null) {
                        feulprice.setText(priceTables.get(0).price);
                    }
                } else {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    // In edit mode, success after either save or delete returns RESULT_OK to the
                    // caller that used request code 999 and closes the form.
                    finish();
                }

            });
        }

        @Override
        public void onRequestFailure(boolean isServerError, String message) {
            // Only server errors are shown; other failures leave just the progress dialog closing
            // in onRequestDone.
            if (isServerError) {
                Utility.showCommonDialog(activity, message, null);
            }
        }

        @Override
        public void onRequestDone(String requestApiName) {
            // Closes the progress dialog opened by performAddFuelReserveRequest or
            // performRemoveFuelReserveRequest, whatever the outcome.
            dismissProgressDialog();
        }
    };
    /**
     * Reads the past records only to derive maxKm and the mileage hint; it changes no other field.
     */
    private WMARequestListener FuelRecordReserveListener = new WMARequestListener<FuelRecordResponse>() {

        @Override
        public void onRequestSuccess(FuelRecordResponse data) {

            if (data.getData() != null) {
                if (data.getData().getFuel_recordlist() != null) {
                    List<List<RecordInfo>> fuel_records = new ArrayList<>();
                    // Each FuelRecord holds a list of RecordInfo, so the mileages of every entry
                    // in every group are flattened into one list.
                    for (FuelRecord fuelRecord : data.getData().getFuel_recordlist().getFuel_records()) {
                        fuel_records.add(fuelRecord.getRecord_info());
                    }
                    List<Double> kmlist = new ArrayList<>();
                    for (int i = 0; i < fuel_records.size(); i++) {
                        for (int j = 0; j < fuel_records.get(i).size(); j++) {
                            // Each km string is parsed as a double, so the minimum follows the
                            // numeric value and not text order.
                            kmlist.add(Double.valueOf(fuel_records.get(i).get(j).getKm()));
                        }
                    }
                    if (kmlist.size() > 0) {
                        // With no past entries, maxKm stays 0 and the hint keeps its layout value.
                        maxKm = Collections.max(kmlist);
                        etkm.setHint(String.valueOf(maxKm));
                    }
                }
            }
        }

        @Override
        public void onRequestFailure(boolean isServerError, String message) {
            if (isServerError) {
                Utility.showCommonDialog(activity, message, null);
            }
        }

        @Override
        public void onRequestDone(String requestApiName) {
            dismissProgressDialog();
        }
    };

    /**
     * Second step of choosing a date: it takes the already formatted display date and API date
     * from showDatePickerDialog and opens on the current time.
     */
    private void showTimePickerDialog(String date, String apidate) {
        final Calendar c = Calendar.getInstance();
        int minute = c.get(Calendar.MINUTE);
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                String time = "";
                // Hours from 12 show as 下午, with 12 subtracted above 12. Minutes are zero-padded,
                // and the API time uses two-digit hours and minutes: 9:05 gives "上午 9:05" and " 09:05".
                if (i >= 12) {
                    time = "下午 " + (i > 12 ? i - 12 : i) + ":" + String.format(Locale.US, "%02d", i1);
                } else {
                    time = "上午 " + i + ":" + String.format(Locale.US, "%02d", i1);
                }
                tvdate.setText(date + " " + time);
                // apiDateTime changes only here, when a time is set, so cancelling the time dialog
                // keeps the previous date and time.
                apiDateTime = apidate + " " + String.format(Locale.US, "%02d:%02d", i, i1);
            }
        }, hourOfDay, minute, false);
        timePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timePickerDialog.show();
    }


    private void showDatePickerDialog() {
        // Opens on today's date; picking a date leads straight to the time dialog instead of
        // updating any field itself.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, hence +1. The API date is zero-padded like the
                // add-mode default.
                showTimePickerDialog(year + "/" + (month + 1) + "/" + dayOfMonth, String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth));

            }
        }, year, month, day);
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.show();
    }

    private void performRemoveFuelReserveRequest() {
        // The record id comes from the RecordInfo loaded in edit mode, since the delete button is
        // shown only there.
        showProgressDialog();
        DeleteFuelReserveBody deleteFuelReserveBody = new DeleteFuelReserveBody(recordInfo.getFuelrecord_id());
        BackendAPI.getInstance().removefuel(deleteFuelReserveBody, new WMAService<>(activity, FuelReserveListener));
    }

    private void performAddFuelReserveRequest() {
        showProgressDialog();

        // A new record is keyed by plate number, while an update is keyed by the existing record
        // id; both send the same form values and apiDateTime.
        if (myType == Type.add) {
            AddFuelReserveBody addFuelReserveBody = new AddFuelReserveBody(plateNum, apiDateTime,
                    fuelType, feulprice.getText().toString(), etcost.getText().toString(), etfuelliter.getText().toString(), etkm.getText().toString());
            BackendAPI.getInstance().addfuel(addFuelReserveBody, new WMAService<>(activity, FuelReserveListener));
        } else {
            UpdateFuelReserveBody updateFuelReserveBody = new UpdateFuelReserveBody(recordInfo.getFuelrecord_id(), apiDateTime,
                    fuelType, feulprice.getText().toString(), etcost.getText().toString(), etfuelliter.getText().toString(), etkm.getText().toString());
            BackendAPI.getInstance().updatefuel(updateFuelReserveBody, new WMAService<>(activity, FuelReserveListener));
        }
    }

    private void performFuelRecordReserveRequest() {
        // Past records are requested by vehicle id, not by plate number.
        showProgressDialog();
        FuelRecordReserveBody likeListReserveBody = new FuelRecordReserveBody(motoId);
        BackendAPI.getInstance().getFuelRecordList(likeListReserveBody, new WMAService<>(activity, FuelRecordReserveListener));
    }
}
