/*
 * Tests binding a motor: the member then sees it in the garage and on the home tab, after a resent
 * code and a refused wrong code, while a plate paired with a mobile that isn't its owner's is
 * refused. The main test keeps the MainActivity controller so it can pause main while
 * BindMotorActivity runs and resume it afterwards, when the garage and home tab are checked. The
 * backend object is kept in a field because sentCode reads from it the code sent to a mobile.
 */
package com.ixvovo.ymtrevsapp.Activity.motor;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.clickDialog;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.sentCode;
import static com.ixvovo.ymtrevsapp.AppTestSupport.shownTab;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static com.ixvovo.ymtrevsapp.GarageTestSupport.dialog;
import static com.ixvovo.ymtrevsapp.GarageTestSupport.openGarage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.fragment.GarageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BindMotorActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = backend();
    }

    @Test
    public void boundMotorShowsInTheGarageAndOnTheHomeTabWithTheResentCodeAfterTheOldOneIsRefused() {
        loginAs("seed-token-mei");
        ActivityController<MainActivity> controller = startApp();
        MainActivity main = controller.get();
        // openGarage returns the garage fragment whose add button starts the bind screen.
        GarageFragment garage = openGarage(main);
        garage.requireView().findViewById(R.id.add_moto).performClick();
        BindMotorActivity bind = next(main, BindMotorActivity.class).get();
        // Pausing main matches the bind screen covering it; the resume below brings main back.
        controller.pause();

        type(bind, R.id.et_plate, "NEW-0001");
        type(bind, R.id.et_phone, "0987654321");
        bind.findViewById(R.id.btn_sms).performClick();
        // Requesting the SMS swaps the plate form for code entry once the reply arrives.
        waitUntil("code entry", () -> bind.findViewById(R.id.verifyView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bind.findViewById(R.id.bindMotorView).getVisibility());

        // The resend reports the mobile the code went to.
        bind.findViewById(R.id.btn_resend).performClick();
        dialog("已重送驗證碼至0987654321");
        clickDialog(R.id.dialog_btn_confirm);
        // This code is refused, and code entry stays open for another try.
        type(bind, R.id.et_verify_code, "112233");
        bind.findViewById(R.id.btn_verify).performClick();
        dialog("驗證碼錯誤");
        clickDialog(R.id.dialog_btn_confirm);
        // sentCode returns the code sent to this mobile, so this attempt binds the motor.
        type(bind, R.id.et_verify_code, sentCode(backend, "0987654321"));
        bind.findViewById(R.id.btn_verify).performClick();
        dialog("愛車綁定成功");
        clickDialog(R.id.dialog_btn_confirm);
        // Confirming the success dialog finishes the bind screen.
        assertTrue(bind.isFinishing());

        // Main is resumed only now; the garage then shows the new motor.
        controller.resume();
        waitUntil("the garage's new motor", () -> garage.requireView().findViewById(R.id.myMotor).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tab_home).performClick();
        // The home tab's views are found through its shown fragment, as the garage's were.
        TextView homePlate = shownTab(main).requireView().findViewById(R.id.tv_member_plate);
        waitUntil("the home tab's motor card", () -> homePlate.getText().toString().equals("NEW-0001"));
        assertEquals(View.VISIBLE, shownTab(main).requireView().findViewById(R.id.have_motor_view).getVisibility());
    }

    @Test
    public void plateWithAnotherOwnersMobileIsRefusedAndTheFormStays() {
        loginAs("seed-token-mei");
        // Built directly, without the garage, since only the bind form is checked.
        BindMotorActivity bind = Robolectric.buildActivity(BindMotorActivity.class).setup().get();
        type(bind, R.id.et_plate, "NEW-0001");
        type(bind, R.id.et_phone, "0900000000");
        bind.findViewById(R.id.btn_sms).performClick();
        // The plate form stays visible after this refusal, and code entry is never shown.
        dialog("車牌或手機號碼錯誤");
        assertEquals(View.VISIBLE, bind.findViewById(R.id.bindMotorView).getVisibility());
    }

    private static void type(BindMotorActivity bind, int id, String text) {
        ((EditText) bind.findViewById(id)).setText(text);
    }
}
