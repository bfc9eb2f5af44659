/*
 * Starts StartupActivity with a faked installed version name and checks the update dialog that
 * follows the config fetch. A version behind only in its minor number gets a dialog that can be
 * dismissed. A version a major step behind gets no dismiss button, and its update button opens the
 * store page. Both tests go through startWithInstalledVersion, which resets the backend, patches
 * the version name before the activity is built, and waits for the dialog.
 */
package com.ixvovo.ymtrevsapp;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixvovo.ymtrevsapp.Activity.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The version check after the start's config fetch; the stand-in's latest version is 4.7.3. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * backend() runs first so that the config reply carries the seeded latest version. The version
     * name is written into Robolectric's package info before buildActivity, so the startup screen
     * reads the faked value. The wait ends only on an AlertDialog; if none appears, waitUntil
     * fails after its ten seconds.
     */
    private static StartupActivity startWithInstalledVersion(String versionName) {
        backend();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return startup;
    }

    @Test
    public void olderVersionIsOfferedTheUpdate() {
        // The suffix after 4.6.0 is there to show that such a name is still read as older than
        // 4.7.3 and gets the offer.
        startWithInstalledVersion("4.6.0-debug");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("YMT Revs 已有新版本 4.7.3，請更新後繼續使用。",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Pressing the negative button and idling the looper must close the dialog, so at a minor
        // lag the update stays optional.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void versionAMajorStepBehindMustUpdate() {
        // 3.9.9 differs from 4.7.3 in the major number, which is the case where the update is
        // forced.
        StartupActivity startup = startWithInstalledVersion("3.9.9");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button must start an intent whose data is the market details Uri for this
        // package.
        assertEquals(Uri.parse("market://details?id=com.ixvovo.ymtrevsapp"),
                shadowOf(startup).getNextStartedActivity().getData());
    }
}
