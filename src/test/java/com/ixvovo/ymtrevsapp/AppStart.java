package com.ixvovo.ymtrevsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.Activity.StartupActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): launches StartupActivity in Robolectric with the backend stand-in
 * running, waits out the start delay and the first replies, then prints the texts the main
 * screen shows. Not part of the test run (its name matches no Surefire pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppTestSupport.backend();
        // Without the property, no token is stored here and the app starts as whoever the stored
        // state says.
        if (System.getProperty("member") != null) {
            AppTestSupport.loginAs(System.getProperty("member"));
        }
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // Moves the looper clock 2.5 seconds ahead so the startup screen's delayed start of
        // MainActivity runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        MainActivity main = AppTestSupport.next(startup, MainActivity.class).get();
        settle();
        print(main, "home tab");
        // Visits the brand, garage and member tabs in order, after the home tab has been printed.
        for (int tab : new int[]{R.id.tab_yamaha, R.id.tab_garage, R.id.tab_member}) {
            main.findViewById(tab).performClick();
            settle();
            // Each tab view is cast to TextView, so its own text labels the dump.
            print(main, ((TextView) main.findViewById(tab)).getText() + " tab");
        }
    }

    /** Lets the backend's replies arrive and the screen take them in. */
    private static void settle() {
        // Uses real time, not looper time, because replies arrive from a socket on other threads.
        // Two seconds of repeated idling gives them time to land.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /**
     * The dump starts at the window's decor view, so everything on screen is included.
     */
    private static void print(Activity activity, String what) {
        System.out.println("=== " + activity.getClass().getSimpleName() + ", " + what + ", shows:");
        print(activity.getWindow().getDecorView(), "");
        System.out.println("===");
    }

    private static void print(View view, String indent) {
        // Returning here skips the whole subtree of a view that is not visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            System.out.println(indent + "[banner, " + ((ViewPager) view).getAdapter().getCount() + " pages]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Indentation grows only under views that have an id, so layout wrappers without
                // ids add no level.
                print(group.getChildAt(i), indent + (view.getId() != View.NO_ID ? "  " : ""));
            }
        }
    }
}
