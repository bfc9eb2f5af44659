/*
 * Drives the motor service reservation form under Robolectric, logged in as a seeded member
 * against the backend from backend(). The main test fills the form end to end. It picks a store by
 * answering the store list's result intent, then sets date, hour and service type through picker
 * dialogs and sends. It then checks that the booked hour leaves that day's free hours until a
 * cancellation succeeds, with one cancellation forced to fail first. The helpers pickDate, pick
 * and text all act on the shared reserve field, so a test must assign it before calling them.
 */
package com.ixvovo.ymtrevsapp.Activity.Garage;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.clickDialog;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static com.ixvovo.ymtrevsapp.GarageTestSupport.dialog;
import static com.ixvovo.ymtrevsapp.GarageTestSupport.openGarage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.Activity.StartupActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GarageReservationActivityTest {

    /**
     * Assigned by each test before any helper runs; the helpers read it without a null check.
     */
    private GarageReservationActivity reserve;
    /**
     * Kept so the main test can make a single later request fail.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = backend();
        // Every test starts as the same seeded member, who has one motor.
        loginAs("seed-token-ming");
    }

    @Test
    public void reservationTakesAFreeHourThatIsNotOfferedAgainUntilCancelled() {
        MainActivity main = startApp().get();
        // The garage tab's reserve button opens the form for the member's motor, whose plate is
        // asserted next.
        openGarage(main).requireView().findViewById(R.id.btn_motor_reserve).performClick();
        reserve = next(main, GarageReservationActivity.class).get();
        assertEquals("ABC-1234", text(R.id.tv_plate));

        reserve.findViewById(R.id.text_serviceid).performClick();
        // The store list is started for a result; the test answers that request itself with a
        // StoreSummary parsed from JSON, as the list would.
        Intent storeList = shadowOf(reserve).getNextStartedActivityForResult().intent;
        StoreSummary store = new Gson().fromJson("{\"id\":\"S001\",\"name\":\"台北信義經銷商\"}", StoreSummary.class);
        shadowOf(reserve).receiveResult(storeList, Activity.RESULT_OK, new Intent().putExtra("store", store));
        assertEquals("台北信義經銷商", text(R.id.text_serviceid));

        // The first offered day starts with seven free hours.
        pickDate(7);
        reserve.findViewById(R.id.tv_hours).performClick();
        // Index 1 of the hour picker is the second offered hour, which the next assertion shows is
        // 10:00-11:00.
        pick(1);
        assertEquals("10:00-11:00", text(R.id.tv_hours));
        reserve.findViewById(R.id.tv_type).performClick();
        // Index 0 picks the first service type.
        pick(0);
        ((TextView) reserve.findViewById(R.id.text_mileage)).setText("13000");
        // Sending needs store, date, hour, type and mileage; the success dialog must be confirmed
        // before the list is checked.
        reserve.findViewById(R.id.tv_send).performClick();
        dialog("預約成功");
        clickDialog(R.id.dialog_btn_confirm);

        // The reservation list is nested: one outer group row whose child_recyclerview holds the
        // reservation rows, both filled asynchronously, hence the two waits.
        RecyclerView list = reserve.findViewById(R.id.reservation_recycler_view);
        waitUntil("the reservation list", () -> list.getChildCount() == 1);
        RecyclerView rows = list.getChildAt(0).findViewById(R.id.child_recyclerview);
        waitUntil("the reservation row", () -> rows.getChildCount() == 1);
        TextView state = rows.getChildAt(0).findViewById(R.id.reservation_state);
        assertEquals("預約成功", state.getText().toString());

        // The unchanged form is sent again, and the now-taken hour is refused.
        reserve.findViewById(R.id.tv_send).performClick();
        dialog("此時段已被預約");
        clickDialog(R.id.dialog_btn_confirm);
        // The same day, picked again, now offers 7 - 1 = 6 hours, and the booked one is not among
        // them.
        pickDate(6);
        assertFalse(reserve.business_hours.contains("10:00-11:00"));

        // failNext affects only the next CancelReservation call, so this cancel gets a 404 and the
        // row's state must stay as it was.
        backend.failNext("Reservation/CancelReservation", 404);
        // Tapping the row opens a confirm dialog whose right button asks for the cancellation.
        rows.getChildAt(0).findViewById(R.id.reservation_root).performClick();
        clickDialog(R.id.dialog_right_btn);
        dialog("code=404");
        clickDialog(R.id.dialog_btn_confirm);
        assertEquals("預約成功", state.getText().toString());

        // This attempt reaches the backend normally; the state text changes and the day is back to
        // 6 + 1 = 7 free hours.
        rows.getChildAt(0).findViewById(R.id.reservation_root).performClick();
        clickDialog(R.id.dialog_right_btn);
        dialog("已取消預約");
        assertEquals("顧客取消", state.getText().toString());
        pickDate(7);
        assertTrue(reserve.business_hours.contains("10:00-11:00"));
    }

    @Test
    public void sendingAnEmptyFormListsWhatIsMissing() {
        // Built directly with no intent extras, so no store, date or hour is set.
        reserve = Robolectric.buildActivity(GarageReservationActivity.class).setup().get();
        reserve.findViewById(R.id.tv_send).performClick();
        // One dialog names every missing field, so both the store and the hour prompts appear in
        // the same text.
        assertTrue(dialog("請選擇門市").contains("請選擇時段"));
        // The form stays shown after the refusal.
        assertEquals(View.VISIBLE, reserve.findViewById(R.id.main).getVisibility());
    }

    @Test
    public void reservationDeepLinkOpensTheFormForTheFirstMotor() {
        // A view intent carrying the app's reservation deep link is given to the startup screen.
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ymtrevsapp://open/serviceReservation"))).setup().get();
        // Startup forwards asynchronously, so the test waits until some activity has been started.
        waitUntil("the reservation form", () -> shadowOf(startup).peekNextStartedActivity() != null);
        // The form receives the member's first motor plate as its plate extra.
        assertEquals("ABC-1234", next(startup, GarageReservationActivity.class).get().getIntent().getStringExtra("plate"));
    }

    /** Confirms the date picker's first offered day, then waits for that day's free hours. */
    private void pickDate(int freeHours) {
        // The picker is assumed to open on the first offered day, so confirming without scrolling
        // selects it.
        reserve.findViewById(R.id.text_Date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // business_hours is the screen's list of free hours for the picked day; its size is the
        // count the caller expects after loading.
        waitUntil(freeHours + " free hours", () -> reserve.business_hours.size() == freeHours);
    }

    /**
     * The latest dialog must be the picker opened by the caller's preceding click; the value is an
     * index into its entries.
     */
    private void pick(int index) {
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberPicker)).setValue(index);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
    }

    /**
     * Reads a view of reserve by id as a TextView.
     */
    private String text(int id) {
        return ((TextView) reserve.findViewById(id)).getText().toString();
    }
}
