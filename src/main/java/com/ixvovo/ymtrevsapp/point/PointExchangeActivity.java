/*
 * Shows the points-exchange screen for a plate number. launch stores the plate as an intent extra,
 * and onCreate sets the title and a right-hand button label, shows the plate and attaches
 * ExchangeAdapter to a vertical list. Tapping an exchange item opens ProductListActivity with the
 * same plate. Clicks on btn_right reach onViewClicked through the listener that
 * PointExchangeActivity_ViewBinding attaches.
 */
package com.ixvovo.ymtrevsapp.point;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;

/**
 * 集點兌換頁
 */
public class PointExchangeActivity extends BaseActivity {
    /**
     * Same extra key as the other point screens; launch and onCreate here must agree on it, or the
     * plate reads back as null.
     */
    private static final String PLATE_NUM = "plateNum";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.tvplatenum)
    TextView tvplatenum;
    @BindView(R.id.tvstorename)
    TextView tvstorename;
    @BindView(R.id.list)
    RecyclerView list;

    private String plateNum;
    ExchangeAdapter exchangeAdapter;

    public static void launch(Activity activity, String plateNum) {
        Intent intent = new Intent(activity, PointExchangeActivity.class);
        intent.putExtra(PLATE_NUM, plateNum);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_point_exchange;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.exchange);
        setRightButtonText(R.string.traderecord);
        plateNum = getIntent().getStringExtra(PLATE_NUM);
        tvplatenum.setText(plateNum);
        exchangeAdapter = new ExchangeAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(exchangeAdapter);
        // No item data reaches this listener, so the product list is opened with only the plate
        // number.
        exchangeAdapter.setOnItemClickListener(() -> {
            ProductListActivity.launch(PointExchangeActivity.this, plateNum);
        });
    }

    /**
     * Invoked through the debounced click listener that PointExchangeActivity_ViewBinding sets on
     * btn_right, not by a layout onClick attribute.
     */
    @OnClick(R.id.btn_right)
    public void onViewClicked() {
    }
}
