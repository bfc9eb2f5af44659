/*
 * Binds fuel records to list rows through BaseBindingAdapter and hands a tapped row's record to
 * the one registered listener. FuelRecordActivity fills it with setData and empties it with clear
 * before each fetch.
 */
package com.ixvovo.ymtrevsapp.Activity.RuelRecord;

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
     * Each adapter instance holds its own listener.
     */
    private onClickListener sClickListener;

    /**
     * Replaces any earlier listener; rows read it at click time, so it has to be set before a tap.
     */
    public void setOnItemClickListener(onClickListener clickListener) {
        sClickListener = clickListener;
    }

    public FuelRecordListAdapter(Context pContext) {
        super(pContext, false);
    }

    @Override
    public void onBindViewHolders(ItemFuelRecordBinding itemBinding, FuelRecordInfo itemData, int position, View convertView) {
        // Cost uses the record's preformatted text; the units and the fuel-type suffix are
        // appended here.
        itemBinding.tvCost.setText(itemData.getCostFormat() + " 元");
        itemBinding.tvDate.setText(itemData.getFuel_date_format());
        itemBinding.tvAvgFuel.setText(itemData.getAvgFuel());
        itemBinding.tvType.setText(itemData.getFuel_type() + " 無鉛");
        itemBinding.tvFuelLiter.setText(itemData.getFuelliter() + " 公升");
        itemBinding.tvTotalKm.setText(itemData.getTotal_KM());
        itemBinding.tvTripKm.setText(itemData.getTrip_KM());
        // Each bind replaces the row view's click handler, so a recycled view reports the record
        // now bound to it.
        convertView.setOnClickListener(view -> sClickListener.onItemClick(itemData));
    }

    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public void clear() {
        // The data empties immediately, while the refresh is posted to the UI thread; BASE_CONTEXT
        // has to be an Activity for the cast.
        dataList.clear();
        ((Activity) BASE_CONTEXT).runOnUiThread(this::notifyDataSetChanged);
    }

    public interface onClickListener {
        void onItemClick(FuelRecordInfo no);
    }
}
