/*
 * Shows the signed-in member's available coupons through BaseCouponListActivity's list screen.
 * couponStatus is set to "available" and couponType to "member". launch records this class in
 * MemberLoginActivity.mClass and starts the activity only when isLogging reports true. onCreate
 * logs a page view to TreasureData, sets the title and labels the right-hand button for history.
 * onResume re-runs the selected tab's click handler, so the list refreshes whenever the screen
 * returns, for example after coming back from coupon details.
 */
package com.ixvovo.ymtrevsapp.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.treasuredata.android.TreasureData;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.member.MemberLoginActivity;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.HashMap;
import java.util.Map;

public class MyCouponListActivity extends BaseCouponListActivity {

    public static void launch(Activity activity) {
        // Assigned before the login check, whatever its result.
        MemberLoginActivity.mClass = MyCouponListActivity.class;
        if (isLogging(activity)) {
            Intent intent = new Intent(activity, MyCouponListActivity.class);

            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // TD
        TD_AddEventCallBack tdAddEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack tdUploadEventCallBack = new TD_UploadEventCallBack();

        Map<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("pageView", "CouponListActivity");
        eventsMap.put("pageName", "\u6211\u7684\u7968\u5377");
        eventsMap.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));

        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), eventsMap, tdAddEventCallBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(tdUploadEventCallBack);

        setTitleRes(R.string.mycouponlist_title);

        // Only the label is set here; what the button does on a tap is not set in this class.
        btnRight.setText(R.string.g_couponlist_b_history);

        // These values are set after super.onCreate and before onResume triggers the first tab
        // load.
        couponStatus = "available";
        couponType = "member";
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The selected tab is re-clicked to reload its content. The right tab is used whenever the
        // left one is not selected.
        if (leftTab.isSelected()) {
            leftTab.callOnClick();
        } else {

            rightTab.callOnClick();
        }
    }
}
