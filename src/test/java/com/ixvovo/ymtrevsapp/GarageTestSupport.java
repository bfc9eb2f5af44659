package com.ixvovo.ymtrevsapp;

import static com.ixvovo.ymtrevsapp.AppTestSupport.shownTab;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.fragment.GarageFragment;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

/** Shared by the garage tests: the garage tab, the app's dialogs and results handed back. */
public final class GarageTestSupport {

    private GarageTestSupport() {
    }

    /** Opens the garage tab through the tab bar and waits until its motor list has loaded. */
    public static GarageFragment openGarage(MainActivity main) {
        main.findViewById(R.id.tab_garage).performClick();
        GarageFragment garage = (GarageFragment) shownTab(main);
        waitUntil("the garage's motor list",
                () -> garage.requireView().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return garage;
    }

    /** Waits for a shown dialog whose text holds the given words, and returns that text. */
    public static String dialog(String words) {
        waitUntil("a dialog saying " + words, () -> dialogText().contains(words));
        return dialogText();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        View content = d == null || !d.isShowing() ? null : d.findViewById(R.id.dialog_content);
        return content instanceof TextView ? ((TextView) content).getText().toString() : "";
    }

    /** Clicks a view of the dialog shown last. */
    public static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Lets a frame pass, so that views laid out anew are drawn; Robolectric's clock moves only when told. */
    public static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /** Hands the result the finished activity set back to the one that started it for a result. */
    public static void handBack(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }
}
