/*
 * Checks the garage's motor list for two seeded members. One member has two motors: the test moves
 * the second motor to the top in the sort screen and hands that order back to the garage. It then
 * opens the profile of the current motor, unbinds it and checks that the pager keeps only the
 * other motor. The other member has no motors, so the garage shows the add card and the sort
 * button shows a hint dialog instead of opening a screen.
 */
package com.ixvovo.ymtrevsapp.Activity.motor;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.clickDialog;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.returnResult;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static com.ixvovo.ymtrevsapp.GarageTestSupport.dialog;
import static com.ixvovo.ymtrevsapp.GarageTestSupport.openGarage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvovo.ymtrevsapp.Activity.Garage.GarageMotorInfoActivity;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.fragment.GarageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MotorListActivityTest {

    @Before
    public void setUp() {
        // No login here, since the two tests sign in as different members.
        backend();
    }

    @Test
    public void motorMovedToTheTopBecomesCurrentAndUnbindingDropsIt() {
        loginAs("seed-token-ming");
        MainActivity main = startApp().get();
        GarageFragment garage = openGarage(main);
        ViewPager pager = garage.requireView().findViewById(R.id.viewpager);
        // The first member's seed has two motors, one pager page each.
        assertEquals(2, pager.getAdapter().getCount());

        garage.requireView().findViewById(R.id.btn_motor_sort).performClick();
        MotorListActivity sort = next(main, MotorListActivity.class).get();
        RecyclerView list = sort.findViewById(R.id.motorList);
        ((MotorListAdapter) list.getAdapter()).onItemMove(0, 1);
        sort.onBackPressed();
        returnResult(main, sort);

        garage.requireView().findViewById(R.id.btn_motor_info).performClick();
        GarageMotorInfoActivity info = next(main, GarageMotorInfoActivity.class).get();
        TextView plate = info.findViewById(R.id.text_plate);
        // The profile opens for the current motor, so this plate shows that the moved motor became
        // current.
        waitUntil("the motor's profile", () -> plate.getText().toString().equals("XYZ-5678"));

        info.findViewById(R.id.tv_unbind).performClick();
        // Confirms the unbind, waits for the success dialog, then dismisses it. That dismissal
        // finishes the profile screen.
        clickDialog(R.id.dialog_right_btn);
        dialog("已解除綁定");
        clickDialog(R.id.dialog_btn_confirm);
        assertTrue(info.isFinishing());
        returnResult(main, info);
        // Once the result is handed back, the garage reloads, and the pager drops to the one
        // remaining motor.
        waitUntil("the list without it", () -> pager.getAdapter().getCount() == 1);
        TextView shown = pager.getChildAt(0).findViewById(R.id.tv_member_plate);
        assertEquals("ABC-1234", shown.getText().toString());
    }

    @Test
    public void memberWithoutMotorsGetsTheAddCardAndAHintInsteadOfTheList() {
        loginAs("seed-token-mei");
        MainActivity main = startApp().get();
        GarageFragment garage = openGarage(main);
        assertEquals(View.VISIBLE, garage.requireView().findViewById(R.id.no_moto_view).getVisibility());
        assertEquals(View.GONE, garage.requireView().findViewById(R.id.myMotor).getVisibility());

        garage.requireView().findViewById(R.id.btn_motor_sort).performClick();
        // The hint dialog is found by its title, and its body must mention that no motor could be
        // fetched.
        assertTrue(dialog("請先登錄愛車").contains("獲取不到愛車"));
        // Null means the sort button started no activity for a member without motors.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
