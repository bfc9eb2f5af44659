package com.ixvovo.ymtrevsapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.backendstub.MemberRoutes;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.Activity.StartupActivity;
import com.ixvovo.ymtrevsapp.utils.ConfigHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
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

    /** Starts the activity that the given one started for a result last, as Android would. */
    public static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        if (started == null || !type.getName().equals(started.intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start for a result");
        }
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands the finished activity's result back to the one that started it, as Android does. */
    public static void returnResult(Activity from, Activity finished) {
        if (!finished.isFinishing()) {
            fail(finished.getClass().getSimpleName() + " did not finish");
        }
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * The text of the dialog shown last (Util's common and two-button dialogs), or "". Fails if
     * it was shown off the main thread, where ApiHelper's callbacks run.
     */
    public static String dialogText() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog == null ? null : dialog.findViewById(R.id.dialog_content);
        if (content == null || !dialog.isShowing()) {
            return "";
        }
        if (content.getHandler() == null || content.getHandler().getLooper() != Looper.getMainLooper()) {
            fail("dialog shown off the main thread: " + content.getText());
        }
        return content.getText().toString();
    }

    /** Presses a button of the dialog shown last, e.g. R.id.dialog_btn_confirm. */
    public static void clickDialog(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the TextView with that id in the activity. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the TextView with that id under root, e.g. a list row. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The item view at that adapter position, once the list is laid out. */
    public static View row(RecyclerView list, int position) {
        waitUntil("layout", () -> !list.isLayoutRequested());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The code or password the stand-in last sent to a mobile number or address. */
    public static String sentCode(BackendStandIn backend, String to) {
        return MemberRoutes.lastMessage(backend, to).replaceAll("\\D", "");
    }
}
