/*
 * Shows a vehicle's fuel records, given its plate and image in the launching intent, as summary
 * figures, a list and a line chart of per-record fuel values over a chosen date range. getFuelList
 * loads every record, stores it in fuelRecordInfo, sets the range to the oldest and newest record
 * dates and fills the summary and list. Picking a date or returning OK from the edit screen
 * re-filters that stored list through getFilterList and redraws with setChartData. The fields
 * fromDate and nowDate hold the range; they are shown and parsed as yyyy/MM/dd text.
 */
package com.ixvovo.ymtrevsapp.Activity.FuelRecord;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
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
import com.ixvovo.ymtrevsapp.utils.dialog.DialogGenerator;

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
     * Built at construction with this activity as its context; it shows the date picker dialog.
     */
    private final DialogGenerator myDialogGenerator = new DialogGenerator(this);
    String plate_number = "";
    /**
     * Range bounds for the chart. initView sets them to one year back through now, then each load
     * of records replaces them with the oldest and newest record dates.
     */
    Date nowDate, fromDate;
    FuelRecordListAdapter fuelRecordListAdapter;
    /**
     * Full list from the last response; getFilterList always filters this list, not the adapter's
     * copy.
     */
    List<FuelRecordInfo> fuelRecordInfo = new ArrayList<>();


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The extra key here is "plate", while editFuel passes the plate on under "plate_number".
        plate_number = getIntent().getStringExtra("plate");
        setTitleWithSecondButton("油耗紀錄", R.mipmap.misc_btn_icon_add, v -> {
            editFuel(null, EditFuelRecordActivity.FuelType.ADD);
        });
        // initView must run before getFuelList, because getFuelList clears the adapter that
        // initView creates.
        initView();
        initChart();
        getFuelList(plate_number);
        binding.titleBar.btnTips.setOnClickListener(v -> {
            WebActivity.launch(mContext, R.string.que_title, WebActivity.UrlType.que_fuel);
        });

    }

    /**
     * Sets the default one-year range text before any data arrives, then binds the adapter and
     * both date pickers. Type 0 updates fromDate and type 1 updates nowDate.
     */
    private void initView() {
        Calendar calendar = Calendar.getInstance();
        nowDate = calendar.getTime();
        calendar.add(Calendar.YEAR, -1);
        fromDate = calendar.getTime();
        Glide.with(mContext)
                .load(getIntent().getStringExtra("motoImage").trim())
                .centerCrop()
                .placeholder(R.mipmap.member_motor)
                .into(binding.motorImg);
        binding.tvMemberPlate.setText(plate_number);


        binding.viewFromDate.setOnClickListener(v -> {
            initTimePicker(binding.tvFromDate, binding.tvFromDate.getText().toString(), 0);
        });
        binding.viewToDate.setOnClickListener(v -> {
            initTimePicker(binding.tvToDate, binding.tvToDate.getText().toString(), 1);
        });

        binding.tvToDate.setText(getTime(nowDate));
        binding.tvFromDate.setText(getTime(fromDate));

        fuelRecordListAdapter = new FuelRecordListAdapter(this);
        binding.fuelList.setAdapter(fuelRecordListAdapter);
        binding.fuelList.setHasFixedSize(false);

        fuelRecordListAdapter.setOnItemClickListener(fuelRecordInfo -> {
            editFuel(fuelRecordInfo, EditFuelRecordActivity.FuelType.EDIT);
        });
    }

    /**
     * A null fuelInfo with ADD opens an empty form; EDIT passes the clicked record. Any result
     * other than RESULT_OK leaves the screen as it is.
     */
    private void editFuel(FuelRecordInfo fuelInfo, EditFuelRecordActivity.FuelType fuelType) {
        Intent intent = new Intent(FuelRecordActivity.this, EditFuelRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("plate_number", plate_number);
        bundle.putSerializable("fuelType", fuelType);
        bundle.putSerializable("fuelRecordInfo", fuelInfo);
        intent.putExtras(bundle);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                // getFuelList reloads the records, and its response handler also redraws the chart
                // and resets the range.
                getFuelList(plate_number);
                // This redraw reads the fuelRecordInfo list held at this moment.
                setChartData(getFilterList(getTime(fromDate), getTime(nowDate)));
            }
        });
    }

    /**
     * Styles the chart once: no touch, zoom, legend or description. Forces three left-axis labels
     * on a 0.1 step and hides the right axis. The small negative viewport offsets push the plot
     * slightly past the chart's edges.
     */
    private void initChart() {
        binding.lineChart.setViewPortOffsets(-5f, -5f, 0, 0);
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

        binding.lineChart.getXAxis().setGridLineWidth(3);
        binding.lineChart.getXAxis().setGridColor(ContextCompat.getColor(this, R.color.common_light_blue));

        binding.lineChart.getAxisLeft().setGranularity(0.1f);
        binding.lineChart.getAxisLeft().setDrawAxisLine(false);
        binding.lineChart.getAxisRight().setDrawAxisLine(false);

        binding.lineChart.getAxisLeft().setLabelCount(3, true);
        binding.lineChart.getAxisLeft().setGridLineWidth(1.5f);
        binding.lineChart.getAxisLeft().setGridColor(ContextCompat.getColor(this, R.color.common_light_blue));

        binding.lineChart.getAxisRight().setEnabled(false);

    }

    public void getFuelList(String plate_number) {
        // Empties the list view first, so it stays blank if the response has no records.
        fuelRecordListAdapter.clear();
        ApiHelper.getFuelList(mContext, plate_number, new Callback<List<FuelRecordInfo>>() {
            @Override
            public void onResponse(List<FuelRecordInfo> list) {
                // Stored before the UI work is posted, so later filtering uses the newest
                // response.
                fuelRecordInfo = list;
                runOnUiThread(() -> {
                    // When the response is null or empty, every summary, date and chart view keeps
                    // its earlier content.
                    if (list != null && list.size() > 0) {
                        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                        // Each getAvgFuel string is parsed as a double; a value that is not a
                        // number throws here.
                        double avgFuel = Stream.of(list)
                                .mapToDouble(e -> Double.parseDouble(e.getAvgFuel()))
                                .average().orElse(Double.NaN);

                        Double minFuel = Stream.of(list)
                                .map(cat -> Double.parseDouble(cat.getAvgFuel()))
                                .min((x, y) -> x.compareTo(y)).get();

                        Double maxFuel = Stream.of(list)
                                .map(cat -> Double.parseDouble(cat.getAvgFuel()))
                                .max((x, y) -> x.compareTo(y)).get();

                        // The record with the latest getFuelDate supplies the "last" fuel value,
                        // the litre figure and the range end. The earliest record supplies the
                        // range start.
                        FuelRecordInfo fuelRecordInfo = Stream.of(list)
                                .max(Comparator.comparing(FuelRecordInfo::getFuelDate))
                                .get();

                        FuelRecordInfo fuelRecordInfo2 = Stream.of(list)
                                .min(Comparator.comparing(FuelRecordInfo::getFuelDate))
                                .get();
                        fromDate = fuelRecordInfo2.getFuelDate();
                        nowDate = fuelRecordInfo.getFuelDate();

                        binding.tvFromDate.setText(getTime(fromDate));
                        binding.tvToDate.setText(getTime(nowDate));
                        binding.tvAvgFuel.setText(getString(R.string.liter_eng2, decimalFormat.format(avgFuel)));
                        // The highest per-record value is shown as the best one. Example: values
                        // 30.5, 42.125 and 38 show 42.13 here and 36.88 as the average.
                        binding.tvBestFuel.setText(getString(R.string.liter_eng2, decimalFormat.format(maxFuel)));
                        binding.tvLastFuel.setText(getString(R.string.liter_eng2, fuelRecordInfo.getAvgFuel()));
                        binding.tvFuelLiter.setText(getString(R.string.liter_eng, fuelRecordInfo.getFuelliter()));

                        fuelRecordListAdapter.setData(list);
                        setChartData(getFilterList(getTime(fromDate), getTime(nowDate)));

                    }

                });
            }

            @Override
            public void onFailure(int errorCode, Throwable t) {

            }
        });

    }

    /**
     * Offers dates from the first day of 2012 through today. If the current text does not parse as
     * yyyy/MM/dd, the picker opens on today.
     */
    private void initTimePicker(final TextView view, String date, int type) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");

        Calendar startDate = Calendar.getInstance();
        startDate.set(2012, 0, 1);

        Calendar endDate = Calendar.getInstance();

        Calendar selectedDate = Calendar.getInstance();
        try {
            selectedDate.setTime(formatter.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String startDateStr = formatter.format(startDate.getTime());
        String endDateStr = formatter.format(endDate.getTime());
        String selectedDateStr = formatter.format(selectedDate.getTime());

        myDialogGenerator.showDatePickerDialog(selectedDateStr, startDateStr, endDateStr, dateTime -> {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Date fromDate = null;
            try {
                fromDate = sdf.parse(dateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // getTimePickerData sets the same text again, reformatted from the parsed date.
            view.setText(dateTime);
            getTimePickerData(view, type, fromDate);
        });
    }

    /**
     * Formats as yyyy/MM/dd, the same pattern the date views show and getFilterList parses.
     */
    private String getTime(Date fromDate) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(fromDate);
    }

    /**
     * Type 0 moves the range start and type 1 the range end; any other type only updates the text.
     * The chart is then redrawn for the range.
     */
    private void getTimePickerData(TextView view, int type, Date date) {
        view.setText(getTime(date));
        if (type == 0) {
            fromDate = date;
        } else if (type == 1) {
            nowDate = date;
        }
        setChartData(getFilterList(getTime(fromDate), getTime(nowDate)));
    }


    /**
     * An empty list hides the chart but leaves both range averages showing their earlier values.
     * One record updates the averages and hides the chart. Two or more records also draw the
     * chart.
     */
    private void setChartData(List<FuelRecordInfo> list) {
        if (list.size() > 0) {
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            // Rounds the cost average to a whole number with grouping, e.g. 1234.6 shows as "1,235
            // 元".
            DecimalFormat decimalFormat2 = new DecimalFormat("#,###");
            double avgFuel = Stream.of(list)
                    .mapToDouble(e -> Double.parseDouble(e.getAvgFuel()))
                    .average().orElse(Double.NaN);

            double avgCost = Stream.of(list)
                    .mapToDouble(FuelRecordInfo::getCost)
                    .average().orElse(Double.NaN);


            binding.tvDateAvgFuel.setText(getString(R.string.liter2, decimalFormat.format(avgFuel)));
            binding.tvDateAvgCost.setText(decimalFormat2.format(avgCost) + " 元");

            if (list.size() > 1) {
                // Sorts the given list in place by fuel_date, oldest first.
                Collections.sort(list, new sortDate());

                binding.lineChart.setVisibility(View.VISIBLE);
                binding.chartLine.setVisibility(View.VISIBLE);
                binding.tvChartToDate.setVisibility(View.VISIBLE);
                binding.tvChartFromDate.setVisibility(View.VISIBLE);
                // The chart's end labels come from the first and last records after sorting, not
                // from the picked range.
                binding.tvChartFromDate.setText(getTime(list.get(0).getFuelDate()));
                binding.tvChartToDate.setText(getTime(list.get(list.size() - 1).getFuelDate()));

                List<Entry> dataList = new ArrayList<>();
                // Each point's x is its index, so points are evenly spaced whatever the time
                // between records.
                for (int i = 0; i < list.size(); i++) {
                    dataList.add(new Entry(i, Float.parseFloat(list.get(i).getAvgFuel())));
                }
                binding.lineChart.setData(getLineDataSet(dataList));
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

    /**
     * Returns arg0 compared with arg1, so it sorts ascending, like sort. A fuel_date not in
     * yyyy-MM-dd HH:mm:ss leaves a date null and compare throws.
     */
    public static class sortDate implements Comparator<FuelRecordInfo> {
        public int compare(FuelRecordInfo arg0, FuelRecordInfo arg1) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date0 = null;
            Date date1 = null;
            try {
                date0 = sdf.parse(arg0.getFuel_date());
                date1 = sdf.parse(arg1.getFuel_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date0.compareTo(date1);
        }
    }

    /**
     * Draws one smoothed, filled line in the main colour, without point markers or value labels. A
     * fill alpha of 100 out of 255 keeps the area under the line translucent.
     */
    private LineData getLineDataSet(List<Entry> value) {
        LineDataSet dataSet = new LineDataSet(value, "fuelRecord");
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        dataSet.setDrawFilled(true);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(3);
        dataSet.setColor(ContextCompat.getColor(this, R.color.main_color));
        dataSet.setFillColor(ContextCompat.getColor(this, R.color.main_color));
        dataSet.setFillAlpha(100);
        return new LineData(dataSet);
    }



    // Records from the first date through the whole second day, sorted oldest first
    public List<FuelRecordInfo> getFilterList(String from, String to) {
        // Both bounds parse as midnight on their day, in the device's time zone.
        List<FuelRecordInfo> dataList = new ArrayList<>();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date upperBound = null;
        Date lowerBound = null;
        try {
            upperBound = formatter.parse(to);
            lowerBound = formatter.parse(from);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date finalUpperBound = upperBound;
        Date finalLowerBound = lowerBound;

        // Both comparisons are strict. A record exactly at the lower midnight is excluded; the
        // upper-bound day counts whole, so the newest record that set the range is in it.
        return Stream.of(fuelRecordInfo)
                .filter(fuelRecordInfo -> fuelRecordInfo.getFuelDate().getTime() < finalUpperBound.getTime() + 24 * 60 * 60 * 1000L)
                .filter(fuelRecordInfo -> fuelRecordInfo.getFuelDate().getTime() > finalLowerBound.getTime())
                .sorted(new sort())
                .toList();
    }



    /**
     * Orders records by their fuel_date string parsed as yyyy-MM-dd HH:mm:ss, oldest first. It
     * works the same way as sortDate, and a string in another format leaves a date null so compare
     * throws.
     */
    public static class sort implements Comparator<FuelRecordInfo> {
        public int compare(FuelRecordInfo arg0, FuelRecordInfo arg1) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date0 = null;
            Date date1 = null;
            try {
                date0 = sdf.parse(arg0.getFuel_date());
                date1 = sdf.parse(arg1.getFuel_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date0.compareTo(date1);
        }
    }
}
