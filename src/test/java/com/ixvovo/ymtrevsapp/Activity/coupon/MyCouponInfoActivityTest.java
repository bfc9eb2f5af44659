/*
 * Tests the info screen of an available coupon: it loads the detail, shows the code as text, QR
 * code and barcode in a sheet, and using the coupon moves it to the used tab. The steps run in
 * order from the list opened by MyCouponListActivityTest.openFromMemberTab, through the info
 * screen, its sheet, a confirmation question and the backend's reply, ending in a new coupon list.
 */
package com.ixvovo.ymtrevsapp.Activity.coupon;

import static com.ixvovo.ymtrevsapp.Activity.coupon.MyCouponListActivityTest.openFromMemberTab;
import static com.ixvovo.ymtrevsapp.Activity.coupon.MyCouponListActivityTest.rows;
import static com.ixvovo.ymtrevsapp.Activity.coupon.MyCouponListActivityTest.showTab;
import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.clickDialog;
import static com.ixvovo.ymtrevsapp.AppTestSupport.dialogText;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.row;
import static com.ixvovo.ymtrevsapp.AppTestSupport.text;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.ImageView;

import com.ixvovo.ymtrevsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyCouponInfoActivityTest {

    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void showsTheCodesAndAUsedCouponMovesToTheUsedTab() {
        MyCouponListActivity list = openFromMemberTab();
        row(rows(list), 0).performClick();
        MyCouponInfoActivity info = next(list, MyCouponInfoActivity.class).get();
        waitUntil("the detail", () -> text(info, R.id.tvDetail).equals("結帳時出示條碼，由門市人員掃描。"));

        info.findViewById(R.id.btn_show).performClick();
        // The sheet is shown at once on the click, so the latest dialog is taken without a wait.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("YM101OIL", text(sheet.getWindow().getDecorView(), R.id.barcode_text));
        // Both images are only required to have a drawable; the generated codes are not compared.
        assertNotNull(((ImageView) sheet.findViewById(R.id.qrcode)).getDrawable());
        assertNotNull(((ImageView) sheet.findViewById(R.id.barcode)).getDrawable());
        sheet.findViewById(R.id.useTicket).performClick();
        // Using the coupon first asks for confirmation; the question's right button confirms.
        clickDialog(R.id.dialog_right_btn);
        waitUntil("the reply", () -> dialogText().equals("您已成功使用此票券"));
        clickDialog(R.id.dialog_btn_confirm);

        // Confirming the reply starts a new list activity from the info screen.
        MyCouponListActivity again = next(info, MyCouponListActivity.class).get();
        waitUntil("the coupons", () -> rows(again).getAdapter().getItemCount() == 1);
        showTab(again, 1, "機油更換折價 100 元");
        // The used tab, index 1, held two coupons before; with the one just used at its head it
        // now holds three.
        assertEquals(3, rows(again).getAdapter().getItemCount());
    }
}
