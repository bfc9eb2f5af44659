/*
 * Robolectric tests of three member pages, each opened from the member tab with the seeded
 * member's token: certificates, events by county, and points with code redemption. Each test waits
 * until the list or total has been filled, checks the rows, then arranges for the next call to a
 * backend path to fail with 500. It then checks that a dialog shows that code.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.answerInputDialog;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.confirmDialog;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.openFromMemberTab;
import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.ymtrevsapp.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Certificates, events by county, and points with redeeming. */
@RunWith(RobolectricTestRunner.class)
public class FansListsTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = backend();
    }

    @Test
    public void certificatesListTheMembersCardsAndAFailedCallIsShown() {
        FansCertificateActivity certificates = openFromMemberTab("seed-token-ming", R.id.btn_certificate, FansCertificateActivity.class);
        RecyclerView list = certificates.findViewById(R.id.certificate_list);
        waitUntil("the certificates", () -> list.getAdapter().getItemCount() == 2);
        // Runs main-thread work for 100 ms so that the rows are laid out before getChildAt reads
        // them; the adapter count alone doesn't mean views exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("車手學院 基礎班", ((TextView) list.getChildAt(0).findViewById(R.id.tvcertificatename)).getText().toString());
        assertEquals("結業日期：2024-05-01", ((TextView) list.getChildAt(0).findViewById(R.id.tvmessage)).getText().toString());
        // Clicking a row opens a dialog whose barcode text is that certificate's card number.
        list.getChildAt(0).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals("YRA-0001", ((TextView) card.findViewById(R.id.barcode_text)).getText().toString());

        // A freshly built certificate activity makes the certificate-list call during setup. That
        // call is set to fail, so an error dialog with "code=500" is expected.
        backend.failNext("Fans/CertificateList", 500);
        Robolectric.buildActivity(FansCertificateActivity.class).setup();
        confirmDialog("code=500");
    }

    @Test
    public void eventsFollowTheChosenCounty() {
        FansEventActivity events = openFromMemberTab("seed-token-ming", R.id.btn_event_ad, FansEventActivity.class);
        RecyclerView list = events.findViewById(R.id.eventList);
        waitUntil("all counties' events", () -> list.getAdapter().getItemCount() == 3);
        Spinner county = events.findViewById(R.id.filter_city);
        // Index 10 of the county spinner is 臺中市, as the assertion below shows. Choosing it narrows
        // the list from 3 events to 1.
        county.setSelection(10);
        waitUntil("one county's events", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("臺中市", county.getSelectedItem());

        backend.failNext("Fans/EventList", 500);
        // Changing the county makes a new event-list call, and that is the call set to fail.
        county.setSelection(1);
        confirmDialog("code=500");
    }

    @Test
    public void redeemingDeductsPointsAndTooFewAreRefused() {
        FansPointActivity points = openFromMemberTab("seed-token-ming", R.id.btn_point, FansPointActivity.class);
        TextView total = points.findViewById(R.id.pointTotal);
        waitUntil("the points", () -> total.getText().toString().equals("1200"));
        RecyclerView received = points.findViewById(R.id.point_receive_view);
        // Checked without a wait: by the time the total reads 1200, the received adapter already
        // holds its two rows.
        assertEquals(2, received.getAdapter().getItemCount());
        // the rows get their room on the host's screen, below the title bar and the points card
        waitUntil("the received rows", () -> received.getChildCount() == 2);

        // Three redemptions in a row. The first code is refused for too few points against the
        // 1200 total, and the second is refused as unknown. Only the third deducts points.
        points.findViewById(R.id.btn_YaPointsEnterCode).performClick();
        answerInputDialog("helmet-5000");
        confirmDialog("點數不足");
        points.findViewById(R.id.btn_YaPointsEnterCode).performClick();
        answerInputDialog("NOSUCH");
        confirmDialog("查無此序號");
        points.findViewById(R.id.btn_YaPointsEnterCode).performClick();
        answerInputDialog("cap300");
        confirmDialog("扣除 300 點");

        // A new instance reads the total again, so 900 (1200 minus the 300 redeemed) comes from
        // the backend, not from the first screen's text.
        FansPointActivity again = Robolectric.buildActivity(FansPointActivity.class).setup().get();
        TextView after = again.findViewById(R.id.pointTotal);
        waitUntil("the new total", () -> after.getText().toString().equals("900"));
        // Switches to the used list, which now holds the one redemption.
        again.findViewById(R.id.tv_spend).performClick();
        RecyclerView used = again.findViewById(R.id.point_spend_view);
        assertEquals(1, used.getAdapter().getItemCount());
        waitUntil("the used row", () -> used.getChildCount() == 1);
    }
}
