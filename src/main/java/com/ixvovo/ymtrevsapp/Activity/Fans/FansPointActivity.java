/*
 * Shows the member's point balance with two histories, points received and points spent, and lets
 * the user redeem a code for points. onCreate logs a push-click event when the launching intent
 * carries push data, sets up the title bar and the two tabs, then calls getFansPointList. On
 * success, that callback fills the totals and builds one FansPointAdapter for each non-null list.
 * It also replaces the tab listeners with ones that read the loaded lists to show an empty-state
 * hint. Network callbacks move to the UI thread before touching views, and each request pairs
 * showProgressDialog with dismissProgressDialog on both success and failure.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityFansPointBinding;
import com.ixvovo.ymtrevsapp.model.backend.member.PointListResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.PointsRedeemResponse;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab state lives in pointType, which both sets of tab listeners write. The layout managers and
 * adapters are created only in the load callback, so they stay null until a successful response
 * carries the matching list.
 */
public class FansPointActivity extends BaseActivity<ActivityFansPointBinding> {

    LinearLayoutManager layoutManager;
    LinearLayoutManager layoutManager2;
    FansPointAdapter pointReceiveAdapter;
    FansPointAdapter pointSpendAdapter;
    /**
     * This is the activity's own PointType enum, a different type from FansPointAdapter.PointType,
     * which the adapters receive.
     */
    private FansPointActivity.PointType pointType;
    QG qg;

    //AppierPushMessage
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化QG
        qg = QG.getInstance(mContext);
        String pushTitle = getIntent().getStringExtra("PushTitle");
        String pushMessage = getIntent().getStringExtra("PushMessage");
        // Both extras must be non-null and non-empty; a launch without push data skips the
        // analytics event entirely.
        if (pushTitle != null && pushMessage != null
                && !Objects.equals(pushTitle, "") && !Objects.equals(pushMessage, "")) {
            try {
                JSONObject object = new JSONObject();
                // 添加到該事件的任何自定義數據挑選，
                // 建立「用戶ID」屬性 - 這是唯一的
                // 標識一個用戶
                object.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                // 添加推送標題和推送消息
                object.put("title", pushTitle);
                object.put("message", pushMessage);
                // The event is sent through the QG instance obtained above, with the hashed user
                // id, title and message as its properties.
                qg.logEvent("app_push_click", object);
            } catch (JSONException e) {
                // A JSON failure is only logged, so onCreate goes on to build the screen as usual.
                Log.e("AppierError (app_push_click)", "Error logging event", e);
            }
        }

        binding.fansPointTitle.btnYaPointsEnterCode.setVisibility(View.VISIBLE);
        binding.fansPointTitle.btnYaPointsEnterCode.setOnClickListener(view -> Util.showInputDialog(mContext, getString(R.string.fans_point_lbl_code), getString(R.string.fans_point_lbl_code_hint), InputType.TYPE_CLASS_TEXT, s -> {
            //輸入防呆
            String inputCode = s.replaceAll("[^a-zA-Z0-9]", "");
            // Everything except ASCII letters and digits was stripped just above, so "ab-12 3"
            // becomes "ab123". Input made only of other characters becomes an empty string and is
            // still submitted.
            enterYaPointsCode(inputCode);
        }));
        binding.fansPointTitle.btnTips.setOnClickListener(view -> WebActivity.launch(mContext, R.string.que_title, WebActivity.UrlType.que_point));
        binding.fansPointTitle.tvTitle.setText(getString(R.string.fans_point_title));
        binding.fansPointTitle.btnBack.setOnClickListener(view -> finish());
        binding.fansPointTitle.btnTips.setVisibility(View.VISIBLE);

        binding.fansPointMain.linkToPointStore.setOnClickListener(view -> {
            String sToken = MemberHelper.getSToken(mContext);
            // Only a token equal to "" shows the re-login dialog; Objects.equals treats a null
            // token as unequal, so a null token still opens the shop page.
            if (Objects.equals(sToken, "")) {
                Util.showCommonDialog(mContext, "訊息", "無法取得點數資料，請重新登入一次", null);
            } else {
                WebActivity.launch(mContext, R.string.memberhome_b_shop, WebActivity.UrlType.SHOP);
            }
        });

        // These placeholders stay visible if the load fails or returns an rc other than 1.
        binding.fansPointMain.pointTotal.setText("N/A");
        binding.fansPointMain.pointDisable.setText("N/A");

        // This generic hint stays until a load delivers a non-null receive or spend list.
        binding.tvHint.setText("尚無點數紀錄");


        //預設狀態
        binding.tvReceive.setOnClickListener(v -> {
            pointType = PointType.RECEIVE_POINT;
            binding.tvReceive.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));
            binding.tvReceive.setBackgroundResource(R.drawable.round_maincolor_10r);
            binding.tvSpend.setTextColor(ContextCompat.getColor(mContext, R.color.common_dark_gray));
            binding.tvSpend.setBackgroundResource(R.drawable.round_lightblue_10r);
            binding.pointReceiveView.setVisibility(View.VISIBLE);
            binding.pointSpendView.setVisibility(View.GONE);
        });

        binding.tvSpend.setOnClickListener(v -> {
            pointType = PointType.SPEND_POINT;
            binding.tvSpend.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));
            binding.tvSpend.setBackgroundResource(R.drawable.round_maincolor_10r);
            binding.tvReceive.setTextColor(ContextCompat.getColor(mContext, R.color.common_dark_gray));
            binding.tvReceive.setBackgroundResource(R.drawable.round_lightblue_10r);
            binding.pointSpendView.setVisibility(View.VISIBLE);
            binding.pointReceiveView.setVisibility(View.GONE);
        });
        getFansPointList();
    }

    //取得點數紀錄
    private void getFansPointList() {
        showProgressDialog();
        // Results are applied only when rc equals 1. Any other rc just dismisses the progress
        // dialog and keeps the N/A placeholders and the initial tab listeners.
        ApiHelper.getFansPointList(mContext, new Callback<PointListResponse>() {
            @Override
            public void onResponse(PointListResponse response) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (response.getRc() == 1) {
                        // Remaining points are turned into text with String.valueOf; the disabled
                        // value is passed to setText as returned.
                        binding.fansPointMain.pointTotal.setText(String.valueOf(response.getResults().getRemainPoint()));
                        binding.fansPointMain.pointDisable.setText(response.getResults().getDisabled());
                        //收取點數
                        if (response.getResults().getReceiveList() != null) {
                            layoutManager = new LinearLayoutManager(FansPointActivity.this);
                            // Each list gets its own adapter tagged with the adapter's PointType,
                            // which decides the row icon and point colour.
                            pointReceiveAdapter = new FansPointAdapter(response.getResults().getReceiveList(), mContext, FansPointAdapter.PointType.RECEIVE_POINT);
                            binding.pointReceiveView.setAdapter(pointReceiveAdapter);
                            binding.pointReceiveView.setLayoutManager(layoutManager);
                            // The hint is hidden as soon as either list is non-null, even when
                            // that list is empty and before any tab is tapped.
                            binding.tvHint.setVisibility(View.GONE);
                        }

                        //使用點數
                        if (response.getResults().getSpendList() != null) {
                            layoutManager2 = new LinearLayoutManager(FansPointActivity.this);
                            pointSpendAdapter = new FansPointAdapter(response.getResults().getSpendList(), mContext, FansPointAdapter.PointType.SPEND_POINT);
                            binding.pointSpendView.setAdapter(pointSpendAdapter);
                            binding.pointSpendView.setLayoutManager(layoutManager2);
                            binding.tvHint.setVisibility(View.GONE);
                        }

                        // Replaces the listener from onCreate. The lambda captures this response,
                        // so tapping the tab checks the loaded receive list and shows a
                        // receive-specific hint when it is null or empty.
                        binding.tvReceive.setOnClickListener(v -> {
                            pointType = PointType.RECEIVE_POINT;
                            binding.tvReceive.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));
                            binding.tvReceive.setBackgroundResource(R.drawable.round_maincolor_10r);
                            binding.tvSpend.setTextColor(ContextCompat.getColor(mContext, R.color.common_dark_gray));
                            binding.tvSpend.setBackgroundResource(R.drawable.round_lightblue_10r);
                            binding.pointReceiveView.setVisibility(View.VISIBLE);
                            binding.pointSpendView.setVisibility(View.GONE);

                            if (response.getResults().getReceiveList() == null || response.getResults().getReceiveList().isEmpty()) {
                                binding.tvHint.setVisibility(View.VISIBLE);
                                binding.tvHint.setText("尚無獲得紀錄");
                            } else {
                                binding.tvHint.setVisibility(View.GONE);
                            }

                        });

                        // This is the spend-tab counterpart of the listener above: it checks the
                        // captured spend list and shows a spend-specific hint when that list is
                        // null or empty.
                        binding.tvSpend.setOnClickListener(v -> {
                            pointType = PointType.SPEND_POINT;
                            binding.tvSpend.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));
                            binding.tvSpend.setBackgroundResource(R.drawable.round_maincolor_10r);
                            binding.tvReceive.setTextColor(ContextCompat.getColor(mContext, R.color.common_dark_gray));
                            binding.tvReceive.setBackgroundResource(R.drawable.round_lightblue_10r);
                            binding.pointSpendView.setVisibility(View.VISIBLE);
                            binding.pointReceiveView.setVisibility(View.GONE);

                            if (response.getResults().getSpendList() == null || response.getResults().getSpendList().isEmpty()) {
                                binding.tvHint.setVisibility(View.VISIBLE);
                                binding.tvHint.setText("尚無使用紀錄");
                            } else {
                                binding.tvHint.setVisibility(View.GONE);
                            }

                        });
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // ErrorHelper turns the throwable into the dialog text; the code argument is
                    // not used here.
                    String message = ErrorHelper.handleError(e);
                    Util.showCommonDialog(mContext, "訊息", message, view -> {
                    });
                });
            }
        });
    }

    //兌換點數序號
    private void enterYaPointsCode(String redeemCode) {
        showProgressDialog();
        // The filtered code is sent as is. The message from getRM is shown without checking any
        // result code, and the point list is not reloaded afterwards, so the totals on screen keep
        // their earlier values.
        ApiHelper.PointRedeem(mContext, redeemCode, new Callback<PointsRedeemResponse>() {
            @Override
            public void onResponse(PointsRedeemResponse response) {
                mContext.runOnUiThread(() -> {
                    dismissProgressDialog();
                    // A null response only dismisses the progress dialog and shows no message.
                    if (response != null) {
                        Util.showCommonDialog(mContext, "訊息", response.getRM(), view -> {
                        });
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    String message = ErrorHelper.handleError(e);
                    Util.showCommonDialog(mContext, "訊息", message, view -> {
                    });
                });
            }
        });
    }


    /**
     * Tab selection for this screen; its values mirror FansPointAdapter.PointType but the two
     * enums are not interchangeable.
     */
    public enum PointType {
        RECEIVE_POINT,
        SPEND_POINT
    }
}
