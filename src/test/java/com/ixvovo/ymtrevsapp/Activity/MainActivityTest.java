/*
 * Exercises the main screen's tab bar and header icons, with backend() installed before each test
 * and no member logged in unless a test calls loginAs. One test switches tabs and counts fragments
 * across a recreation and a navigate_to_home intent. Another compares what the notification, scan
 * and message icons open for a guest and for a member, and checks the analytics logs for the raw
 * token. The last covers the add-motor card shown on home to a member without a motor.
 */
package com.ixvovo.ymtrevsapp.Activity;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.shownTab;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.Activity.Fans.FansPrivacyActivity;
import com.ixvovo.ymtrevsapp.Activity.Message.ChatListActivity;
import com.ixvovo.ymtrevsapp.Activity.Notification.NotificationActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.fragment.GarageFragment;
import com.ixvovo.ymtrevsapp.fragment.MemberFragment;
import com.ixvovo.ymtrevsapp.fragment.YamahaFragment;
import com.ixvovo.ymtrevsapp.fragment.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // No login here, so each test begins as a guest.
        backend();
    }

    @Test
    public void tabBarSwitchesFragmentsAndHomeExtraReturns() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreated, as on a rotation, the screen keeps its one home tab
        waitUntil("the home lists", () -> ((RecyclerView) controller.get().findViewById(R.id.racingNewsList)).getAdapter() != null
                && ((RecyclerView) controller.get().findViewById(R.id.goodsList)).getAdapter() != null);
        // Recreation happens only after both home lists have adapters, so the home tab has
        // finished loading first.
        MainActivity main = controller.recreate().get();
        // getFragments counts every fragment added to the manager, whether shown or not.
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        assertTrue(shownTab(main) instanceof HomeFragment);

        // Each tab click is followed by a check of which fragment shownTab reports as shown.
        main.findViewById(R.id.tab_yamaha).performClick();
        assertTrue(shownTab(main) instanceof YamahaFragment);
        main.findViewById(R.id.tab_garage).performClick();
        assertTrue(shownTab(main) instanceof GarageFragment);
        assertTrue(main.findViewById(R.id.tab_garage).isSelected());
        main.findViewById(R.id.tab_member).performClick();
        assertTrue(shownTab(main) instanceof MemberFragment);
        // Home plus three visited tabs gives four: tabs are kept, not replaced, when switching.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());

        // newIntent hands the extra to the existing activity, which must switch back to home and
        // select its tab.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("navigate_to_home", true));
        assertTrue(shownTab(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void iconsOpenLoginForGuestAndTheirScreensForMember() {
        // Still a guest at this point in the test.
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        guest.findViewById(R.id.icon_notification).performClick();
        // For a guest the notification icon opens FansPrivacyActivity instead of the notification
        // list.
        assertEquals(FansPrivacyActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        guest.findViewById(R.id.tabbar_icon_scan).performClick();
        // The scan icon opens ScanActivity for a guest as well.
        next(guest, ScanActivity.class);

        // The guest activity keeps its state, so the member is checked on a fresh app start.
        loginAs("seed-token-ming");
        MainActivity member = startApp().get();
        member.findViewById(R.id.icon_notification).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());
        member.findViewById(R.id.layout_message).performClick();
        assertEquals(ChatListActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());
        // the analytics services get the member's hashed token as user_id, never the token itself
        assertTrue(ShadowLog.getLogsForTag("QG").stream().anyMatch(log -> log.msg.contains("user_id")));
        // Both analytics tags are searched for the raw token string.
        assertTrue(ShadowLog.getLogs().stream().filter(log -> log.tag.equals("QG") || log.tag.equals("TreasureData"))
                .noneMatch(log -> log.msg.contains("seed-token-ming")));
    }

    @Test
    public void addMotorOnHomeOpensGarageTab() {
        // This seeded member has no motor.
        loginAs("seed-token-mei");
        MainActivity main = startApp().get();
        View addMotor = main.findViewById(R.id.add_moto);
        // The card's click listener is set only once the home data has loaded, so its presence is
        // the signal to go on.
        waitUntil("the no-motor card", addMotor::hasOnClickListeners);
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_motor_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.have_motor_view).getVisibility());
        // The card's click switches the tab bar to the garage tab.
        addMotor.performClick();
        assertTrue(shownTab(main) instanceof GarageFragment);
    }
}
