/*
 * Tests the garage screen for a motor's registration profile. After the member logs in, the screen
 * is reached from the garage's motor info button, and its fields fill in once the profile reply
 * arrives. A saved edit finishes the screen with result code 100 and is checked by launching the
 * screen again for the same plate. Then a small PNG, chosen through the photo source dialog, is
 * delivered as the picker's result and uploaded. A second test makes the profile call fail and
 * expects the server error dialog.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GarageMotorInfoActivityTest {

    /**
     * Every test runs as the seeded member.
     */
    @Before
    public void setUp() {
        backend();
        loginAs("seed-token-ming");
    }

    @Test
    public void editedProfileIsSavedAndAPickedPhotoUploaded() throws Exception {
        MainActivity main = startApp().get();
        openGarage(main).requireView().findViewById(R.id.btn_motor_info).performClick();
        GarageMotorInfoActivity info = next(main, GarageMotorInfoActivity.class).get();
        TextView name = info.findViewById(R.id.text_name);
        // The owner's name appearing shows that the profile reply has been applied to the form.
        waitUntil("the motor's profile", () -> name.getText().toString().equals("王小明"));

        ((TextView) info.findViewById(R.id.text_CC)).setText("160");
        info.findViewById(R.id.tv_save).performClick();
        dialog("車籍資料已更新");
        clickDialog(R.id.dialog_btn_confirm);
        assertTrue(info.isFinishing());
        // A saved edit finishes the screen with result code 100, and a successful photo upload
        // sets the same code.
        assertEquals(100, shadowOf(info).getResultCode());

        // launch builds the intent for the given plate, so this second screen loads the stored
        // profile without going through the garage.
        GarageMotorInfoActivity again = Robolectric.buildActivity(GarageMotorInfoActivity.class,
                GarageMotorInfoActivity.launch(main, "ABC-1234")).setup().get();
        TextView cc = again.findViewById(R.id.text_CC);
        waitUntil("the saved profile", () -> cc.getText().toString().equals("160"));
        // The insurance date was not edited and must come back unchanged.
        assertEquals("2026/03/01", ((TextView) again.findViewById(R.id.text_InsuranceDate)).getText().toString());

        File png = File.createTempFile("moto", ".png");
        // A real 64 by 48 image file is written so that the upload has actual PNG data to read.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        again.findViewById(R.id.icon_cam).performClick();
        // The second item of the photo source dialog leads to a picker started for a result, whose
        // intent is read next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent picker = shadowOf(again).getNextStartedActivityForResult().intent;
        // Answers the picker with the file's URI, as a photo app would when returning a chosen
        // image.
        shadowOf(again).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil("the upload", () -> "圖片上傳成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, shadowOf(again).getResultCode());
    }

    @Test
    public void failedProfileCallShowsTheServerErrorDialog() {
        // Only the next call to Garage/MotorProfile fails, with status 500, so the screen's first
        // load hits the error.
        backend().failNext("Garage/MotorProfile", 500);
        Robolectric.buildActivity(GarageMotorInfoActivity.class,
                GarageMotorInfoActivity.launch(RuntimeEnvironment.getApplication(), "ABC-1234")).setup();
        dialog("伺服器暫時無法回應");
    }
}
