package com.ixvovo.ymtrevsapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.Activity.StartupActivity;
import com.ixvovo.ymtrevsapp.utils.ConfigHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Shared by the tests: the backend stand-in on the port api_url names, and waiting for it. */
public final class AppTestSupport {
    private static BackendStandIn backend;

    private AppTestSupport() {
    }

    /** Started once, then reset to its seed for each test that asks for it. */
    public static synchronized BackendStandIn backend() {
        if (backend == null) {
            backend = BackendStandIn.start(18080);
        }
        backend.reset();
        return backend;
    }

    /** Runs the main looper until the condition holds; replies come from a real socket. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the app as a user does: StartupActivity, whose first resume fetches the config, then
     * after the start delay MainActivity.
     */
    public static ActivityController<MainActivity> startApp() {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        waitUntil("config", () -> !ConfigHelper.getAndroidAppLatestVersion(startup).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return next(startup, MainActivity.class);
    }

    /** The tab fragment MainActivity shows now. */
    public static Fragment shownTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** Logs in as a seeded member by storing the token the stand-in issued for them. */
    public static void loginAs(String accessToken) {
        MemberHelper.setAccessToken(MyApplication.getInstance().getContext(), accessToken);
    }

    /** Starts the activity that the given one started last, as Android would. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The text of the dialog shown last (Util's common and two-button dialogs), or "". */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog == null ? null : dialog.findViewById(R.id.dialog_content);
        return content == null || !dialog.isShowing() ? "" : content.getText().toString();
    }

    /** Presses a button of the dialog shown last, e.g. R.id.dialog_btn_confirm. */
    public static void clickDialog(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
