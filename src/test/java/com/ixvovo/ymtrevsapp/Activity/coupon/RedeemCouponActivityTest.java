/*
 * Tests redeeming a coupon code: a valid code adds a coupon that the list shows once the redeem
 * screen returns its result, while empty, unknown and already redeemed codes are refused. The
 * redeem screen loads the member's plates first, so each test waits for the plate text before
 * typing a code through redeem, which fills et_code and presses btn_ok.
 */
package com.ixvovo.ymtrevsapp.Activity.coupon;

import static com.ixvovo.ymtrevsapp.Activity.coupon.MyCouponListActivityTest.openFromMemberTab;
import static com.ixvovo.ymtrevsapp.Activity.coupon.MyCouponListActivityTest.rows;
import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.clickDialog;
import static com.ixvovo.ymtrevsapp.AppTestSupport.dialogText;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.nextForResult;
import static com.ixvovo.ymtrevsapp.AppTestSupport.returnResult;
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
public class RedeemCouponActivityTest {

    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void aValidCodeAddsTheCouponToTheList() {
        MyCouponListActivity list = openFromMemberTab();
        list.findViewById(R.id.btn_redeem).performClick();
        // nextForResult starts the redeem screen as one whose result goes back to the list;
        // returnResult hands it over below.
        RedeemCouponActivity redeem = nextForResult(list, RedeemCouponActivity.class);
        waitUntil("the plates", () -> text(redeem, R.id.tv_plate).equals("ABC-1234"));
        redeem(redeem, "ymt-welcome");
        // Success and backend refusals are shown in tv_result, not in a dialog, once the reply
        // arrives.
        waitUntil("the coupon", () -> text(redeem, R.id.tv_result).equals("兌換成功，已新增可使用的優惠票券!!"));
        assertEquals("新會員保養工資九折券", text(redeem, R.id.coupon_title));
        // btn_ok is pressed again after the success; the result then goes back to the list through
        // returnResult.
        redeem.findViewById(R.id.btn_ok).performClick();
        returnResult(list, redeem);
        // Two coupons plus the redeemed one makes three.
        waitUntil("the new coupon", () -> rows(list).getAdapter().getItemCount() == 3);
    }

    @Test
    public void emptyUnknownAndRedeemedCodesAreRefused() {
        loginAs("seed-token-ming");
        RedeemCouponActivity redeem = Robolectric.buildActivity(RedeemCouponActivity.class).setup().get();
        waitUntil("the plates", () -> text(redeem, R.id.tv_plate).equals("ABC-1234"));
        redeem(redeem, "");
        // An empty code is refused on the screen itself, in a dialog ending in a newline, before
        // any call.
        assertEquals("請輸入優惠代碼\n", dialogText());
        clickDialog(R.id.dialog_btn_confirm);
        redeem(redeem, "NO-SUCH-CODE");
        waitUntil("the refusal", () -> text(redeem, R.id.tv_result).equals("查無此優惠代碼"));
        redeem(redeem, "YMT-TYRE");
        // YMT-TYRE has already been redeemed, so it is refused with its own message.
        waitUntil("the refusal", () -> text(redeem, R.id.tv_result).equals("此優惠代碼已兌換"));
    }

    private static void redeem(RedeemCouponActivity redeem, String code) {
        ((EditText) redeem.findViewById(R.id.et_code)).setText(code);
        redeem.findViewById(R.id.btn_ok).performClick();
    }
}
