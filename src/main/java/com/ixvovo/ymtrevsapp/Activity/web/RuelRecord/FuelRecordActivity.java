/*
 * Shows one vehicle's fuel records: it fetches the records for the plate passed in the launching
 * intent, fills summary figures and a list, and draws a line chart of per-record average fuel over
 * a chosen day range. The fetched records are kept in fuelRecordInfo and the range ends in
 * fromDate and nowDate; getFilterList cuts the records to that range and setChartData shows
 * averages and the chart for the result. A non-empty fetch resets the range to span the oldest and
 * newest records, while each of the two date pickers changes one end and redraws. Adding or
 * editing a record opens EditFuelRecordActivity, and a successful return refetches.
 */
package com.ixvovo.ymtrevsapp.Activity.web.RuelRecord;

import android.app.Activity;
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
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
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

/**
 * description: 油耗紀錄
 */
public class FuelRecordActivity extends BaseActivity<ActivityFuelRecordBinding> {

    //車牌
    String plate_number = "";
    /**
     * Ends of the chart range. They start as one year ago and now, and are replaced by the dates
     * of the oldest and newest record after each non-empty fetch, or by a picker choice.
     */
    Date fromDate,nowDate;

    /**
     * Last list returned by the backend; getFilterList reads from it, so every range change reuses
     * it without another request.
     */
    List<FuelRecordInfo>fuelRecordInfo = new ArrayList<>();
    FuelRecordListAdapter fuelRecordListAdapter;
    FuelRecordInfo minRecord,maxRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plate text from the launching intent; it is sent with each fetch and handed to the edit
        // screen.
        plate_number = getIntent().getStringExtra("plate");

        // The add button opens the edit screen with no record, in ADD mode.
        setTitleWithSecondButton("油耗紀錄", R.mipmap.misc_btn_icon_add,
                v-> editFuel(null,EditFuelRecordActivity.FuelType.ADD));
        // initView must run before getFuelList because the fetch clears the adapter that initView
        // creates; initChart styles the chart before any data arrives.
        initView();
        initChart();
        getFuelList(plate_number);

        binding.titleBar.btnTips.setOnClickListener(v ->
        {
            WebActivity.launch(mContext, R.string.que_title,  WebActivity.UrlType.que_fuel);
        });

    }

    private void initView() {

        // Default range before any data arrives: from this moment one year back to now, so the two
        // labels read one year apart to the day.
        Calendar calendar = Calendar.getInstance();
        nowDate = calendar.getTime();
        calendar.add(Calendar.YEAR, -1);
        fromDate = calendar.getTime();

        // The vehicle image address comes from the intent and is trimmed; the placeholder shows
        // while it loads.
        Glide.with(mContext).load(getIntent().getStringExtra("motoImage").trim())
                .centerCrop()
                .placeholder(R.mipmap.member_motor)
                .into(binding.motorImg);

        binding.tvMemberPlate.setText(plate_number);

        // Each picker opens on the day currently shown in its label; type 0 sets the start of the
        // range and 1 the end.
        binding.viewFromDate.setOnClickListener(v ->
                initTimePicker(binding.tvFromDate,binding.tvFromDate.getText().toString(),0)
        );

        binding.viewToDate.setOnClickListener(v ->
                initTimePicker(binding.tvToDate,binding.tvToDate.getText().toString(),1));
        binding.tvToDate.setText(getTime(nowDate));
        binding.tvFromDate.setText(getTime(fromDate));


        //油耗紀錄列表
        fuelRecordListAdapter = new FuelRecordListAdapter(this);
        binding.fuelList.setAdapter(fuelRecordListAdapter);
        binding.fuelList.setHasFixedSize(false);
        // Tapping a row opens that record in EDIT mode.
        fuelRecordListAdapter.setOnItemClickListener(values ->
        {
            editFuel(values,EditFuelRecordActivity.FuelType.EDIT);
        });
    }

    /**
     * Passes plate, mode and the record (null when adding) in a bundle; only a RESULT_OK return
     * triggers a refetch and a redraw of the chart for the current range.
     */
    private void editFuel(FuelRecordInfo fuelRecordInfo, EditFuelRecordActivity.FuelType type) {
        Intent intent = new Intent(this,EditFuelRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("plate_number",plate_number);
        bundle.putSerializable("fuelType",type);
        bundle.putSerializable("fuelRecordInfo",fuelRecordInfo);
        intent.putExtras(bundle);
        activityLauncher.launch(intent, result ->
        {
            if(result.getResultCode()== Activity.RESULT_OK)
            {
                getFuelList(plate_number);
                setChartData(getFilterList(getTime(fromDate),getTime(nowDate)));
            }
        });
    }


    private void initChart(){
        // The chart is display-only: touch, drag and zoom are off, the description and legend are
        // hidden, and only the left axis shows labels, exactly three with a 0.1 step.
        binding.lineChart.setViewPortOffsets(-5, -5, 0, 0);
        binding.lineChart.setBackgroundColor(ContextCompat.getColor(this, R.color.common_white));

        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.setTouchEnabled(false);
        binding.lineChart.setDragEnabled(false);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setPinchZoom(false);
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.getLegend().setEnabled(false);
        binding.lineChart.getXAxis().setLabelCount(3, false);
        binding.lineChart.getXAxis().setDrawLimitLinesBehindData(true);
        binding.lineChart.getXAxis().setGridLineWidth(3f);
        binding.lineChart.getXAxis().setGridColor(ContextCompat.getColor(this, R.color.common_light_blue));
        binding.lineChart.getAxisLeft().setGranularity(0.1f);
        binding.lineChart.getAxisLeft().setDrawAxisLine(false);
        binding.lineChart.getAxisRight().setDrawAxisLine(false);
        binding.lineChart.getAxisLeft().setLabelCount(3, true);
        binding.lineChart.getAxisLeft().setGridLineWidth(1.5f);
        binding.lineChart.getAxisLeft().setGridColor(ContextCompat.getColor(this, R.color.common_light_blue));
        binding.lineChart.getAxisRight().setEnabled(false);
    }

    /**
     * Clears the list at once, then requests the plate's records; onResponse stores them and does
     * all view updates on the UI thread.
     */
    public void getFuelList(String plate_number) {
        fuelRecordListAdapter.clear();
        ApiHelper.getFuelList(mContext, plate_number,  new Callback<List<FuelRecordInfo>>() {
            @Override
            public void onResponse(List<FuelRecordInfo> value) {
                // Stored before the UI work so the getFilterList calls below see the new records.
                fuelRecordInfo = value;
                runOnUiThread(() ->
                {
                    if(value!=null && value.size()>0){
                        DecimalFormat formatFloat = new DecimalFormat("##0.00");

                        // Mean of the per-record average fuel text parsed as doubles, e.g. 30.0,
                        // 32.5 and 35.0 give 32.50 with the ##0.00 pattern.
                        double fuelAvg = Stream.of(value)
                                .mapToDouble(s -> Double.parseDouble(s.getAvgFuel()))
                                .average()
                                .orElse(Double.NaN);

                        Double minFuelAvg = Stream.of(value)
                                .map(s -> Double.parseDouble(s.getAvgFuel()))
                                .min((s, e) -> s.compareTo(e))
                                .get();

                        // The highest average is the figure shown as the best fuel.
                        Double maxFuelAvg = Stream.of(value)
                                .map(s -> Double.parseDouble(s.getAvgFuel()))
                                .max((s, e) -> s.compareTo(e))
                                .get();

                        // Newest and oldest record by fuel date; their dates become the new range,
                        // replacing any earlier picker choice.
                        FuelRecordInfo nowFuel = Stream.of(value)
                                .max(Comparator.comparing(s -> s.getFuelDate()))
                                .get();


                        FuelRecordInfo fromDateFuel = Stream.of(value)
                                .min(Comparator.comparing(s -> s.getFuelDate()))
                                .get();

                        fromDate = fromDateFuel.getFuelDate();
                        nowDate = nowFuel.getFuelDate();

                        binding.tvFromDate.setText(getTime(fromDate));
                        binding.tvToDate.setText(getTime(nowDate));

                        binding.tvAvgFuel.setText(getString(R.string.liter_eng2,formatFloat.format(fuelAvg)));

                        binding.tvBestFuel.setText(getString(R.string.liter_eng2,formatFloat.format(maxFuelAvg)));

                        // The latest figures are shown as the backend sent them, without
                        // reformatting.
                        binding.tvLastFuel.setText(getString(R.string.liter_eng2,nowFuel.getAvgFuel()));
                        binding.tvFuelLiter.setText(getString(R.string.liter_eng,nowFuel.getFuelliter()));

                        fuelRecordListAdapter.setData(value);

                        setChartData(getFilterList(getTime(fromDate),getTime(nowDate)));

                    }
                    else
                    {
                        // With no records the range averages are blanked, and the chart is redrawn
                        // for the range still in place.
                        binding.tvDateAvgFuel.setText("");
                        binding.tvDateAvgCost.setText("");
                        setChartData(getFilterList(getTime(fromDate),getTime(nowDate)));
                    }

                });


            }
            // A failed request changes nothing on screen, and the list stays cleared.
            @Override
            public void onFailure(int code, Throwable error) {

            }
        });
    }

    /**
     * Builds a bottom dialog picker limited to the fixed start set below through the current
     * moment, opening on the label's day.
     */
    private void initTimePicker(TextView display,String nowDate,int type)
    {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2012,0, 1);
        Calendar endDate = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy/MM/dd");
        Calendar selectedDate = Calendar.getInstance();
        try {
            // If the label text does not parse as yyyy/MM/dd, the picker opens on the current
            // time.
            selectedDate.setTime(simpleDateFormat.parse(nowDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The six flags show year through second, but the chosen date is passed on whole and later
        // shown by day only.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) ->  getTimePickerData(display,type,date))
                .setType(new boolean[]{true, true, true, true, true, true})
                .setSubmitText("確定")
                .setLineSpacingMultiplier(2f)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .isDialog(true)
                .setTitleBgColor(getColor(R.color.common_white))
                .build();

        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

            // The picker container spans the full width at the bottom with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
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
     * Day-only text used both for labels and as the range bounds passed to getFilterList; it uses
     * the device's default time zone.
     */
    private String getTime(Date date) {
        String pattern = "yyyy/MM/dd";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }


    /**
     * Updates the label and the matching range end, then redraws; a type other than 0 or 1 changes
     * only the label.
     */
    private void getTimePickerData(TextView view,int type,Date dateStr )
    {
        view.setText(getTime(dateStr));

        if(type==0)
        {
            fromDate = dateStr;
        }
        else if(type==1)
        {
            nowDate = dateStr;
        }
        setChartData(getFilterList(getTime(fromDate),getTime(nowDate)));
    }

    /**
     * Fills the range averages and, with at least two records, the chart; an empty list hides all
     * chart views, while a single record updates the averages but leaves the chart views as they
     * were.
     */
    private void setChartData(List<FuelRecordInfo> value) {

        if(value.size()>0)
        {
            DecimalFormat formatFloat = new DecimalFormat("##0.00");
            // Cost uses grouping and no decimals, e.g. an average of 1234.6 is shown as 1,235 元.
            DecimalFormat formatInt = new DecimalFormat("#,###");
            double avgFuel = Stream.of(value)
                    .mapToDouble(s -> Double.parseDouble(s.getAvgFuel()))
                    .average()
                    .orElse(Double.NaN);
            double avgCost = Stream.of(value)
                    .mapToDouble(s -> s.getCost())
                    .average()
                    .orElse(Double.NaN);

            binding.tvDateAvgFuel.setText(getString(R.string.liter2,formatFloat.format(avgFuel)));
            binding.tvDateAvgCost.setText(formatInt.format(avgCost)+" 元");


            if(value.size()>1)
            {
                // Ordered by fuel date so the first and last items give the chart's date labels
                // and x follows time order.
                Collections.sort(value, new sortDate());
                binding.lineChart.setVisibility(View.VISIBLE);
                binding.chartLine.setVisibility(View.VISIBLE);
                binding.tvChartToDate.setVisibility(View.VISIBLE);
                binding.tvChartFromDate.setVisibility(View.VISIBLE);
                binding.tvChartFromDate.setText(getTime(value.get(0).getFuelDate()));
                binding.tvChartToDate.setText(getTime(value.get(value.size()-1).getFuelDate()));
                List<Entry> entries = new ArrayList<>();
                // The x value is the list position, not the date, so points are evenly spaced
                // whatever the gaps between fills, e.g. three records give x 0, 1 and 2.
                for (int i=0;i<value.size();i++)
                {
                    //avg_fuel
                    entries.add(new Entry(i, Float.parseFloat(value.get(i).getAvgFuel())));
                }

                binding.lineChart.setData(getLineDataSet(entries));
                binding.lineChart.animateXY(1000,1000);
                binding.lineChart.invalidate();
            }
        }
        else
        {
            binding.lineChart.setVisibility(View.GONE);
            binding.chartLine.setVisibility(View.GONE);
            binding.tvChartToDate.setVisibility(View.GONE);
            binding.tvChartFromDate.setVisibility(View.GONE);
        }


    }

    /**
     * One smooth filled series with no point markers or value labels.
     */
    private LineData getLineDataSet(List<Entry> entries) {

        LineDataSet lineDataSet = new LineDataSet(entries, "fuelRecord");
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setLineWidth(3f);
        lineDataSet.setColor(ContextCompat.getColor(this, R.color.main_color));
        lineDataSet.setFillColor(ContextCompat.getColor(this, R.color.main_color));
        lineDataSet.setFillAlpha(100);
        return new LineData(lineDataSet);
    }


    /**
     * Both arguments are yyyy/MM/dd text. A record is kept only when strictly after the start and
     * on or before the end day, then sorted oldest first.
     */
    public List<FuelRecordInfo> getFilterList(String fromDate,String toDate) {

        List<FuelRecordInfo> list = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date_now = null;
        Date date_start = null;
        try {
            date_now = simpleDateFormat.parse(toDate);
            date_start = simpleDateFormat.parse(fromDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date finalDate_now = date_now;
        Date finalDate_start = date_start;
        // The end test compares day strings, so any time on the end day passes, and yyyy/MM/dd
        // text orders the same as the dates. The start test compares against midnight of the start
        // day, so only a record at exactly 00:00:00 that day is dropped, e.g. a fill at 08:15 on
        // the start day is kept.
        list = Stream.of(fuelRecordInfo)
                .filter(s -> getTime(s.getFuelDate()).compareTo(toDate) <= 0)
                .filter(s -> s.getFuelDate().getTime() > finalDate_start.getTime())
                .sorted(new sort())
                .toList();
        return list;
    }
    /**
     * Orders records by parsing their yyyy-MM-dd HH:mm:ss fuel date text, oldest first.
     */
    public static class  sort implements Comparator<FuelRecordInfo> {
        @Override
        public int compare(FuelRecordInfo fuelRecordInfo, FuelRecordInfo t1) {
            String pattern = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date start = null,end = null;
            try {
                start = sdf.parse(fuelRecordInfo.getFuel_date());
                end =  sdf.parse(t1.getFuel_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return start.compareTo(end);
        }
    }


    /**
     * Same ordering as sort; setChartData uses this one.
     */
    public static class  sortDate implements Comparator<FuelRecordInfo> {
        @Override
        public int compare(FuelRecordInfo fuelRecordInfo, FuelRecordInfo t1) {
            String pattern = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date start = null,end = null;
            try {
                start = sdf.parse(fuelRecordInfo.getFuel_date());
                end =  sdf.parse(t1.getFuel_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return start.compareTo(end);
        }
    }
}
