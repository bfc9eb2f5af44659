package com.ixvovo.ymtrevsapp;

import static com.ixvovo.ymtrevsapp.AppTestSupport.dialogText;
import static com.ixvovo.ymtrevsapp.AppTestSupport.shownTab;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.fragment.GarageFragment;

import java.time.Duration;

/** Shared by the garage tests: the garage tab, waiting for a dialog, and frames. */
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

    /** Lets a frame pass, so that views laid out anew are drawn; Robolectric's clock moves only when told. */
    public static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }
}
