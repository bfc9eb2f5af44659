/*
 * Tests passing a coupon to another member: it leaves the sender's available list and appears in
 * the receiver's, while empty fields and an unknown mobile are refused and the screen stays open.
 * Both tests reach the transfer screen through openResend, from the first available coupon's info
 * screen, using the list helpers of MyCouponListActivityTest. Input goes through send, which fills
 * the password and mobile and presses the transfer button.
 */
package com.ixvovo.ymtrevsapp.Activity.coupon;

import static com.ixvovo.ymtrevsapp.Activity.coupon.MyCouponListActivityTest.openFromMemberTab;
import static com.ixvovo.ymtrevsapp.Activity.coupon.MyCouponListActivityTest.rows;
import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.clickDialog;
import static com.ixvovo.ymtrevsapp.AppTestSupport.dialogText;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.row;
import static com.ixvovo.ymtrevsapp.AppTestSupport.text;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ixvovo.ymtrevsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponResendActivityTest {

    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void theCouponMovesToTheOtherMembersList() {
        // openFromMemberTab has already waited for the two seeded coupons, so the first row exists
        // when openResend clicks it.
        CouponResendActivity resend = openResend(openFromMemberTab());
        send(resend, "Ming1234", "0987654321");
        // The reply names the coupon that was sent and the member who received it.
        waitUntil("the reply", () -> dialogText().equals("已將「機油更換折價 100 元」轉贈給 林美華"));
        clickDialog(R.id.dialog_btn_confirm);
        // Confirming the reply starts a new coupon list from the transfer screen.
        MyCouponListActivity mine = next(resend, MyCouponListActivity.class).get();
        // Two coupons less the one sent leaves one.
        waitUntil("the coupons left", () -> rows(mine).getAdapter().getItemCount() == 1);

        // Logging in as the member whose mobile was the target shows the coupon now in her list.
        loginAs("seed-token-mei");
        MyCouponListActivity hers = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
        waitUntil("her coupon", () -> rows(hers).getAdapter().getItemCount() == 1);
        assertEquals("機油更換折價 100 元", text(row(rows(hers), 0), R.id.coupon_title));
    }

    @Test
    public void emptyFieldsAndAnUnknownMobileAreRefused() {
        loginAs("seed-token-ming");
        // This test opens the list directly instead of through the member tab, then waits for the
        // same two coupons.
        MyCouponListActivity list = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
        waitUntil("the coupons", () -> rows(list).getAdapter().getItemCount() == 2);
        CouponResendActivity resend = openResend(list);
        send(resend, "", "");
        // Each missing field adds its own line ending in a newline; both are found before any
        // call, so no wait is needed.
        assertEquals("請輸入會員密碼\n請輸入轉贈對象手機號碼\n", dialogText());
        clickDialog(R.id.dialog_btn_confirm);
        send(resend, "Ming1234", "0900000000");
        // An unknown mobile passes the local checks and is refused by the backend, so this refusal
        // is waited for.
        waitUntil("the refusal", () -> dialogText().equals("查無此手機號碼的會員"));
        assertEquals(false, resend.isFinishing());
    }

    /** The first coupon's info screen, then its transfer button. */
    private static CouponResendActivity openResend(MyCouponListActivity list) {
        // Row 0 is the first available coupon, the one the transfer test expects to move.
        row(rows(list), 0).performClick();
        MyCouponInfoActivity info = next(list, MyCouponInfoActivity.class).get();
        // Waits for the coupon's detail reply before pressing the transfer button, so the button
        // acts on a loaded coupon.
        waitUntil("the detail", () -> text(info, R.id.tvDetail).length() > 0);
        info.findViewById(R.id.btn_resend).performClick();
        return next(info, CouponResendActivity.class).get();
    }

    private static void send(CouponResendActivity resend, String password, String mobile) {
        ((EditText) resend.findViewById(R.id.et_password)).setText(password);
        ((EditText) resend.findViewById(R.id.et_phone)).setText(mobile);
        resend.findViewById(R.id.btn_resend).performClick();
    }
}
