/*
 * Robolectric tests drive StartupActivity through each way it can be entered: a plain start, a
 * start with failing backend calls, deep links with and without a login, notification extras, a
 * store referral and a new intent on a running instance. Each test checks which activity is
 * started next and what the home screen shows. Every test first calls backend() to prepare the
 * backend the app talks to, may arm failures with failNext, and calls loginAs with a seed token
 * for member paths. Main-looper time is advanced by hand with idleFor, while waitUntil polls for
 * state that depends on asynchronous backend answers.
 */
package com.ixvovo.ymtrevsapp.Activity;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.ymtrevsapp.Activity.Fans.FansPointActivity;
import com.ixvovo.ymtrevsapp.Activity.Fans.FansProfileActivity;
import com.ixvovo.ymtrevsapp.Activity.coupon.MyCouponListActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.ConfigHelper;
import com.ixvovo.ymtrevsapp.utils.MyBanner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void startOpensHomeTabWithBackendData() {
        // Called before the activity is built so the start's calls reach the prepared backend; the
        // returned object is not needed here.
        backend();
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // Advancing 2.5 s of looper time lets the start's wait run out so it hands off and
        // finishes; without it isFinishing would still be false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(startup.isFinishing());

        // next() turns the intent the startup launched into a running MainActivity, so its views
        // can be inspected.
        MainActivity main = next(startup, MainActivity.class).get();
        MyBanner banner = main.findViewById(R.id.viewpager);
        RecyclerView news = main.findViewById(R.id.racingNewsList);
        // Both adapters are set only after their backend answers arrive, so the test polls instead
        // of asserting at once.
        waitUntil("banners and racing news", () -> banner.getAdapter() != null && news.getAdapter() != null);
        // The seeded banner list is expected to give exactly 3 pages.
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.racingNewsView).getVisibility());
        assertTrue(news.getAdapter().getItemCount() > 0);
    }

    @Test
    public void failedCallsLeaveTheirPartEmptyAndTheAppRunning() {
        BackendStandIn backend = backend();
        // Each failNext arms one failure with HTTP status 500 for the named path, so both the
        // config and the banner fetch fail during the start.
        backend.failNext("main/ConfigList", 500);
        backend.failNext("main/BannerList", 500);
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // After the failed config call no latest version has been stored yet.
        assertEquals("", ConfigHelper.getAndroidAppLatestVersion(startup));
        MainActivity main = next(startup, MainActivity.class).get();
        RecyclerView news = main.findViewById(R.id.racingNewsList);
        waitUntil("racing news", () -> news.getAdapter() != null);
        // The banner keeps no adapter while the news list still loads, showing that one failed
        // call does not stop the other parts.
        assertNull(((MyBanner) main.findViewById(R.id.viewpager)).getAdapter());
        // MainActivity's creation re-arms the config fetch, so the start's failure is made good.
        waitUntil("config", () -> ConfigHelper.getAndroidAppLatestVersion(main).equals("4.7.3"));
    }

    @Test
    public void deepLinkNeedsLoginThenOpensItsScreen() {
        backend();
        // A guest follows a link that needs a member, so the startup shows a login toast and falls
        // back to MainActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ymtrevsapp://open/member-info"));
        StartupActivity guest = Robolectric.buildActivity(StartupActivity.class, link).setup().get();
        assertEquals("請先登入", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // After loginAs the same link opens FansProfileActivity directly, and the startup finishes
        // itself.
        loginAs("seed-token-ming");
        link = new Intent(Intent.ACTION_VIEW, Uri.parse("ymtrevsapp://open/member-info"));
        StartupActivity member = Robolectric.buildActivity(StartupActivity.class, link).setup().get();
        assertEquals(FansProfileActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());
        assertTrue(member.isFinishing());
    }

    @Test
    public void notificationOpensTheScreenItsTypeNames() {
        backend();
        // CustMsgType picks the target screen, and the type yapoints leads to FansPointActivity.
        Intent push = new Intent().putExtra("CustMsgType", "yapoints").putExtra("CustTitle", "點數").putExtra("CustMessage", "已入帳");
        StartupActivity points = Robolectric.buildActivity(StartupActivity.class, push).setup().get();
        assertEquals(FansPointActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());

        // Extras without CustMsgType carry no screen type, so the start goes to MainActivity.
        Intent plain = new Intent().putExtra("title", "公告").putExtra("message", "系統維護");
        StartupActivity other = Robolectric.buildActivity(StartupActivity.class, plain).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deepLinksOpenTheirScreens() {
        backend();
        loginAs("seed-token-ming");
        // Each pair is a link action and a class name relative to the Activity package; both an
        // unknown and an empty action fall back to MainActivity.
        String[][] screens = {
                {"motorRegister", "motor.BindMotorActivity"}, {"ticket", "coupon.MyCouponListActivity"},
                {"message", "Notification.NotificationActivity"}, {"service", "store.StoreListActivity"},
                {"yapay", "YaPay.CardManageActivity"}, {"nothing-known", "MainActivity"}, {"", "MainActivity"},
                {"motorRecord", "motor.MotoRecordActivity"}, {"serviceReservation", "Garage.GarageReservationActivity"}};
        for (String[] screen : screens) {
            Intent started = open(screen[0]);
            // screen[0] is the assertion message, so a failure names the action that routed
            // wrongly.
            assertEquals(screen[0], "com.ixvovo.ymtrevsapp.Activity." + screen[1], started.getComponent().getClassName());
        }
        // For the ming seed the reservation screen is expected to receive the plate ABC-1234 as an
        // extra.
        assertEquals("ABC-1234", open("serviceReservation").getStringExtra("plate"));
        // Only the extras of the share intent are checked: navigate_to_member is true and action
        // is share.
        Intent share = open("share");
        assertTrue(share.getBooleanExtra("navigate_to_member", false));
        assertEquals("share", share.getStringExtra("action"));
        // The facebook action gives an intent whose data is the page URI asserted here, not an
        // activity class.
        assertEquals("fb://page/000000000000000/", open("facebook").getDataString());

        // Each pair is a link action and the WebActivity.urlType name it should set.
        String[][] pages = {{"testride", "TEST_RIDE"}, {"exchange", "SHOP"}, {"website", "YAMAHA_OFFICIAL_WEBSITE"},
                {"yamahaCup", "YAMAHA_CUP"}, {"onlineshop", "YA_SHOP"}, {"event-registration", "SIGN_UP"}};
        for (String[] page : pages) {
            assertEquals(WebActivity.class.getName(), open(page[0]).getComponent().getClassName());
            // urlType is a static field shared by every open, so it is read right after the open
            // it belongs to.
            assertEquals(page[1], WebActivity.urlType.name());
        }
    }

    @Test
    public void webPageOfADeepLinkStaysInFrontAndTheStartResumesOnReturn() {
        backend();
        loginAs("seed-token-ming");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ymtrevsapp://open/testride"));
        ActivityController<StartupActivity> startup = Robolectric.buildActivity(StartupActivity.class, link).setup();
        assertEquals(WebActivity.class.getName(), shadowOf(startup.get()).getNextStartedActivity().getComponent().getClassName());
        // Stopping the startup while the web page is in front must hold back the hand-off, so 3 s
        // of idling start nothing.
        startup.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(startup.get()).getNextStartedActivity());

        // Coming back through restart, start and resume arms the hand-off again, and after 2.5 s
        // MainActivity starts.
        startup.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(MainActivity.class.getName(), shadowOf(startup.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeReferralIsNoNotificationAndALaterLinkStillRoutes() {
        backend();
        loginAs("seed-token-ming");
        // An intent carrying only the store referral extra is treated like a plain start and ends
        // in MainActivity.
        Intent referral = new Intent().putExtra("com.android.vending.referral_url", "utm_source=store");
        StartupActivity fromStore = Robolectric.buildActivity(StartupActivity.class, referral).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(MainActivity.class.getName(), shadowOf(fromStore).getNextStartedActivity().getComponent().getClassName());

        // A startup built with no intent is then given a deep link through newIntent, and the link
        // is routed just like one present at launch.
        ActivityController<StartupActivity> running = Robolectric.buildActivity(StartupActivity.class).setup();
        running.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ymtrevsapp://open/ticket")));
        assertEquals(MyCouponListActivity.class.getName(), shadowOf(running.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void motorLinksWithoutAMotorOrOnAFailedCallStayWithAHint() {
        BackendStandIn backend = backend();
        loginAs("seed-token-mei");
        StartupActivity noMotor;
        synchronized (backend) { // the car list answers only after the start's 2.5 s have passed
            noMotor = Robolectric.buildActivity(StartupActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("ymtrevsapp://open/motorRecord"))).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        }
        // The mei seed has no motor, so the motor-record link ends in a hint dialog instead of
        // starting a screen.
        waitUntil("the hint", () -> dialogText().equals("獲取不到愛車，請先登錄愛車"));
        assertNull(shadowOf(noMotor).getNextStartedActivity());

        loginAs("seed-token-ming");
        // The ming seed does have a motor, so only the armed MotorList failure stops the
        // reservation link, and it is shown as a toast.
        backend.failNext("Garage/MotorList", 500);
        Robolectric.buildActivity(StartupActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("ymtrevsapp://open/serviceReservation"))).setup();
        waitUntil("the failure", () -> "無法取得愛車資訊".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen a deep link to the given action opens. */
    private static Intent open(String action) {
        // Builds one deep-link start and returns the intent it launched; each call uses a fresh
        // StartupActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ymtrevsapp://open/" + action));
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class, link).setup().get();
        // Some actions start their screen only after a backend answer (serviceReservation needs
        // the motor list), so the helper polls; peek does not consume the intent.
        waitUntil(action + " to open a screen", () -> shadowOf(startup).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so a second read on the same startup would
        // give null.
        return shadowOf(startup).getNextStartedActivity();
    }

    /**
     * Returns the text of the latest dialog's dialog_content view, or an empty string when no
     * dialog or no such view exists, so polling can start before any dialog is shown.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog == null ? null : dialog.findViewById(R.id.dialog_content);
        return content == null ? "" : content.getText().toString();
    }
}
