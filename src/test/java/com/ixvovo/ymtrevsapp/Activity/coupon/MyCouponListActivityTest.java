/*
 * Tests the coupon list: its tabs by state, the texts each row shows in each state, the info
 * screen of a coupon that can no longer be used, and the message when the list call fails. It also
 * serves the other coupon tests: openFromMemberTab logs in the seeded member, goes through the
 * member tab's ticket button and waits for the two available coupons, showTab switches tabs and
 * waits for the new tab's rows, and rows returns the coupon RecyclerView.
 */
package com.ixvovo.ymtrevsapp.Activity.coupon;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.dialogText;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.row;
import static com.ixvovo.ymtrevsapp.AppTestSupport.shownTab;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.text;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCouponListActivityTest {

    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void tabsShowCouponsByStateAndAStoreUsedOneAsUsed() {
        MyCouponListActivity list = openFromMemberTab();
        // openFromMemberTab has already waited for these two, so the count is read without a wait.
        assertEquals(2, rows(list).getAdapter().getItemCount());
        assertEquals("王小明", text(row(rows(list), 0), R.id.coupon_id));
        assertEquals("2030-06-30 23:59:59 到期", text(row(rows(list), 0), R.id.coupon_deadline));
        // An available coupon hides the unavailable label.
        assertEquals(View.GONE, row(rows(list), 0).findViewById(R.id.un_available).getVisibility());

        // Tab 2 lists coupons not yet open; their date line shows when they open instead of when
        // they expire.
        showTab(list, 2, "2030 新年騎乘活動券");
        assertEquals("2030-01-01 00:00:00 開放", text(row(rows(list), 0), R.id.coupon_deadline));
        assertEquals("票券未開放", text(row(rows(list), 0), R.id.un_available));

        // Tab 1 holds two coupons that can no longer be used; the second carries the 票券已失效 label.
        showTab(list, 1, "安全帽清潔券");
        assertEquals(2, rows(list).getAdapter().getItemCount());
        assertEquals("票券已失效", text(row(rows(list), 1), R.id.un_available));
        row(rows(list), 0).performClick();
        MyCouponInfoActivity info = next(list, MyCouponInfoActivity.class).get();
        waitUntil("the detail", () -> text(info, R.id.tv_company).equals("YAMAHA 台北旗艦店"));
        // Opening such a coupon shows its store but neither the show-code nor the transfer button.
        assertEquals(View.GONE, info.findViewById(R.id.btn_show).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.btn_resend).getVisibility());
    }

    @Test
    public void aFailedListCallIsShown() {
        // The failure is queued with status 200, and the dialog below shows its message together
        // with that status.
        backend().failNext("Ticket/TicketList", 200);
        loginAs("seed-token-ming");
        MyCouponListActivity list = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
        waitUntil("the message", () -> dialogText().equals("模擬錯誤 (HTTP 200)"));
        // Unlike the sign-up list, the coupon list keeps an adapter after a failed call, just with
        // zero items.
        assertEquals(0, rows(list).getAdapter().getItemCount());
    }

    /** Member tab, 我的票券, as the seeded member with two available coupons. */
    static MyCouponListActivity openFromMemberTab() {
        loginAs("seed-token-ming");
        MainActivity main = startApp().get();
        main.findViewById(R.id.tab_member).performClick();
        // The ticket button belongs to the member tab's fragment, so it is looked up in the shown
        // tab's view rather than the activity.
        shownTab(main).getView().findViewById(R.id.btn_ticket).performClick();
        MyCouponListActivity list = next(main, MyCouponListActivity.class).get();
        // Waits for the two seeded available coupons before any caller reads the rows.
        waitUntil("the coupons", () -> rows(list).getAdapter().getItemCount() == 2);
        assertEquals("機油更換折價 100 元", text(row(rows(list), 0), R.id.coupon_title));
        return list;
    }

    static void showTab(MyCouponListActivity list, int tab, String firstTitle) {
        // The tabs are rows of their own RecyclerView, couponTab, picked by index.
        row(list.findViewById(R.id.couponTab), tab).performClick();
        // The count alone can't tell tabs apart, since tabs 0 and 1 both hold two coupons; the
        // expected first title shows the new tab's data is on screen.
        waitUntil("the tab's coupons", () -> rows(list).getAdapter().getItemCount() > 0
                && firstTitle.equals(text(row(rows(list), 0), R.id.coupon_title)));
    }

    static RecyclerView rows(MyCouponListActivity list) {
        return list.findViewById(R.id.couponList);
    }
}
