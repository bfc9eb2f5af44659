package com.ixvovo.ymtrevsapp.push;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.ymtrevsapp.Activity.ARAS.RoadWarningActivity;
import com.ixvovo.ymtrevsapp.Activity.YaPay.AddTokenActivity;
import com.ixvovo.ymtrevsapp.Activity.YaPay.CardManageActivity;
import com.ixvovo.ymtrevsapp.Activity.YaPay.GetTokenActivity;
import com.ixvovo.ymtrevsapp.Activity.YaPay.PayResultActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyFcmListenerTest {

    @Test
    public void eachKindShowsANotificationWhoseTapOpensItsScreen() throws Exception {
        backend();
        loginAs("seed-token-ming");
        MyFcmListener service = Robolectric.buildService(MyFcmListener.class).create().get();
        Application app = RuntimeEnvironment.getApplication();
        String[][] kinds = {{"yapoints", "Fans.FansPointActivity"}, {"ticket", "coupon.MyCouponListActivity"},
                {"testride", "web.WebActivity"}, {"yashop", "web.WebActivity"},
                {"no-such-kind", "Notification.NotificationActivity"}, {null, "Notification.NotificationActivity"}};
        for (String[] kind : kinds) {
            String title = "通知 " + kind[0];
            service.onMessageReceived(message(kind[0], null, title));
            Notification shown = shown(app, title);
            assertEquals("內容", shown.extras.getString(Notification.EXTRA_TEXT));
            shown.contentIntent.send();
            Intent tapped = shadowOf(app).getNextStartedActivity();
            assertEquals(kind[1], "com.ixvovo.ymtrevsapp.Activity." + kind[1], tapped.getComponent().getClassName());
            assertEquals(title, tapped.getStringExtra("PushTitle"));
            if (kind[0] != null && kind[0].equals("testride")) {
                assertEquals(WebActivity.UrlType.TEST_RIDE, WebActivity.urlType);
            }
        }
        assertEquals(WebActivity.UrlType.YA_SHOP, WebActivity.urlType);

        service.onMessageReceived(message("signup", null, "報名"));
        shown(app, "報名").contentIntent.send();
        assertEquals(WebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(WebActivity.UrlType.SIGN_UP, WebActivity.urlType);
    }

    @Test
    public void dataMessagesRouteOnlyTheScreenTheyNameWhileItIsInFront() {
        backend();
        loginAs("seed-token-ming");
        MyFcmListener service = Robolectric.buildService(MyFcmListener.class).create().get();
        Application app = RuntimeEnvironment.getApplication();

        Robolectric.buildActivity(GetTokenActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        service.onMessageReceived(message("TokenAdd", null, null));
        assertNull(shadowOf(app).getNextStartedActivity());
        service.onMessageReceived(message("PaySucceed", "350", null));
        Intent paid = shadowOf(app).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("350", paid.getStringExtra("money"));
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());

        Robolectric.buildActivity(AddTokenActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        service.onMessageReceived(message("TokenAdd", null, null));
        Intent cards = shadowOf(app).getNextStartedActivity();
        assertEquals(CardManageActivity.class.getName(), cards.getComponent().getClassName());
        assertTrue((cards.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        Robolectric.buildActivity(RoadWarningActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        service.onMessageReceived(message("Dangerous", "2", null));
        Intent warning = shadowOf(app).getNextStartedActivity();
        assertEquals(RoadWarningActivity.class.getName(), warning.getComponent().getClassName());
        assertEquals("2", warning.getStringExtra("type"));
    }

    @Test
    public void newTokenIsSentForAMemberAndNotForAGuest() {
        BackendStandIn backend = backend();
        MyFcmListener service = Robolectric.buildService(MyFcmListener.class).create().get();
        loginAs("seed-token-ming");
        service.onNewToken("fcm-token-1");
        waitUntil("the token update", () -> logged("Push成功"));

        backend.failNext("Fans/UpdatePushToken", 500);
        service.onNewToken("fcm-token-2");
        waitUntil("the failed update", () -> logged("Push失敗"));

        loginAs("");
        ShadowLog.clear();
        service.onNewToken("fcm-token-3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        assertFalse(logged("Push成功") || logged("Push失敗"));
    }

    /** The message as Firebase hands it to the service: data keys, and the notification's as gcm.n.*. */
    private static RemoteMessage message(String kind, String path, String title) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        if (kind != null) {
            message.addData("CustMsgType", kind);
        }
        if (path != null) {
            message.addData("CustMsgPath", path);
        }
        if (title != null) {
            message.addData("gcm.n.e", "1").addData("gcm.n.title", title).addData("gcm.n.body", "內容");
        }
        return message.build();
    }

    private static Notification shown(Application app, String title) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                return notification;
            }
        }
        throw new AssertionError("no notification " + title);
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("ApiHelper").stream().anyMatch(log -> message.equals(log.msg));
    }
}
