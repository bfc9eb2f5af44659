package com.ixvovo.ymtrevsapp.Activity.motor;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.clickDialog;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static com.ixvovo.ymtrevsapp.GarageTestSupport.frame;
import static com.ixvovo.ymtrevsapp.GarageTestSupport.openGarage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MotoRecordActivityTest {

    @Before
    public void setUp() {
        backend();
        loginAs("seed-token-ming");
    }

    @Test
    public void recordsShowTheirSuggestionTakeARemarkAndExportAsCsv() throws Exception {
        MainActivity main = startApp().get();
        openGarage(main).requireView().findViewById(R.id.btn_motor_repair).performClick();
        // Peeking leaves the intent queued for next() on the following line, and keeps a copy so
        // the same screen can be rebuilt later.
        Intent opened = shadowOf(main).peekNextStartedActivity();
        MotoRecordActivity records = next(main, MotoRecordActivity.class).get();
        TextView suggestion = records.findViewById(R.id.suggest_content);
        // The suggestion line fills in only after the records reply arrives, so the test polls it
        // instead of reading it once.
        waitUntil("the records", () -> suggestion.getText().toString().startsWith("建議里程 15000 km"));
        RecyclerView groups = records.findViewById(R.id.motoRecord_recycler_view);
        waitUntil("the record rows", () -> frame() && groups.getChildCount() > 0);

        EditText remark = groups.getChildAt(0).findViewById(R.id.motoRecord_Remark);
        remark.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).setText("換了原廠機油");
        // The right button is pressed twice, each time on whichever dialog is latest at that
        // moment. The next line then waits until that latest dialog is no longer showing.
        clickDialog(R.id.dialog_right_btn);
        clickDialog(R.id.dialog_right_btn);
        waitUntil("the remark sent", () -> !ShadowDialog.getLatestDialog().isShowing());
        waitUntil("the remark shown", () -> frame() && remarkOf(groups).equals("換了原廠機油"));

        // A fresh activity built from the saved intent has no in-memory remark, so the expected
        // text can only come from the backend's stored record.
        MotoRecordActivity again = Robolectric.buildActivity(MotoRecordActivity.class, opened).setup().get();
        RecyclerView saved = again.findViewById(R.id.motoRecord_recycler_view);
        waitUntil("the saved remark", () -> frame() && saved.getChildCount() > 0 && remarkOf(saved).equals("換了原廠機油"));

        again.findViewById(R.id.btn_provide).performClick();
        // The export starts an activity, but only after some work has finished, so the test waits
        // for the intent to appear.
        waitUntil("the share sheet", () -> shadowOf(again).peekNextStartedActivity() != null);
        // The started intent is a chooser, and the actual send intent is inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(again).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri csvUri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(again.getPackageName() + ".fileprovider", csvUri.getAuthority());
        // The URI names a file in the my_file folder of the app's files dir; its last path segment
        // is the file name.
        String csv = new String(Files.readAllBytes(new File(again.getFilesDir(), "my_file/" + csvUri.getLastPathSegment()).toPath()),
                StandardCharsets.UTF_8);
        // The leading newline anchors the row after an earlier line. The sixth field is the remark
        // typed above.
        assertTrue(csv, csv.contains("\n1,台北信義經銷商,經銷商,2025/05/18,100231,12850,換了原廠機油,更換機油、更換機油濾清器"));
    }

    /**
     * Reads only the first row, which is the record the remark was written to.
     */
    private static String remarkOf(RecyclerView groups) {
        return ((EditText) groups.getChildAt(0).findViewById(R.id.motoRecord_Remark)).getText().toString();
    }
}
