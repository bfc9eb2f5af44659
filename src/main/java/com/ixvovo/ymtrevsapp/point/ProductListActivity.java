/*
 * Lists products for a plate number. launch stores the plate as an intent extra, and onCreate
 * reads it back, shows it and attaches ProductAdapter to a vertical list. The screen is reached
 * from PointExchangeActivity's item clicks, which pass on the plate they received. Unlike the two
 * earlier point screens, it sets no item click listener on its adapter.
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
 * 精品商品清單
 */
public class ProductListActivity extends BaseActivity{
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
    ProductAdapter productAdapter;

    public static void launch(Activity activity, String plateNum) {
        Intent intent = new Intent(activity, ProductListActivity.class);
        intent.putExtra(PLATE_NUM, plateNum);
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("精品商品");
        // If the activity is started without launch, the extra is absent, getStringExtra returns
        // null and setText shows empty text.
        plateNum = getIntent().getStringExtra(PLATE_NUM);
        tvplatenum.setText(plateNum);
        productAdapter = new ProductAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(productAdapter);
    }

}
