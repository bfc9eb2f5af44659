/*
 * Binds each fuel record to a list row, adding the currency, fuel type and liter suffixes, and
 * hands row taps to the listener set by the activity; clear empties the rows and refreshes the
 * list on the UI thread.
 */
package com.ixvovo.ymtrevsapp.Activity.web.RuelRecord;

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
     * Held per adapter instance; setOnItemClickListener applies only to this adapter.
     */
    private onClickListener sClickListener;

    public void setOnItemClickListener(onClickListener clickListener) {
        this.sClickListener = clickListener;
    }

    public FuelRecordListAdapter(Context context) {
        super(context, false);
    }

    @Override
    public void onBindViewHolders(ItemFuelRecordBinding binding, FuelRecordInfo data, int position, View view) {
        binding.tvCost.setText(data.getCostFormat()+" 元");
        binding.tvDate.setText(data.getFuel_date_format());
        binding.tvAvgFuel.setText(data.getAvgFuel());
        binding.tvType.setText(data.getFuel_type()+" 無鉛");
        binding.tvFuelLiter.setText(data.getFuelliter()+" 公升");
        binding.tvTotalKm.setText(data.getTotal_KM());
        binding.tvTripKm.setText(data.getTrip_KM());

        view.setOnClickListener(v->
        {
            // Passes the record bound to this row, so a listener must be set before any row is
            // tapped.
            sClickListener.onItemClick(data);
        });
    }

    private String getTime(Date date) {
        //可根据需要自行截取数据显示
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Rows are removed at once while the refresh is posted to the UI thread; BASE_CONTEXT must be
     * an Activity, as it is when FuelRecordActivity passes itself in.
     */
    public void clear() {
        this.dataList.clear();
        ((Activity) BASE_CONTEXT).runOnUiThread(() -> {
            FuelRecordListAdapter.this.notifyDataSetChanged();
        });
    }

    public interface onClickListener {
        void onItemClick(FuelRecordInfo fuelRecordInfo);
    }

}
