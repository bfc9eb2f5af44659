/*
 * Drives the scan screen by firing its surface's callbacks and feeding codes through
 * CameraSource.show. Each check then reads which screen started, which dialog shows, or what
 * result the scan screen set. The first test covers the camera permission prompt and how scanned
 * codes are routed; the second covers receipt mode, with item text plain or Base64, and tyre
 * sensor mode.
 */
package com.ixvovo.ymtrevsapp.Activity;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.android.gms.vision.CameraSource;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void scanButtonReadsACodeAndOpensItsPage() {
        backend();
        // Logged in, so the scan icon reaches ScanActivity.
        loginAs("seed-token-ming");
        MainActivity main = startApp().get();
        main.findViewById(R.id.tabbar_icon_scan).performClick();
        ScanActivity scan = next(main, ScanActivity.class).get();

        // Without the camera permission the scan asks for it first.
        surfaceCreated(scan);
        assertEquals("未開啟相機權限\n是否開啟相機權限?", dialogText());
        // The prompt's right button requests the camera permission.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_btn).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        // Granting first makes the reported result match the real permission state; 100 is the
        // request code passed back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        String portal = "https://www.vendor.example/portal/checkin?id=9";
        // A portal address opens WebActivity with the address as intentURL and sets the static
        // urlType to QRCODE.
        Intent web = scanned(scan, portal);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(portal, web.getStringExtra("intentURL"));
        assertEquals(WebActivity.UrlType.QRCODE, WebActivity.urlType);
        // This address is started as a plain intent with the address as its data.
        assertEquals("http://127.0.0.1:18080/web/news", scanned(scan, "http://127.0.0.1:18080/web/news").getDataString());
        // A code that is not an address starts nothing and shows the unsupported-format dialog.
        scanned(scan, "ABC-123");
        assertEquals("無法支援此條碼格式", dialogText());
    }

    @Test
    public void receiptAndTyreSensorModesReturnWhatTheCodeHolds() {
        // Granted before the screens are built, so no prompt appears in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity receipt = Robolectric.buildActivity(ScanActivity.class, new Intent().putExtra("receipt", true)).setup().get();
        surfaceCreated(receipt);
        // Fixed-width fields are concatenated: 10 + 7 + 4 + 8 + 8 + 8 + 8 + 24 = 77 characters
        // before the first colon.
        String header = "AB12345678" + "1151216" + "1234" + "000000E6" + "000000FF" + "00000000" + "12345678" + "ABCDEFGHIJKLMNOPQRSTUVWX";
        // Colon-separated fields follow the header; the one before the item text is the encoding
        // flag, 1 here, and the item text is name, quantity and price.
        scanned(receipt, header + ":**********:1:1:1:95無鉛汽油:12.5:20.4");
        // The invoice number is shown with a hyphen after its two letters.
        assertEquals("掃描到此發票 AB-12345678 \n確定新增此發票加油紀錄?", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_btn).performClick();
        Intent invoice = shadowOf(receipt).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(receipt).getResultCode());
        // Confirming sets RESULT_OK with extras parsed from the code; the liter extra is the
        // quantity with two decimals, 12.5 becoming 12.50.
        assertEquals("2026-12-16", invoice.getStringExtra("date"));
        assertEquals(255, invoice.getIntExtra("price", 0));
        assertEquals("95", invoice.getStringExtra("type"));
        assertEquals("12.50", invoice.getStringExtra("liter"));

        // Field 4 set to 2: the text after the header is Base64 of UTF-8.
        ScanActivity base64 = Robolectric.buildActivity(ScanActivity.class, new Intent().putExtra("receipt", true)).setup().get();
        // A new screen, since the previous one has already set its result.
        surfaceCreated(base64);
        // NO_WRAP keeps the Base64 free of line breaks, which would otherwise become part of the
        // code.
        scanned(base64, header + ":**********:1:1:2:" + Base64.encodeToString("95無鉛汽油:12.5:20.4".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        assertEquals("掃描到此發票 AB-12345678 \n確定新增此發票加油紀錄?", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_btn).performClick();
        // Decoding gives the same item text, so the same type comes back.
        assertEquals("95", shadowOf(base64).getResultIntent().getStringExtra("type"));

        ScanActivity tpms = Robolectric.buildActivity(ScanActivity.class, new Intent().putExtra("tpms", true)).setup().get();
        surfaceCreated(tpms);
        // The id is scanned in lower case, and the result holds it upper-cased.
        scanned(tpms, "ab12cd34");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_btn).performClick();
        assertEquals("AB12CD34", shadowOf(tpms).getResultIntent().getStringExtra("tpmsID"));
        // Confirming the id finishes the scan screen.
        assertTrue(tpms.isFinishing());
    }

    /** The surface appears, as Android reports it to the scan screen. */
    private static void surfaceCreated(ScanActivity scan) {
        // Robolectric's fake holder stands in for the surface's holder, and the screen's callbacks
        // are read from it.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scan.findViewById(R.id.surface_view)).getFakeSurfaceHolder();
        // A copy is iterated so a callback that adds or removes callbacks cannot break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Work the callbacks posted to the main looper runs before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the camera a code; returns the screen that then started, if any. */
    private static Intent scanned(ScanActivity scan, String code) {
        // show must report true; idling then runs the screen's handling of the code.
        assertTrue(CameraSource.show(code));
        shadowOf(Looper.getMainLooper()).idle();
        // null when the code started no activity.
        return shadowOf(scan).getNextStartedActivity();
    }

    private static String dialogText() {
        // With no dialog, or one without dialog_content, an empty string is returned.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog == null ? null : dialog.findViewById(R.id.dialog_content);
        return content == null ? "" : content.getText().toString();
    }
}
