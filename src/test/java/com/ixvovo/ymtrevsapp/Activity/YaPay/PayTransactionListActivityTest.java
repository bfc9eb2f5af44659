/*
 * Drives the payment-record screen from the member tab and checks what the seeded payments become
 * on screen: a list limited to recent payments, the detail screen a row opens, the refund filter,
 * and the empty message for a member with no payments. Each test logs in with a seeded token
 * through PayScreens.memberTab and opens the list with PayScreens.open, which waits for the
 * started activity because it may only start after a reply. Rows are found by their text through
 * PayScreens.row, which scrolls to every adapter position, so a row off screen is still searched.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.await;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.memberTab;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.open;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.row;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTransactionListActivityTest {

    /**
     * Runs before each test, so backend() has been called before any login is made or screen is
     * started.
     */
    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void transactionsListAndOneOpensItsDetail() {
        MainActivity main = memberTab("seed-token-ming");
        PayTransactionListActivity screen = open(main, R.id.btn_payrecord, PayTransactionListActivity.class).get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // the label's three months: the 200-day-old payment stays out
        waitUntil("the payments", () -> rows(list) == 2);
        assertEquals("最近3個月的紀錄", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        // row walks every adapter position and returns null only when no row's tv_com_name
        // matches, so this checks the whole list, not just the rows on screen.
        assertNull(row(list, R.id.tv_com_name, "YAMAHA 台中服務站"));

        // If no row matched, row would return null and the click would throw, so this line also
        // requires the row to be there.
        row(list, R.id.tv_com_name, "YAMAHA 新北服務站").performClick();
        // The detail screen is started from the list screen, so the wait for it is on screen, not
        // main.
        PayTransactionDetailActivity detail = await(screen, PayTransactionDetailActivity.class).get();
        assertEquals("交易序號：T0002", text(detail, R.id.tv_transaction_seq));
        assertEquals("交易金額：650", text(detail, R.id.tv_amt));
        RecyclerView items = detail.findViewById(R.id.recycler_view);
        // The items arrive after their own reply; one laid-out child is the single item of payment
        // T0002.
        waitUntil("the items", () -> items.getChildCount() == 1);
        assertEquals("品名：煞車皮", ((TextView) items.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());

        // tv_refund belongs to the list screen, not the detail screen; the click goes straight to
        // the list's view even though the detail activity was started on top of it.
        screen.findViewById(R.id.tv_refund).performClick();
        // The count must drop from 2 to 1 and the remaining row must show amount 300, so the wait
        // passes only on the filtered list and not on the 650 payment opened above.
        waitUntil("the refund", () -> rows(list) == 1 && row(list, R.id.tv_amt, "300") != null);
    }

    @Test
    public void memberWithoutTransactionsSeesNone() {
        MainActivity main = memberTab("seed-token-mei");
        PayTransactionListActivity screen = open(main, R.id.btn_payrecord, PayTransactionListActivity.class).get();
        TextView empty = screen.findViewById(R.id.tvEmpty);
        // The empty text is filled only after the reply, so the wait is for it to become non-empty
        // before it is compared.
        waitUntil("the empty list", () -> empty.length() > 0);
        assertEquals("無付款紀錄", empty.getText().toString());
    }

    /**
     * Reads a view of the detail screen as a String; the id must belong to a TextView or the cast
     * fails.
     */
    private static String text(PayTransactionDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
