/*
 * Shows the motorcycle detail screen, setting its title from motodetail_title and hiding the title
 * bar's tips button; all other content comes from the layout binding.
 */
package com.ixvovo.ymtrevsapp.Activity.motor;

import android.os.Bundle;
import android.view.View;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ActivityMotoDetailBinding;

public class MotoDetailActivity extends BaseActivity<ActivityMotoDetailBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.motodetail_title), false);
        binding.titleBar.btnTips.setVisibility(View.GONE);
    }
}
