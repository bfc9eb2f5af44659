/*
 * Binds each transaction to a list row showing company name, date, amount and status, coloring the
 * amount by status, and forwards row taps to a listener the activity registers. The list passed to
 * the constructor is used directly as the adapter's data.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ViewPaytransactionListBinding;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayTransactionList;
import com.ixvovo.ymtrevsapp.utils.BaseBindingAdapter;

import java.util.List;

public class PayTransactionListAdapter extends BaseBindingAdapter<PayTransactionList, ViewPaytransactionListBinding> {
    public interface onClickListener { //需要实现的接口
        void onItemClick(PayTransactionList datasource);
    }

    /**
     * Set by the activity after construction; every bound row calls it on click.
     */
    private onClickListener sClickListener;

    public void setOnItemClickListener(onClickListener listener) {
        sClickListener = listener;
    }

    public PayTransactionListAdapter(Context context, List<PayTransactionList> dataList) {
        super(context, false);
        this.dataList = dataList;

    }

    @Override
    public void onBindViewHolders(ViewPaytransactionListBinding binding, PayTransactionList data,int position, View v) {
        binding.tvComName.setText(data.getCom_name());
        binding.tvTransactionDate.setText(data.getTransaction_date());
        binding.tvAmt.setText(data.getAmt());
        binding.tvTransactionStatus.setText(data.getTransaction_status());
        // Only this exact status string gets the main color; every other status, including an
        // unexpected one, shows the amount in red.
        if (data.getTransaction_status().equals("付款成功")) {
            binding.tvAmt.setTextColor(ContextCompat.getColor(BASE_CONTEXT, R.color.main_color));
        } else {
            binding.tvAmt.setTextColor(ContextCompat.getColor(BASE_CONTEXT, R.color.common_red));
        }
        v.setOnClickListener(v1 -> sClickListener.onItemClick(data));
    }

    /**
     * Empties the data list and refreshes on the UI thread; BASE_CONTEXT must be an Activity or
     * the cast fails.
     */
    public void clear() {
        dataList.clear();
        ((Activity)BASE_CONTEXT).runOnUiThread(()->{
            notifyDataSetChanged();
        });
    }
}
