/*
 * Tests the pay-password screen. A member without a pay password sets one without an old password,
 * after which the old-password row and the forget link appear. A wrong old password is refused,
 * and the forget link allows a reset with the member password instead. Each test opens the screen
 * from the member tab and answers the resulting dialogs through PayScreens.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.answer;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.memberTab;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayPwdActivityTest {

    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void firstPayPasswordIsSetWithoutAnOldOne() {
        // The mei seed has no pay password yet, so the screen hides the old-password row and the
        // forget link once its check returns.
        MainActivity main = memberTab("seed-token-mei");
        PayPwdActivity screen = open(main, R.id.btn_payPwd, PayPwdActivity.class).get();
        waitUntil("the check", () -> screen.findViewById(R.id.layout_oldPwd).getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_secondText).getVisibility());
        type(screen, R.id.tv_newPwd, "1357");
        type(screen, R.id.tv_newPwdCheck, "1357");
        screen.findViewById(R.id.tv_save).performClick();
        // A successful save closes the screen after the dialog is confirmed.
        answer("支付密碼已設定", R.id.dialog_btn_confirm);
        assertTrue(screen.isFinishing());

        // Reopening shows that the new password was stored, because the old-password row and the
        // forget link now appear.
        PayPwdActivity again = open(main, R.id.btn_payPwd, PayPwdActivity.class).get();
        waitUntil("the check", () -> again.findViewById(R.id.tv_secondText).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_oldPwd).getVisibility());
    }

    @Test
    public void wrongOldPasswordIsRefusedAndForgetResetsWithTheMemberPassword() {
        MainActivity main = memberTab("seed-token-ming");
        PayPwdActivity screen = open(main, R.id.btn_payPwd, PayPwdActivity.class).get();
        // 1111 is not ming's pay password, so the save is refused.
        type(screen, R.id.tv_oldPwd, "1111");
        type(screen, R.id.tv_newPwd, "2468");
        type(screen, R.id.tv_newPwdCheck, "2468");
        screen.findViewById(R.id.tv_save).performClick();
        answer("舊支付密碼錯誤", R.id.dialog_btn_confirm);

        // The forget link reveals the member-password field, and a reset with that password
        // replaces the pay password.
        screen.findViewById(R.id.tv_secondText).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_memberPwd).getVisibility());
        type(screen, R.id.tv_memberPwd, "Ming1234");
        screen.findViewById(R.id.tv_reset).performClick();
        answer("支付密碼已重新設定", R.id.dialog_btn_confirm);
        assertTrue(screen.isFinishing());
    }

    /**
     * Fills one EditText of the screen; setText alone is enough, with no key events needed.
     */
    private static void type(PayPwdActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
