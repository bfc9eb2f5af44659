/*
 * Lists the member's coupons, grouped by status tabs. onCreate logs a push-click event to Appier
 * through the QG SDK when it is opened from a push, then initView wires the tab and list adapters
 * and loads "available". Tab taps and a successful redeem replace couponListBody and call
 * getCouponList, which clears the list, fetches the coupons, and stamps each one with the
 * requested status before display. Tapping an item opens MyCouponInfoActivity with that item
 * serialized under "couponListInfo"; the detail screen reads its status and type.
 */
package com.ixvovo.ymtrevsapp.Activity.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityMyCouponListBinding;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListInfo;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCouponListActivity extends BaseActivity<ActivityMyCouponListBinding> {

    CouponTabsAdapter couponTabsAdapter;
    CouponListAdapter couponListAdapter;
    CouponListBody couponListBody;
    QG qg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("我的票券", false);

        qg = QG.getInstance(mContext);
        String pushTitle = getIntent().getStringExtra("PushTitle");
        String pushMessage = getIntent().getStringExtra("PushMessage");
        // The event is logged only when both push extras are present and non-empty, which is how a
        // launch from a notification is recognised here.
        if (pushTitle != null && !pushTitle.isEmpty() && pushMessage != null && !pushMessage.isEmpty()){
            // Log app_push_click event to Appier
            try {
                JSONObject data = new JSONObject();
                // The user is identified by a hash derived from the stored access token, not by
                // the raw token.
                data.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                data.put("title", pushTitle);
                data.put("message", pushMessage);
                qg.logEvent("app_push_click", data);
            } catch (JSONException e) {
                Log.e("AppierError (app_push_click)", "Error logging event", e);
            }
        }

        initView();

        binding.btnRedeem.setOnClickListener(v -> {
            Intent intent = new Intent(MyCouponListActivity.this, RedeemCouponActivity.class);
            // RESULT_OK from the redeem screen means a coupon was added. The tab selection is
            // moved back to "available" and that list is reloaded, so the new coupon shows up.
            activityLauncher.launch(intent, result -> {
                if(result.getResultCode() == Activity.RESULT_OK){
                    couponTabsAdapter.setAvailable();

                    couponListBody = new CouponListBody("available");
                    getCouponList(couponListBody);
                }
            });
        });

    }

    public void initView(){

        couponListAdapter = new CouponListAdapter(this);
        binding.couponList.setAdapter(couponListAdapter);

        couponListAdapter.setOnItemClickListener(
                (data) ->{
                    Intent intent = new Intent(MyCouponListActivity.this, MyCouponInfoActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("couponListInfo", data);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }
        );

        couponTabsAdapter = new CouponTabsAdapter(this);
        binding.couponTab.setAdapter(couponTabsAdapter);
        binding.couponTab.setHasFixedSize(true);

        couponListBody = new CouponListBody("available");

        couponTabsAdapter.setOnItemClickListener(
                position -> {
                    // Positions 0, 1 and 2 map to available, used and future. Any other position
                    // keeps the previous body and reloads it.
                    switch (position){
                        case 0:
                            couponListBody = new CouponListBody("available");
                            break;
                        case 1:
                            couponListBody = new CouponListBody("used");
                            break;
                        case 2:
                            couponListBody = new CouponListBody("future");
                            break;
                    }

                    getCouponList(couponListBody);
                }
        );
        getCouponList(couponListBody);
    }

    public void getCouponList(CouponListBody couponListBody){
        showProgressDialog();

        // The list is cleared before the request, so items from the previous tab are not shown
        // while the new tab loads, or after a failed load.
        couponListAdapter.clear();
        ApiHelper.getCouponList(mContext, couponListBody, new Callback<List<CouponListInfo>>() {
            @Override
            public void onResponse(List<CouponListInfo> couponListInfo) {
                runOnUiThread(() -> {
                    dismissProgressDialog();

                    for(CouponListInfo coupon :couponListInfo){
                        // The response items are stamped with the tab's status, because
                        // MyCouponInfoActivity chooses its deadline label and buttons from this
                        // field.
                        coupon.setStatus(couponListBody.getStatus());
                    }

                    couponListAdapter.setData(couponListInfo);

                });
            }
            @Override
            public void onFailure(int errorType, Throwable throwable) {
                runOnUiThread(() -> {
                    dismissProgressDialog();

                    // On failure the list stays empty from the earlier clear, and the message from
                    // ErrorHelper is shown in a dialog with a no-op close handler.
                    String msg = ErrorHelper.handleError(throwable);

                    Util.showCommonDialog(mContext, "訊息", msg, view -> {

                    });
                });
            }
        });
    }

}
