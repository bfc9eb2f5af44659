/*
 * Loads the member's certificates into a vertical RecyclerView. onCreate sets up the title bar and
 * the adapter, then performMemberCertificateRequest shows a progress dialog and calls
 * ApiHelper.FansCertificate. Both callbacks switch to the UI thread and dismiss the dialog. On
 * success the list goes to the adapter; on failure an error message dialog is shown.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityFansCertificateBinding;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberCertificateInfo;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.List;

/**
 * 會員 -> 證書
 */
public class FansCertificateActivity extends BaseActivity<ActivityFansCertificateBinding> {

    /**
     * Created in onCreate before the request starts, so the callbacks always have an adapter to
     * fill.
     */
    FansCertificateAdapter memberCertificateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleBar.btnTips.setVisibility(View.GONE);

        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        binding.titleBar.tvTitle.setText(R.string.fans_certificate_title);

        memberCertificateAdapter = new FansCertificateAdapter(this);

        // Vertical, not reversed: the first certificate appears at the top.
        binding.certificateList.setLayoutManager(new LinearLayoutManager(FansCertificateActivity.this, RecyclerView.VERTICAL, false));
        binding.certificateList.setAdapter(memberCertificateAdapter);

        performMemberCertificateRequest();
    }

    private void performMemberCertificateRequest() {
        showProgressDialog();
        ApiHelper.FansCertificate(mContext, new Callback<List<MemberCertificateInfo>>() {
            @Override
            public void onResponse(List<MemberCertificateInfo> memberCertificateInfos) {
                // The views are touched here, so the work is posted to the UI thread.
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // setData replaces the whole list and refreshes every row.
                    memberCertificateAdapter.setData(memberCertificateInfos);
                });
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // The message comes from ErrorHelper, and the dialog's button handler does
                    // nothing, so the list stays as it was.
                    String errorMessage = ErrorHelper.handleError(throwable);
                    Util.showCommonDialog(mContext, "訊息", errorMessage, v -> {

                    });
                });
            }
        });
    }
}
