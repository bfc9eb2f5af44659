/*
 * Tests the transfer-report screen for one sign-up: the transfer details it loads, the checks on
 * the five-digit code before and after sending, the read-only view of a transfer already reported,
 * and the refusal for a sign-up that needs no transfer. start builds the activity straight from an
 * intent carrying the requision_seq and signUpName extras, while the read-only test reaches it
 * from the list by a row click instead. Input goes through send, which fills etpaynum and presses
 * btn_send; some refusals come at once from the screen and others only after the backend replies,
 * which is why some checks wait and others assert directly.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.dialogText;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.text;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.ymtrevsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SignUpPaymentActivityTest {

    /** Started as Android starts it, with its extras; the pay state stays unset, as in a new process. */
    private static SignUpPaymentActivity start(String requisionSeq) {
        // payState is static and outlives any one activity, so it is cleared before every start.
        SignUpPaymentActivity.payState = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpPaymentActivity.class)
                .putExtra("requision_seq", requisionSeq).putExtra("signUpName", "春季山路騎乘體驗營");
        // setup runs the activity through create, start and resume with this intent.
        return Robolectric.buildActivity(SignUpPaymentActivity.class, intent).setup().get();
    }

    private static void send(SignUpPaymentActivity pay, String code) {
        ((EditText) pay.findViewById(R.id.etpaynum)).setText(code);
        pay.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void showsTransferDetailsAndChecksTheCodeBeforeSending() {
        BackendStandIn backend = backend();
        loginAs("seed-token-ming");
        SignUpPaymentActivity pay = start("1001");
        View root = pay.getWindow().getDecorView();
        // The plate text marks that the reply has been shown; the other fields are then checked
        // without waiting.
        waitUntil("transfer details", () -> text(root, R.id.tvplate).equals("車牌號碼: ABC-1234"));
        assertEquals("匯款資訊", text(root, R.id.tv_title));
        assertEquals("春季山路騎乘體驗營", text(root, R.id.tv_signup_name));
        assertEquals("繳費期限: 2027-01-10 23:59:59", text(root, R.id.tvdate));
        // The amount is shown as HTML in the WebView, so the check reads the data last passed to
        // loadDataWithBaseURL.
        assertTrue(shadowOf((WebView) pay.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("NT$ 1500"));

        // A blank code is refused on the screen before any call, which is why the dialog text is
        // asserted without a wait.
        send(pay, " ");
        assertEquals("請輸入完整資料", dialogText());
        // Three digits are also refused locally, with a message of their own.
        send(pay, "123");
        assertEquals("請輸入匯款帳號後五碼", dialogText());
        // Six digits pass the screen's own checks and are sent; the refusal comes back from the
        // backend, so this one is waited for.
        send(pay, "123456");
        waitUntil("refusal", () -> dialogText().equals("匯款帳號後五碼須為五位數字"));
        // The failure is queued only now, so the six-digit send above cannot use it up.
        backend.failNext("Event/TransferConfirm", 500);
        send(pay, "12345");
        waitUntil("failed call", () -> dialogText().contains("code=500"));
        // A failed send leaves the screen open, unlike the successful one in
        // SignUpListActivityTest.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void reportedTransferShowsTheAnswersReadOnly() {
        backend();
        loginAs("seed-token-ming");
        SignUpListActivity list = Robolectric.buildActivity(SignUpListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.signup_recycler_view);
        waitUntil("sign-ups", () -> rows.getChildCount() == 3);
        // Row 1 is the seeded sign-up whose transfer was already reported, so the screen opens in
        // its read-only form.
        rows.getChildAt(1).performClick();
        SignUpPaymentActivity pay = next(list, SignUpPaymentActivity.class).get();
        ViewGroup form = pay.findViewById(R.id.form_view);
        // The reported answers fill form_view as four child views after the reply; index 2 holds
        // the plate.
        waitUntil("answers", () -> form.getChildCount() == 4);
        View root = pay.getWindow().getDecorView();
        assertEquals("匯款確認", text(root, R.id.tv_title));
        assertEquals("車牌號碼", text(form.getChildAt(2), R.id.title_text));
        assertEquals("XYZ-5678", text(form.getChildAt(2), R.id.content_text));
        assertEquals("已收到您的匯款資訊，款項確認中，請耐心等候", text(root, R.id.tvpaycheck));
        // In the read-only form both the code field and the send button are GONE.
        assertEquals(View.GONE, pay.findViewById(R.id.etpaynum).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.btn_send).getVisibility());
    }

    @Test
    public void signUpNeedingNoTransferIsRefused() {
        backend();
        loginAs("seed-token-ming");
        // Sign-up 1003 needs no transfer, and the screen answers with this refusal dialog after
        // its reply.
        start("1003");
        waitUntil("refusal", () -> dialogText().equals("此報名目前無須匯款"));
    }
}
