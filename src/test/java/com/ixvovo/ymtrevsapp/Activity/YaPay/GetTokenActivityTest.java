/*
 * Tests the pay-code screen GetTokenActivity. A pay password or a biometric check unlocks a QR pay
 * code, and a PaySucceed push then opens PayResultActivity with the amount. A member without cards
 * is sent to card management, and failures of the card list, the password check and the token call
 * are shown as dialogs. Each test opens screens from the member tab of a seeded member, answers
 * dialogs through answer from PayScreens, and arms backend failures with failNext.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.answer;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.memberTab;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.push.MyFcmListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

@RunWith(RobolectricTestRunner.class)
public class GetTokenActivityTest {

    /**
     * Kept from setUp so tests can arm one-off failures.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = backend();
    }

    @Test
    public void payPasswordUnlocksThePayCodeAndAPaymentShowsItsResult() {
        MainActivity main = memberTab("seed-token-ming");
        GetTokenActivity pay = open(main, R.id.btn_yapay, GetTokenActivity.class).get();
        EditText pwd = pay.findViewById(R.id.tvPwd);
        // The screen is ready once the card banner is visible and the title asks for the pay
        // password.
        waitUntil("the card banner", () -> pay.findViewById(R.id.viewpager).getVisibility() == View.VISIBLE
                && ((TextView) pay.findViewById(R.id.tv_title)).getText().toString().equals("輸入支付密碼"));

        // Setting the text alone triggers the check, with no button press; a wrong password brings
        // a dialog and clears the box.
        pwd.setText("0000");
        answer("支付密碼錯誤", R.id.dialog_btn_confirm);
        assertEquals("", pwd.getText().toString());
        // 2580 is the ming seed's pay password, so this entry unlocks the pay code.
        pwd.setText("2580");
        ImageView qr = pay.findViewById(R.id.qrcode);
        // The QR image counts as made once the ImageView holds a BitmapDrawable.
        waitUntil("the pay code", () -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, pay.findViewById(R.id.layout_init).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.layout_getToken).getVisibility());
        // The barcode text shows the selected card's masked number.
        assertEquals("4311-****-****-1234", ((TextView) pay.findViewById(R.id.barcode_text)).getText().toString());

        // The FCM listener is built as a service and given a PaySucceed message whose CustMsgPath
        // carries the amount.
        MyFcmListener fcm = Robolectric.buildService(MyFcmListener.class).create().get();
        fcm.onMessageReceived(new RemoteMessage.Builder("app").addData("CustMsgType", "PaySucceed").addData("CustMsgPath", "1280").build());
        // The listener starts PayResultActivity from the application context, so the intent is
        // read there and then used to build the result screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, started).setup().get();
        assertEquals("1280", ((TextView) result.findViewById(R.id.orderMoney_text)).getText().toString());
    }

    @Test
    public void biometricsSetOnThePasswordScreenUnlockThePayCode() {
        // Biometric authentication is made available first, or the settings switch could not turn
        // on.
        BiometricManager biometrics = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(biometrics)).setCanAuthenticate(true);
        MainActivity main = memberTab("seed-token-ming");
        PayPwdActivity settings = open(main, R.id.btn_payPwd, PayPwdActivity.class).get();
        Switch bio = settings.findViewById(R.id.sw_bio);
        bio.setChecked(true);
        waitUntil("the prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // A single failed attempt must leave the switch checked; only the later success completes
        // the setup.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bio.isChecked());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // Closing settings before reopening the pay screen returns control to the member tab.
        settings.finish();

        GetTokenActivity pay = open(main, R.id.btn_yapay, GetTokenActivity.class).get();
        // With biometrics set, the pay screen opens a biometric prompt instead of waiting for a
        // password.
        waitUntil("the prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ImageView qr = pay.findViewById(R.id.qrcode);
        waitUntil("the pay code", () -> qr.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void noCardLeadsToCardManagement() {
        MainActivity main = memberTab("seed-token-mei");
        // The mei seed has no card, so pressing the pay button shows a dialog and then opens card
        // management.
        main.findViewById(R.id.btn_yapay).performClick();
        answer("無信用卡，請先新增信用卡", R.id.dialog_btn_confirm);
        assertNotNull(next(main, CardManageActivity.class));
    }

    @Test
    public void failedCallsAreShownAndARefusedPasswordCheckLeadsToThePasswordScreen() {
        MainActivity main = memberTab("seed-token-ming");
        // A failed card list call is reported with its HTTP code in a dialog.
        backend.failNext("PAY/CardList", 500);
        main.findViewById(R.id.btn_yapay).performClick();
        answer("code=500", R.id.dialog_btn_confirm);

        // Armed with status 200, the password check answers with a message text rather than a
        // code, and the app then opens PayPwdActivity.
        backend.failNext("PAY/PayPwdCheck", 200);
        main.findViewById(R.id.btn_yapay).performClick();
        answer("模擬錯誤", R.id.dialog_btn_confirm);
        assertNotNull(next(main, PayPwdActivity.class));

        GetTokenActivity pay = open(main, R.id.btn_yapay, GetTokenActivity.class).get();
        waitUntil("the password box", () -> ((TextView) pay.findViewById(R.id.tv_title)).getText().toString().equals("輸入支付密碼"));
        // The token call fails after a correct password, so the dialog appears and no QR image is
        // set.
        backend.failNext("PAY/GetToken", 500);
        ((EditText) pay.findViewById(R.id.tvPwd)).setText("2580");
        answer("code=500", R.id.dialog_btn_confirm);
        assertNull(((ImageView) pay.findViewById(R.id.qrcode)).getDrawable());
    }
}
