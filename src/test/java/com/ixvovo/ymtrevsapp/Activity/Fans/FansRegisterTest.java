/*
 * Tests registration from the login screen through mobile verification to a logged-in member, and
 * the form checks that run before anything is sent. The main test reads each code the backend
 * sent, forces a wrong code, moves to a second number through the change-mobile dialog, and
 * verifies with the code sent there. It then logs out and logs in again with that second number
 * and the password typed by fillForm. The second test builds the register screen directly and
 * walks the checks in order: blank name, mismatched password, no area, and finally a mobile number
 * that is already registered.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.answerInputDialog;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.confirmDialog;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.openLogin;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.pressAndWaitForNext;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.type;
import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.sentCode;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FansRegisterTest {
    /**
     * Both numbers are distinct from any used elsewhere in these tests. MOBILE is the one
     * registered, and NEW_MOBILE is the one it is changed to during verification.
     */
    private static final String MOBILE = "0933111222";
    private static final String NEW_MOBILE = "0933111333";
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = backend();
    }

    @Test
    public void newMemberRegistersVerifiesTheirMobileAndLogsIn() {
        FansLoginActivity login = openLogin();
        login.findViewById(R.id.tv_register).performClick();
        FansRegisterActivity register = next(login, FansRegisterActivity.class).get();
        // Fills name, mobile, both password fields and email; the area is picked separately below.
        fillForm(register, MOBILE);
        register.findViewById(R.id.tv_textCountyCity).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) picker.findViewById(R.id.areaPicker)).setValue(4);
        picker.findViewById(R.id.btnConfirm).performClick();
        assertEquals("臺北市大安區", ((TextView) register.findViewById(R.id.tv_textCountyCity)).getText().toString());

        // Going to the next step sends a verification code to MOBILE and opens the verify screen.
        pressAndWaitForNext(register, R.id.tv_next);
        VerifyMobileActivity verify = next(register, VerifyMobileActivity.class).get();
        assertEquals("驗證碼已傳送至 " + MOBILE, ((TextView) verify.findViewById(R.id.tv_mobile)).getText().toString());
        // The first code is saved before resending so it can be used as a known-wrong code
        // afterwards.
        String first = sentCode(backend, MOBILE);
        verify.findViewById(R.id.tv_verify_resendSMS).performClick();
        confirmDialog("已重送驗證碼至" + MOBILE);
        String code = sentCode(backend, MOBILE);
        // Codes have six characters, which is why a five-digit "12345" can never match.
        assertEquals(6, code.length());

        // If the resent code differs from the first, the stale first code is typed. If it happens
        // to repeat, "12345" is typed instead. Either way the verification has to fail.
        type(verify, R.id.text_verifycode, code.equals(first) ? "12345" : first);
        verify.findViewById(R.id.tv_verify_verify).performClick();
        confirmDialog("驗證碼錯誤");
        assertFalse(MemberHelper.isLogin(verify));

        // The change-mobile dialog takes the new number and sends a fresh code to it, and the
        // screen's label switches to that number.
        verify.findViewById(R.id.tv_verify_changeMobile).performClick();
        answerInputDialog(NEW_MOBILE);
        confirmDialog("驗證碼已傳送至 " + NEW_MOBILE);
        assertEquals("驗證碼已傳送至 " + NEW_MOBILE, ((TextView) verify.findViewById(R.id.tv_mobile)).getText().toString());
        type(verify, R.id.text_verifycode, sentCode(backend, NEW_MOBILE));
        verify.findViewById(R.id.tv_verify_verify).performClick();
        confirmDialog("註冊成功");
        assertTrue(MemberHelper.isLogin(verify));
        next(verify, MainActivity.class);

        // Logging out first means the following successful login can only come from the new
        // credentials: NEW_MOBILE with the password "Chen1234" that fillForm typed.
        MemberHelper.logout(verify);
        FansLoginActivity again = Robolectric.buildActivity(FansLoginActivity.class).setup().get();
        type(again, R.id.textinput_mobileNo, NEW_MOBILE);
        type(again, R.id.textinput_password, "Chen1234");
        pressAndWaitForNext(again, R.id.tv_login);
        next(again, MainActivity.class);
        assertTrue(MemberHelper.isLogin(again));
    }

    @Test
    public void formIsCheckedBeforeSendingAndATakenMobileIsRefused() {
        FansRegisterActivity register = Robolectric.buildActivity(FansRegisterActivity.class).setup().get();
        fillForm(register, "0912345678");
        // A name of only spaces counts as empty.
        type(register, R.id.text_name, "  ");
        register.findViewById(R.id.tv_next).performClick();
        assertEquals("請輸入姓名", ShadowToast.getTextOfLatestToast());
        type(register, R.id.text_name, "陳大文");
        // The confirmation differs from "Chen1234" by one extra character.
        type(register, R.id.text_passwordCheck, "Chen12345");
        register.findViewById(R.id.tv_next).performClick();
        assertEquals("請確認密碼是否相符", ShadowToast.getTextOfLatestToast());
        type(register, R.id.text_passwordCheck, "Chen1234");
        // With name and passwords valid, the missing area is the next check to fail.
        register.findViewById(R.id.tv_next).performClick();
        assertEquals("請選擇行政區", ShadowToast.getTextOfLatestToast());

        register.findViewById(R.id.tv_textCountyCity).performClick();
        // Confirming the area picker without moving it still counts as choosing an area.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnConfirm).performClick();
        register.findViewById(R.id.tv_next).performClick();
        // "0912345678" is the seeded member's mobile, so the backend refuses it.
        confirmDialog("此手機號碼已註冊");
        // The refusal must not start the verify screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    /**
     * Shared valid form values; each test overrides single fields to hit one check at a time.
     */
    private static void fillForm(FansRegisterActivity register, String mobile) {
        type(register, R.id.text_name, "陳大文");
        type(register, R.id.text_MobileNo, mobile);
        type(register, R.id.text_password, "Chen1234");
        type(register, R.id.text_passwordCheck, "Chen1234");
        type(register, R.id.text_Email, "chen@example.test");
    }
}
