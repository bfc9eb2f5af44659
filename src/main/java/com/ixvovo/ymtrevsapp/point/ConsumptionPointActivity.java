/*
 * Shows the consumption-points screen for one plate number. launch packs the plate into the
 * intent, and onCreate reads it back, shows it and fills a vertical list from StorePointAdapter.
 * Tapping a list item opens PointExchangeActivity with the same plate, so the plate string is
 * carried forward from screen to screen.
 */
package com.ixvovo.ymtrevsapp.point;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;

/**
 * 消費集點頁
 */
public class ConsumptionPointActivity extends BaseActivity{

    /**
     * Intent extra key shared by launch and onCreate; both must use the same string, or
     * getStringExtra returns null and the plate shows as empty text.
     */
    private static final String PLATE_NUM = "plateNum";
    @BindView(R.id.tvplatenum)
    TextView tvplatenum;
    @BindView(R.id.storepointlist)
    RecyclerView storepointlist;

    private String plateNum;

    StorePointAdapter storePointAdapter;
    public static void launch(Activity activity, String plateNum) {
        Intent intent = new Intent(activity, ConsumptionPointActivity.class);
        intent.putExtra(PLATE_NUM, plateNum);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_consumption_point;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.ConsumptionPoint);
        plateNum = getIntent().getStringExtra(PLATE_NUM);
        tvplatenum.setText(plateNum);
        storePointAdapter = new StorePointAdapter(this);
        storepointlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        storepointlist.setAdapter(storePointAdapter);
        // The listener receives no item data, so the exchange page gets only the plate number,
        // whichever row was tapped.
        storePointAdapter.setOnItemClickListener(() -> {
            PointExchangeActivity.launch(ConsumptionPointActivity.this, plateNum);
        });
    }

}
