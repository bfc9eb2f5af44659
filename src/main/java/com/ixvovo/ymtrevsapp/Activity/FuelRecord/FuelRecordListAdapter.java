/*
 * Binds each fuel record to a list row: cost, date, fuel value, fuel type, litres and the two
 * distance readings, with unit text added to some of them. A tap on a row passes that row's record
 * to the single listener set by the screen. clear empties the data and posts the refresh on the UI
 * thread, so it can be called from any thread.
 */
package com.ixvovo.ymtrevsapp.Activity.FuelRecord;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixvovo.ymtrevsapp.databinding.ItemFuelRecordBinding;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordInfo;
import com.ixvovo.ymtrevsapp.utils.BaseBindingAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FuelRecordListAdapter extends BaseBindingAdapter<FuelRecordInfo, ItemFuelRecordBinding> {

    /**
     * Each adapter instance holds its own listener. It must be set before any item is clicked.
     */
    private onClickListener sClickListener;

    public void setOnItemClickListener(onClickListener clickListener) {
        sClickListener = clickListener;
    }


    public FuelRecordListAdapter(Context context) {
        // clear casts this context to Activity, so the adapter must be created with an Activity.
        super(context, false);
    }

    public interface onClickListener {
        public void onItemClick(FuelRecordInfo info);
    }

    private String getTime(Date date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    @Override
    public void onBindViewHolders(ItemFuelRecordBinding holder, final FuelRecordInfo item, int position, View view) {
        holder.tvCost.setText(item.getCostFormat() + " 元");
        holder.tvDate.setText(item.getFuel_date_format());
        holder.tvAvgFuel.setText(item.getAvgFuel());
        holder.tvType.setText(item.getFuel_type() + " 無鉛");
        holder.tvFuelLiter.setText(item.getFuelliter() + " 公升");
        holder.tvTotalKm.setText(item.getTotal_KM());
        holder.tvTripKm.setText(item.getTrip_KM());

        // The listener is attached again on each bind, so a tap always reports the record last
        // bound to that row.
        view.setOnClickListener(v -> sClickListener.onItemClick(item));

    }


    public void clear() {
        dataList.clear();
        ((Activity) BASE_CONTEXT).runOnUiThread(this::notifyDataSetChanged);
    }
}
