package com.ixvovo.ymtrevsapp.member;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;

/**
 * The campaign list, which UniqueCampaignActivity_ViewBinding binds: its two buttons show the
 * list as large cards, two a row, or as a plain list.
 */
public class UniqueCampaignActivity extends BaseActivity {
    ImageView btnLargeMode;
    ImageView btnListMode;
    RecyclerView campaignRecyclerView;
    SwipeRefreshLayout swipeRefresh;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_unique_campaign;
    }

    void onViewClicked(View view) {
        boolean large = view.getId() == R.id.btn_large_mode;
        campaignRecyclerView.setLayoutManager(large ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
        btnLargeMode.setSelected(large);
        btnListMode.setSelected(!large);
    }
}
