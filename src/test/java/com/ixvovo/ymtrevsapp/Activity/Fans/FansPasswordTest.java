/*
 * Drives the password screens under Robolectric the way a user would. A guest reaches the reset
 * screen from login. An unknown email is refused there, and an SMS reset then sends a temporary
 * password, which the test reads back from the backend and uses to log in. A member opened from
 * the member tab changes the password, and a fresh login screen then accepts the new one. Every
 * step clicks a view and then waits for a dialog or for the next started activity, so the steps
 * only work in the order the screens expect them.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.confirmDialog;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.openFromMemberTab;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.openLogin;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.pressAndWaitForNext;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.type;
import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.sentCode;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset by SMS or email, and change with the old password. */
@RunWith(RobolectricTestRunner.class)
public class FansPasswordTest {
    /**
     * Kept so that sentCode can read what the backend sent to a given mobile number.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = backend();
    }

    @Test
    public void resetSendsATemporaryPasswordThatMustBeChangedAtLogin() {
        FansLoginActivity login = openLogin();
        login.findViewById(R.id.tv_resetPwd).performClick();
        FansResetPasswordActivity reset = next(login, FansResetPasswordActivity.class).get();
        // An email with no matching member is tried first, so the reset screen must refuse it
        // before the SMS route is used.
        type(reset, R.id.text_reSetEmail, "nobody@example.test");
        reset.findViewById(R.id.tv_resetPwd_sendEmail).performClick();
        confirmDialog("查無此會員資料");
        type(reset, R.id.text_reSetMobileNo, "0912345678");
        reset.findViewById(R.id.tv_resetPwd_sendSMS).performClick();
        confirmDialog("臨時密碼已以簡訊寄出");
        // After a successful SMS reset the reset screen closes itself and leaves the login screen
        // underneath.
        assertTrue(reset.isFinishing());

        type(login, R.id.textinput_mobileNo, "0912345678");
        // The temporary password is not fixed in the test; it is whatever the backend recorded as
        // sent to this number.
        type(login, R.id.textinput_password, sentCode(backend, "0912345678"));
        pressAndWaitForNext(login, R.id.tv_login);
        // Logging in with a temporary password has to lead to the change-password screen rather
        // than to MainActivity.
        next(login, FansChangePasswordActivity.class);
    }

    @Test
    public void changeChecksTheOldPasswordAndTheNewOneLogsIn() {
        FansChangePasswordActivity change = openFromMemberTab("seed-token-ming",
                R.id.btn_member_password_setting, FansChangePasswordActivity.class);
        type(change, R.id.text_OldPasswaord, "Ming1234");
        type(change, R.id.text_NewPasswaord, "Ming5678");
        // The confirmation is one character short of the new password, and the old password is
        // still correct, so the toast can only come from the mismatch check.
        type(change, R.id.text_NewPasswordCheck, "Ming567");
        change.findViewById(R.id.tv_verify_verify).performClick();
        assertEquals("前後密碼不同", ShadowToast.getTextOfLatestToast());

        // The confirmation now matches and only the old password is wrong, so this refusal comes
        // back as a dialog after the request is sent.
        type(change, R.id.text_OldPasswaord, "Ming0000");
        type(change, R.id.text_NewPasswordCheck, "Ming5678");
        change.findViewById(R.id.tv_verify_verify).performClick();
        confirmDialog("舊密碼錯誤");

        type(change, R.id.text_OldPasswaord, "Ming1234");
        // With every field valid, the change succeeds, moves on to MainActivity and finishes the
        // change screen.
        pressAndWaitForNext(change, R.id.tv_verify_verify);
        next(change, MainActivity.class);
        assertTrue(change.isFinishing());

        // A fresh login screen, with nothing carried over from this session, proves that the
        // backend now accepts the new password.
        FansLoginActivity login = Robolectric.buildActivity(FansLoginActivity.class).setup().get();
        type(login, R.id.textinput_mobileNo, "0912345678");
        type(login, R.id.textinput_password, "Ming5678");
        pressAndWaitForNext(login, R.id.tv_login);
        next(login, MainActivity.class);
    }
}
