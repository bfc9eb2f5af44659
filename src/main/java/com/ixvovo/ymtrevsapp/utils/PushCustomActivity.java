/*
 * Maps a push message's custom type string to an Intent for the screen it should open. Known types
 * open web pages, the points screen or the coupon list. Null, empty and unknown types all fall
 * back to the notification list. Every returned Intent carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixvovo.ymtrevsapp.Activity.Fans.FansPointActivity;
import com.ixvovo.ymtrevsapp.Activity.Notification.NotificationActivity;
import com.ixvovo.ymtrevsapp.Activity.coupon.MyCouponListActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;

public class PushCustomActivity {
	public static Intent resolveActivityIntent(Context context, String custMsgType) {
		Log.d("PushCustomActivity", "custMsgType=" + custMsgType);
		Intent activityIntent = null;

		// Checked first because a switch on a null String throws NullPointerException.
		if (custMsgType == null) {
			activityIntent = new Intent(context, NotificationActivity.class);
		} else {
			//APP內跳頁
			switch (custMsgType) {
				case "signup":
					activityIntent = WebActivity.getLaunchIntent(context, R.string.yamaha_event, WebActivity.UrlType.SIGN_UP);
					break;
				case "testride":
					activityIntent = WebActivity.getLaunchIntent(context, R.string.yamaha_test_ride, WebActivity.UrlType.TEST_RIDE);
					break;
				case "yapoints":
					activityIntent = new Intent(context, FansPointActivity.class);
					break;
				case "ticket":
					activityIntent = new Intent(context, MyCouponListActivity.class);
					break;
				case "yashop":
					activityIntent = WebActivity.getLaunchIntent(context, R.string.yamaha_ya_shop, WebActivity.UrlType.YA_SHOP);
					break;
				case "":
					activityIntent = new Intent(context, NotificationActivity.class);
					break;
				default:
					activityIntent = new Intent(context, NotificationActivity.class);
					break;
			}
		}
		// Starting an Activity from a context that is not an Activity, such as a service or a
		// receiver, requires this flag.
		activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return activityIntent;
	}

}
