/*
 * Checks the sign-up list screen against the seeded events: rows sorted into tabs by payment
 * state, the deadline notice, paying for an unpaid sign-up through SignUpPaymentActivity, and the
 * screen after a failed call or for a member with none. The pay flow runs in order: the list
 * starts the payment screen, the payment screen finishes with RESULT_OK, and the list is paused
 * and resumed to show the new state. The tall h1200dp screen leaves room for every row to be laid
 * out, which matters because rows are counted with getChildCount, which sees only laid-out
 * children.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.clickDialog;
import static com.ixvovo.ymtrevsapp.AppTestSupport.dialogText;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.text;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.ymtrevsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SignUpListActivityTest {

    @Test
    public void listsSignUpsByStateAndPayingMovesOneToChecking() {
        backend();
        loginAs("seed-token-ming");
        ActivityController<SignUpListActivity> controller = Robolectric.buildActivity(SignUpListActivity.class).setup();
        SignUpListActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.signup_recycler_view);
        // The wait ends once all three rows are laid out and bound, not merely once an adapter is
        // set.
        waitUntil("sign-ups", () -> rows.getChildCount() == 3);
        assertEquals("春季山路騎乘體驗營", text(rows.getChildAt(0), R.id.tvtitle));
        assertEquals("尚未繳費", text(rows.getChildAt(0), R.id.status_text));
        // the first event closes within seven days
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_deadline).getVisibility());

        rows.getChildAt(0).performClick();
        SignUpPaymentActivity pay = next(list, SignUpPaymentActivity.class).get();
        // Waits for the transfer details reply before typing, so the send below runs on a loaded
        // screen.
        waitUntil("transfer details", () -> text(pay.getWindow().getDecorView(), R.id.tvmember).equals("會員號碼: M0001"));
        ((EditText) pay.findViewById(R.id.etpaynum)).setText("54321");
        pay.findViewById(R.id.btn_send).performClick();
        // The send goes to the backend, so the confirmation appears only after its reply and has
        // to be waited for.
        waitUntil("confirmation", () -> dialogText().equals("匯款資訊回傳成功"));
        clickDialog(R.id.dialog_btn_confirm);
        // Confirming the dialog finishes the payment screen and leaves RESULT_OK as its result.
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());

        // Pausing and resuming brings the list back to the front; the wait below shows it then
        // loads the sign-ups again, still three, with the paid one first and now in the 匯款確認中
        // state.
        controller.pause().resume();
        waitUntil("the paid sign-up under review", () -> rows.getChildCount() == 3
                && text(rows.getChildAt(0), R.id.status_text).equals("匯款確認中"));
        ((TabLayout) list.findViewById(R.id.tabs)).getTabAt(3).select();
        // Tab index 3 lists only sign-ups already accepted; one seeded sign-up qualifies.
        waitUntil("successful sign-ups", () -> rows.getChildCount() == 1);
        assertEquals("已成功報名", text(rows.getChildAt(0), R.id.status_text));
    }

    @Test
    public void failedCallShowsItsErrorAndNoSignUpsShowNoRows() {
        BackendStandIn backend = backend();
        loginAs("seed-token-ming");
        // Two 500 failures are queued for Event/List, so its next two calls fail.
        backend.failNext("Event/List", 500);
        backend.failNext("Event/List", 500);
        SignUpListActivity failed = Robolectric.buildActivity(SignUpListActivity.class).setup().get();
        waitUntil("error dialog", () -> dialogText().contains("code=500"));
        // After the failure the list never gets an adapter, so nothing is shown rather than zero
        // rows.
        assertNull(((RecyclerView) failed.findViewById(R.id.signup_recycler_view)).getAdapter());

        loginAs("seed-token-mei");
        SignUpListActivity empty = Robolectric.buildActivity(SignUpListActivity.class).setup().get();
        // Taken right after setup, the latest dialog is the one shown while loading; with no rows
        // to wait for, its closing marks the end of the call.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil("empty list", () -> !progress.isShowing());
        // A member with no sign-ups also leaves the adapter null, and the deadline notice stays
        // GONE.
        assertNull(((RecyclerView) empty.findViewById(R.id.signup_recycler_view)).getAdapter());
        assertEquals(View.GONE, empty.findViewById(R.id.tv_deadline).getVisibility());
    }
}
