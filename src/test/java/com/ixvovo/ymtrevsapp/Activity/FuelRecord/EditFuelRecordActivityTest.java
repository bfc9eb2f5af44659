/*
 * Exercises the add and edit modes of the fuel record editor, opened for a result from the fuel
 * record list. Adding waits for the list price of the default fuel, switches fuel type, and lets
 * the screen work out the liters from cost and price. It then saves and hands the result back so
 * the list reloads with one more row. Editing an existing row shows its stored type and price and
 * saves a new mileage. A second test opens the editor directly for an unknown plate to check the
 * empty-field message and the backend's refusal.
 */
package com.ixvovo.ymtrevsapp.Activity.FuelRecord;

import static com.ixvovo.ymtrevsapp.Activity.FuelRecord.FuelRecordActivityTest.openFromHome;
import static com.ixvovo.ymtrevsapp.Activity.FuelRecord.FuelRecordActivityTest.openRow;
import static com.ixvovo.ymtrevsapp.Activity.FuelRecord.FuelRecordActivityTest.rows;
import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.clickDialog;
import static com.ixvovo.ymtrevsapp.AppTestSupport.dialogText;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.nextForResult;
import static com.ixvovo.ymtrevsapp.AppTestSupport.returnResult;
import static com.ixvovo.ymtrevsapp.AppTestSupport.row;
import static com.ixvovo.ymtrevsapp.AppTestSupport.text;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.ixvovo.ymtrevsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditFuelRecordActivityTest {

    /**
     * Only the call is needed here; the returned backend handle is not used by these tests.
     */
    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void addTakesTheListPriceAndEditKeepsTheRecordsType() {
        FuelRecordActivity fuel = openFromHome();
        fuel.findViewById(R.id.btn_secondButton).performClick();
        // Started for a result, so returnResult can later deliver the editor's result to the list
        // screen.
        EditFuelRecordActivity add = nextForResult(fuel, EditFuelRecordActivity.class);
        // The price is fetched after the screen opens; until it arrives, the default type shows
        // "92" at $31.0 a litre.
        waitUntil("the list price", () -> text(add, R.id.tv_type_price).equals("$ 31.0 元/公升"));
        assertEquals("92", text(add, R.id.tv_type));
        add.findViewById(R.id.tv_type).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker)).setValue(1);
        picker.findViewById(R.id.btnConfirm).performClick();
        assertEquals("$ 32.5 元/公升", text(add, R.id.tv_type_price));
        type(add, R.id.et_km, "12975");
        type(add, R.id.et_cost, "155");
        // Moving focus to the mileage field after typing the cost is what fills in the liters: 155
        // / 32.5 = 4.769…, shown as "4.77".
        add.findViewById(R.id.et_km).requestFocus();
        assertEquals("4.77", text(add, R.id.et_liter));
        add.findViewById(R.id.btn_save).performClick();
        waitUntil("the reply", () -> dialogText().equals("新增油耗紀錄成功"));
        clickDialog(R.id.dialog_btn_confirm);
        returnResult(fuel, add);
        // The seeded four records plus the new one make five rows, and the new record, of type 95,
        // sorts first.
        waitUntil("the new record", () -> rows(fuel).getAdapter().getItemCount() == 5);
        assertEquals("26.21 km/L", text(fuel, R.id.tvLastFuel));
        assertEquals("95 無鉛", rowText(fuel, 0, R.id.tv_type));

        EditFuelRecordActivity edit = openRow(fuel, 1);
        // FuelItems is the list of fuel prices; it has to be loaded before the editor's type and
        // price fields are read.
        waitUntil("the list prices", () -> edit.FuelItems != null);
        assertEquals("95", text(edit, R.id.tv_type));
        // An existing record keeps its own stored price, not the current list price.
        assertEquals("31.25", text(edit, R.id.et_oilprice));
        type(edit, R.id.et_km, "12900");
        edit.findViewById(R.id.btn_save).performClick();
        waitUntil("the reply", () -> dialogText().equals("編輯油耗紀錄成功"));
        clickDialog(R.id.dialog_btn_confirm);
        returnResult(fuel, edit);
        // The count stays at 5 both before and after the reload, so the row's new average is what
        // shows that the edit arrived.
        waitUntil("the edited record", () -> rows(fuel).getAdapter().getItemCount() == 5
                && "53.13".equals(rowText(fuel, 1, R.id.tv_avg_fuel)));
        assertEquals("95 無鉛", rowText(fuel, 1, R.id.tv_type));
    }

    @Test
    public void emptyFieldsAreListedAndARefusalIsShown() {
        loginAs("seed-token-ming");
        // Opens the editor directly in add mode for a plate the backend does not know.
        Intent intent = new Intent().putExtra("plate_number", "NOT-0000")
                .putExtra("fuelType", EditFuelRecordActivity.FuelType.ADD);
        EditFuelRecordActivity add = Robolectric.buildActivity(EditFuelRecordActivity.class, intent).setup().get();
        waitUntil("the list price", () -> text(add, R.id.et_oilprice).equals("31.0"));
        add.findViewById(R.id.btn_save).performClick();
        // Every empty field is listed in one dialog, one message per line, each ending with a
        // newline.
        assertEquals("請輸入消費金額\n請輸入加油量\n請輸入里程\n", dialogText());
        clickDialog(R.id.dialog_btn_confirm);

        type(add, R.id.et_cost, "155");
        type(add, R.id.et_liter, "5");
        type(add, R.id.et_km, "100");
        add.findViewById(R.id.btn_save).performClick();
        waitUntil("the refusal", () -> dialogText().equals("查無此車輛"));
        // A refused save leaves the editor open.
        assertEquals(false, add.isFinishing());
    }

    /**
     * Focus is given before the text is set, as a user would type, because the screen recalculates
     * its fields when focus changes.
     */
    private static void type(EditFuelRecordActivity screen, int id, String value) {
        EditText field = screen.findViewById(id);
        field.requestFocus();
        field.setText(value);
    }

    private static String rowText(FuelRecordActivity fuel, int position, int id) {
        return text(row(rows(fuel), position), id);
    }
}
