/*
 * Checks the fuel record list of the seeded member's motor: its averages, its date range and
 * chart, narrowing the range with the date picker, and deleting a record through the editor.
 * openFromHome logs in, waits for the home tab's motor card, clicks its "油耗紀錄" entry and waits for
 * the four seeded records, and the editor tests reuse it together with openRow and rows. Deleting
 * runs inside the editor, which is opened for a result, so the list only reloads after
 * returnResult hands that result back.
 */
package com.ixvovo.ymtrevsapp.Activity.FuelRecord;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.clickDialog;
import static com.ixvovo.ymtrevsapp.AppTestSupport.dialogText;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.nextForResult;
import static com.ixvovo.ymtrevsapp.AppTestSupport.returnResult;
import static com.ixvovo.ymtrevsapp.AppTestSupport.row;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.text;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FuelRecordActivityTest {

    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void listShowsAveragesAndChartAndDeleteRemovesRecord() {
        FuelRecordActivity fuel = openFromHome();
        // Average, best and last economy are summed up over the four seeded records.
        assertEquals("35.47 km/L", text(fuel, R.id.tvAvgFuel));
        assertEquals("55.00 km/L", text(fuel, R.id.tvBestFuel));
        assertEquals("46.88 km/L", text(fuel, R.id.tvLastFuel));
        assertEquals("2025/03/01", text(fuel, R.id.tv_from_date));
        assertEquals("2025/06/01", text(fuel, R.id.tv_to_date));
        // The chart spans every record, the newest included.
        assertEquals("35.47 公里/公升", text(fuel, R.id.tv_date_AvgFuel));
        assertEquals("178 元", text(fuel, R.id.tv_date_AvgCost));
        assertEquals(View.VISIBLE, fuel.findViewById(R.id.lineChart).getVisibility());
        assertEquals("2025/06/01", text(fuel, R.id.tv_chart_to_date));
        fuel.findViewById(R.id.view_from_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.monthPicker)).setValue(4);
        ((NumberPicker) picker.findViewById(R.id.dayPicker)).setValue(15);
        picker.findViewById(R.id.btnConfirm).performClick();
        assertEquals("2025/04/15", text(fuel, R.id.tv_from_date));
        assertEquals("50.94 公里/公升", text(fuel, R.id.tv_date_AvgFuel));
        assertEquals("203 元", text(fuel, R.id.tv_date_AvgCost));

        // Row 0 is the newest record.
        EditFuelRecordActivity edit = openRow(fuel, 0);
        edit.findViewById(R.id.btn_delete).performClick();
        // The right-hand button of the confirmation dialog is the one that carries out the
        // deletion.
        clickDialog(R.id.dialog_right_btn);
        waitUntil("the reply", () -> dialogText().equals("刪除油耗紀錄成功"));
        clickDialog(R.id.dialog_btn_confirm);
        returnResult(fuel, edit);
        // Four seeded rows minus the deleted one leave three.
        waitUntil("the shorter list", () -> rows(fuel).getAdapter().getItemCount() == 3);
        // With the newest record gone, the record before it, the one that gave the best 55.00,
        // becomes the last one.
        assertEquals("55.00 km/L", text(fuel, R.id.tvLastFuel));
        assertEquals("31.67 公里/公升", text(fuel, R.id.tv_date_AvgFuel));
    }

    /** Home tab, motor card, 油耗紀錄, as the seeded member with four records on ABC-1234. */
    static FuelRecordActivity openFromHome() {
        // The seeded token logs the member in before the app starts, so the home tab shows the
        // motor.
        loginAs("seed-token-ming");
        MainActivity main = startApp().get();
        RecyclerView tabs = main.findViewById(R.id.motorTabs);
        // The motor card fills in after a reply; the plate text appearing marks it as loaded.
        waitUntil("the motor", () -> text(main, R.id.tv_member_plate).length() > 0);
        // The entries' child views can only be searched once layout has run.
        waitUntil("layout", () -> !tabs.isLayoutRequested());
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View item = tabs.getChildAt(i);
            // Entries are found by their title text, not by position.
            if ("油耗紀錄".equals(text(item, R.id.tv_title))) {
                item.performClick();
            }
        }
        FuelRecordActivity fuel = next(main, FuelRecordActivity.class).get();
        // Both the list and the summary fill in asynchronously, so both are waited for.
        waitUntil("the records", () -> rows(fuel).getAdapter().getItemCount() == 4 && text(fuel, R.id.tvAvgFuel).length() > 0);
        assertEquals("ABC-1234", text(fuel, R.id.tv_member_plate));
        return fuel;
    }

    static EditFuelRecordActivity openRow(FuelRecordActivity fuel, int position) {
        // Clicking a row opens the editor for that record for a result.
        row(rows(fuel), position).performClick();
        return nextForResult(fuel, EditFuelRecordActivity.class);
    }

    /**
     * The RecyclerView that holds one row per fuel record.
     */
    static RecyclerView rows(FuelRecordActivity fuel) {
        return fuel.findViewById(R.id.fuelList);
    }
}
