/*
 * Shows one vehicle's fuel records as a list, summary figures and a line chart over a chosen date
 * range. The vehicle is identified by the "plate" extra. onCreate sets up the views and chart,
 * then getFuelList fetches the records through ApiHelper, caches them in fuelRecordInfo and fills
 * the list and overall figures. The range lives in fromDate and nowDate. Each picker choice, fetch
 * result or returning edit passes the cached list through getFilterList and then setChartData,
 * which updates the range averages and the chart. The add button and list taps both open
 * EditFuelRecordActivity, and an OK result triggers a refetch.
 */
package com.ixvovo.ymtrevsapp.Activity.RuelRecord;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityFuelRecordBinding;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordInfo;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class FuelRecordActivity extends BaseActivity<ActivityFuelRecordBinding> {

    /**
     * Plate taken from the "plate" extra; it is sent to the API and forwarded to the edit screen.
     */
    String plate_number = "";
    /**
     * Start (fromDate) and end (nowDate) of the selected range; nowDate holds the chosen end day,
     * which the end picker can move away from today.
     */
    Date nowDate, fromDate;
    FuelRecordListAdapter fuelRecordListAdapter;
    /**
     * Records from the latest API response; getFilterList reads from this cache, so changing the
     * range needs no new request.
     */
    List<FuelRecordInfo> fuelRecordInfo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plate_number = getIntent().getStringExtra("plate");
        // The header button opens the editor in ADD mode with no record.
        setTitleWithSecondButton("油耗紀錄", R.mipmap.misc_btn_icon_add, view -> {
            editFuel(null, EditFuelRecordActivity.FuelType.ADD);
        });
        // initView must run before getFuelList, because getFuelList clears the adapter and its
        // response filters by fromDate and nowDate, all of which are set there.
        initView();
        initChart();
        getFuelList(plate_number);
    }

    private void initView() {
        //初始化，起始日期為過去一年
        Calendar calendar = Calendar.getInstance();
        // The default range ends now and starts at the same moment one year earlier; the pickers
        // show both as yyyy/MM/dd text.
        nowDate = calendar.getTime();
        calendar.add(Calendar.YEAR, -1);
        fromDate = calendar.getTime();

        // The "motoImage" extra is trimmed before loading, so the extra has to be present; the
        // placeholder shows while the image loads.
        Glide.with(mContext).load(getIntent().getStringExtra("motoImage").trim()).centerCrop().placeholder(R.mipmap.member_motor).into(binding.motorImg);
        binding.tvMemberPlate.setText(plate_number);
        // Each picker opens on the date currently shown in its text view; mode 0 updates the start
        // and mode 1 the end.
        binding.viewFromDate.setOnClickListener(view -> initTimePicker(binding.tvFromDate, binding.tvFromDate.getText().toString(), 0));
        binding.viewToDate.setOnClickListener(view -> initTimePicker(binding.tvToDate, binding.tvToDate.getText().toString(), 1));
        binding.tvToDate.setText(getTime(nowDate));
        binding.tvFromDate.setText(getTime(fromDate));
        fuelRecordListAdapter = new FuelRecordListAdapter(this);
        binding.fuelList.setAdapter(fuelRecordListAdapter);
        binding.fuelList.setHasFixedSize(false);

        fuelRecordListAdapter.setOnItemClickListener(fuelRecordInfo -> {
            editFuel(fuelRecordInfo, EditFuelRecordActivity.FuelType.EDIT);
        });
    }

    private void editFuel(FuelRecordInfo fuelRecordInfo, EditFuelRecordActivity.FuelType type) {
        Intent intent = new Intent(FuelRecordActivity.this, EditFuelRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("plate_number", plate_number);
        bundle.putSerializable("fuelType", type);
        // In ADD mode the record is null, so the editor receives a null "fuelRecordInfo" extra.
        bundle.putSerializable("fuelRecordInfo", fuelRecordInfo);
        intent.putExtras(bundle);
        // Only an OK result refreshes. getFuelList refetches asynchronously and redraws when its
        // response arrives, while the next line redraws the range from the list cached so far.
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                getFuelList(plate_number);
                setChartData(getFilterList(getTime(fromDate), getTime(nowDate)));
            }
        });
    }

    private void initChart(){
        // Negative left and top offsets push the drawing area slightly past the view's edges.
        binding.lineChart.setViewPortOffsets(-5,-5,0,0);
        binding.lineChart.setBackgroundColor(ContextCompat.getColor(this, R.color.common_white));

        //隱藏右下角的說明文字
        binding.lineChart.getDescription().setEnabled(false);
        //Disable Touch
        binding.lineChart.setTouchEnabled(false);

        //設定縮放
        binding.lineChart.setDragEnabled(false);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setPinchZoom(false);
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.getLegend().setEnabled(false);
        // Asks for about three x-axis labels; false lets the chart choose a nearby count.
        binding.lineChart.getXAxis().setLabelCount(3, false);
        binding.lineChart.getXAxis().setDrawLimitLinesBehindData(true);
        binding.lineChart.getXAxis().setGridLineWidth(3f);
        binding.lineChart.getXAxis().setGridColor(ContextCompat.getColor(this, R.color.common_light_blue));
        // Left-axis labels step by no less than 0.1; with setLabelCount(3, true) below, the axis
        // shows exactly three evenly spaced labels.
        binding.lineChart.getAxisLeft().setGranularity(0.1f);
        binding.lineChart.getAxisLeft().setDrawAxisLine(false);
        binding.lineChart.getAxisRight().setDrawAxisLine(false);
        binding.lineChart.getAxisLeft().setLabelCount(3, true);
        binding.lineChart.getAxisLeft().setGridLineWidth(1.5f);
        binding.lineChart.getAxisLeft().setGridColor(ContextCompat.getColor(this, R.color.common_light_blue));
        binding.lineChart.getAxisRight().setEnabled(false);
    }

    /**
     * 依車牌取得油耗紀錄並更新畫面
     * @param plateNumber 車牌
     */
    public void getFuelList(String plateNumber){
        // The list empties at once, before the request returns. If the response is null or empty,
        // the list stays empty and the summary views keep their old text.
        fuelRecordListAdapter.clear();
        ApiHelper.getFuelList(mContext, plateNumber, new Callback<List<FuelRecordInfo>>() {
            @Override
            public void onResponse(List<FuelRecordInfo> data) {
                // Assigned on the callback's thread before switching to the UI thread; null
                // becomes an empty list, so getFilterList can still stream it.
                fuelRecordInfo = data != null ? data : new ArrayList<>();
                runOnUiThread(() -> {
                    if(data != null && data.size() > 0){
                        // Two decimals with at least one integer digit, so 3.14159 shows as 3.14
                        // and 0.5 as 0.50.
                        DecimalFormat df = new DecimalFormat("##0.00");
                        // avgFuel is a string parsed for each record; a non-numeric value throws
                        // NumberFormatException here.
                        double avg = Stream.of(data)
                                .mapToDouble(fuel -> Double.parseDouble(fuel.getAvgFuel()))
                                .average()
                                .orElse(Double.NaN);
                        Double min = Stream.of(data)
                                .map(fuel -> Double.parseDouble(fuel.getAvgFuel()))
                                .min(Double::compareTo)
                                .get();
                        Double max = Stream.of(data)
                                .map(fuel -> Double.parseDouble(fuel.getAvgFuel()))
                                .max(Double::compareTo)
                                .get();
                        // The record with the latest fuel date supplies the "last" consumption and
                        // litres, and its text is shown unformatted.
                        FuelRecordInfo last = Stream.of(data)
                                .max(Comparator.comparing(FuelRecordInfo::getFuelDate))
                                .get();
                        binding.tvAvgFuel.setText(getString(R.string.liter_eng2, df.format(avg)));
                        // The best figure is the largest avgFuel value.
                        binding.tvBestFuel.setText(getString(R.string.liter_eng2, df.format(max)));
                        binding.tvLastFuel.setText(getString(R.string.liter_eng2, last.getAvgFuel()));
                        binding.tvFuelLiter.setText(getString(R.string.liter_eng, last.getFuelliter()));
                        fuelRecordListAdapter.setData(data);
                        setChartData(getFilterList(getTime(fromDate), getTime(nowDate)));
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable error) {

            }
        });
    }

    private void initTimePicker(TextView textView, String time, int mode) {
        Calendar startDate = Calendar.getInstance();
        // Earliest selectable day, where month index 0 means January; the latest is today, taken
        // from endDate below.
        startDate.set(2012, 0, 1);

        //結束時間
        Calendar endDate = Calendar.getInstance();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Calendar selectedDate = Calendar.getInstance();

        try {
            // The current text is expected in getTime's yyyy/MM/dd form; if parsing fails, the
            // picker opens on today.
            selectedDate.setTime(simpleDateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the year, month and day columns are shown; the chosen date goes to
        // getTimePickerData with this picker's text view and mode.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> getTimePickerData(textView, mode, date))
                .setType(new boolean[]{true, true, true, false, false, false})// 只顯示年月日
                .setSubmitText("確定")//確定按鈕文字
                .setLineSpacingMultiplier((float) 2.0)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .isDialog(true)
                .setTitleBgColor(getColor(R.color.common_white))
                .build();

        FrameLayout.LayoutParams params;
        Dialog mDialog = pvTime.getDialog();
        // The layout is adjusted only when the builder created a dialog; the container then spans
        // the full width and sits at the bottom.
        if (mDialog != null) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }

    /**
     * Uses the same yyyy/MM/dd pattern that getFilterList and initTimePicker parse, so text
     * round-trips between them.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }

    private void getTimePickerData(TextView textView, int mode, Date date) {
        textView.setText(getTime(date));
        if (mode == 0) {
            fromDate = date;
        } else if(mode == 1){
            nowDate = date;
        }
        // Any pick refilters the cached records; a start later than the end yields an empty list,
        // which hides the chart.
        setChartData(getFilterList(getTime(fromDate), getTime(nowDate)));
    }

    /**
     * Averages need at least one record. The chart needs at least two, and is hidden otherwise.
     */
    private void setChartData(List<FuelRecordInfo> data){
        if(data.size() > 0){
            DecimalFormat df = new DecimalFormat("##0.00");
            // Whole numbers with thousands grouping, so an average cost of 1234.6 shows as 1,235.
            DecimalFormat priceFormat = new DecimalFormat("#,###");
            double avg = Stream.of(data)
                    .mapToDouble(fuel -> Double.parseDouble(fuel.getAvgFuel()))
                    .average()
                    .orElse(Double.NaN);
            double cost = Stream.of(data)
                    .mapToDouble(FuelRecordInfo::getCost)
                    .average()
                    .orElse(Double.NaN);
            binding.tvDateAvgFuel.setText(getString(R.string.liter2, df.format(avg)));
            binding.tvDateAvgCost.setText(priceFormat.format(cost) + " 元");
            if(data.size() > 1){
                // Ascending by fuel_date, so the first and last records supply the chart's date
                // labels.
                Collections.sort(data, new sortDate());
                binding.lineChart.setVisibility(View.VISIBLE);
                binding.chartLine.setVisibility(View.VISIBLE);
                binding.tvChartToDate.setVisibility(View.VISIBLE);
                binding.tvChartFromDate.setVisibility(View.VISIBLE);
                binding.tvChartFromDate.setText(getTime(data.get(0).getFuelDate()));
                binding.tvChartToDate.setText(getTime(data.get(data.size() - 1).getFuelDate()));
                List<Entry> values = new ArrayList<>();
                // x is the position in the sorted list, not a time value: three records plot at 0,
                // 1 and 2 however far apart their dates are.
                for(int i = 0; i < data.size(); i++){
                    values.add(new Entry(i, Float.parseFloat(data.get(i).getAvgFuel())));
                }
                binding.lineChart.setData(getLineDataSet(values));
                binding.lineChart.animateXY(1000, 1000);
                binding.lineChart.invalidate();
            } else {
                binding.lineChart.setVisibility(View.GONE);
                binding.chartLine.setVisibility(View.GONE);
                binding.tvChartToDate.setVisibility(View.GONE);
                binding.tvChartFromDate.setVisibility(View.GONE);
            }
        } else {
            binding.lineChart.setVisibility(View.GONE);
            binding.chartLine.setVisibility(View.GONE);
            binding.tvChartToDate.setVisibility(View.GONE);
            binding.tvChartFromDate.setVisibility(View.GONE);
        }
    }

    private LineData getLineDataSet(List<Entry> values) {
        LineDataSet lineDataSet = new LineDataSet(values, "fuelRecord");
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setDrawFilled(true); //填充圖表
        lineDataSet.setDrawCircles(false); //是否在線條上繪製點(true: 會繪製點、false: 不繪製點)
        lineDataSet.setDrawValues(false); //是否在點的附近繪製數字
        lineDataSet.setLineWidth(3f); //線條寬度
        lineDataSet.setColor(ContextCompat.getColor(this, R.color.main_color)); //線條顏色
        lineDataSet.setFillColor(ContextCompat.getColor(this, R.color.main_color)); //圖表內填充區域顏色
        lineDataSet.setFillAlpha(100); //填充的alpha值(不透明度)(0~255)
        return new LineData(lineDataSet);
    }

    //篩選日期區間內的紀錄
    public List<FuelRecordInfo> getFilterList(String start, String end) {
        List<FuelRecordInfo> fuelRecordInfoList = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Date startDate = null;
        Date endDate = null;
        // Both strings are expected in getTime's yyyy/MM/dd form.
        try {
            endDate = format.parse(end);
            startDate = format.parse(start);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date finalStartDate = startDate;
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        // End day D becomes midnight at the start of D+1, so any time on D passes the strict <
        // test. The start test is also strict, so only times after the start day's midnight pass.
        endCalendar.add(Calendar.DAY_OF_MONTH, 1);
        Date finalEndDate = endCalendar.getTime();

        // Filtering compares getFuelDate values, while sorting parses getFuel_date text through
        // sort, giving ascending order.
        return Stream.of(fuelRecordInfo)
                .filter(fuelRecordInfo -> fuelRecordInfo.getFuelDate().getTime() < finalEndDate.getTime())
                .filter(fuelRecordInfo -> fuelRecordInfo.getFuelDate().getTime() > finalStartDate.getTime())
                .sorted(new sort()).toList();
    }

    /**
     * Orders records ascending by fuel_date text parsed as yyyy-MM-dd HH:mm:ss; every comparison
     * parses both strings again.
     */
    public static class sort implements Comparator<FuelRecordInfo> {
        @Override
        public int compare(FuelRecordInfo fuelRecordInfo, FuelRecordInfo t1) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateFormat = null, nowDate = null;
            try {
                dateFormat = format.parse(fuelRecordInfo.getFuel_date());
                nowDate = format.parse(t1.getFuel_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return dateFormat.compareTo(nowDate);
        }
    }

    /**
     * Same ascending fuel_date ordering as sort; setChartData uses it before plotting.
     */
    public static class sortDate implements Comparator<FuelRecordInfo> {
        @Override
        public int compare(FuelRecordInfo fuelRecordInfo, FuelRecordInfo t1) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateFormat = null, nowDate = null;
            try {
                dateFormat = format.parse(fuelRecordInfo.getFuel_date());
                nowDate = format.parse(t1.getFuel_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return dateFormat.compareTo(nowDate);
        }
    }
}
