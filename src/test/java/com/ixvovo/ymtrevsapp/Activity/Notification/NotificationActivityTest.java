/*
 * Checks the notification list against the unread count shown among the main screen's member tabs.
 * find searches a view tree depth first for a TextView with exactly the given text, click climbs
 * from that view to its row root and clicks the row, tabValue reads the value beside a tab title,
 * and dialogText reads the latest dialog's message. The first test opens, reads and marks all
 * notifications read, checking the main screen's count after each pause and resume. The second
 * covers the empty hint, a failed list load and a refused mark-read.
 */
package com.ixvovo.ymtrevsapp.Activity.Notification;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.backendstub.StoreSide;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    @Config(qualifiers = "h1200dp")
    public void readingNotificationsLowersTheUnreadCountOnTheMainScreen() {
        BackendStandIn backend = backend();
        loginAs("seed-token-ming");
        ActivityController<MainActivity> controller = startApp();
        MainActivity main = controller.get();
        // The seeded member starts with two unread notifications.
        waitUntil("unread count 2", () -> "2".equals(tabValue(main, "我的訊息")));

        main.findViewById(R.id.icon_notification).performClick();
        NotificationActivity notifications = next(main, NotificationActivity.class).get();
        TextView title = notifications.findViewById(R.id.tv_title);
        // The title ends with the unread count in parentheses.
        waitUntil("the list", () -> title.getText().toString().endsWith("(2)") && find(notifications.getWindow().getDecorView(), "定期保養提醒") != null);

        // A read notification opens its link; an unread one without a link is only marked read.
        click(notifications, "保養滿意度調查");
        // The already-read notification starts a view of its link.
        Intent link = shadowOf(notifications).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18080/web/survey", link.getDataString());
        // The unread one has no link, so the count only drops from 2 to 1.
        click(notifications, "定期保養提醒");
        waitUntil("one unread left", () -> title.getText().toString().endsWith("(1)"));
        // The main screen's count is read again only after it is paused and resumed.
        controller.pause().resume();
        waitUntil("main screen count 1", () -> "1".equals(tabValue(main, "我的訊息")));

        // a notification that arrives meanwhile comes with the list read-all loads again, in a section of its own
        StoreSide.seed(backend).getAsJsonArray("members").get(0).getAsJsonObject().getAsJsonArray("notifications").add(JsonParser.parseString(
                "{\"noti_title\": \"系統公告\", \"member_push_info\": [{\"seq\": \"N301\", \"type\": \"NEWS\", \"title\": \"服務時間調整\", \"body\": \"\", \"date\": \"2026/12/16\", \"link\": \"\", \"is_read\": true}]}"));
        // Read-all reloads the list, so the notification added to the seed appears with the count
        // at 0.
        notifications.findViewById(R.id.btnReadAll).performClick();
        waitUntil("all read", () -> title.getText().toString().endsWith("(0)") && find(notifications.getWindow().getDecorView(), "服務時間調整") != null);
        controller.pause().resume();
        waitUntil("main screen count 0", () -> "0".equals(tabValue(main, "我的訊息")));
    }

    @Test
    public void emptyListShowsAHintAndFailedCallsTheirError() {
        BackendStandIn backend = backend();
        // This member has no notifications.
        loginAs("seed-token-mei");
        NotificationActivity empty = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        TextView hint = empty.findViewById(R.id.tv_hint);
        waitUntil("the hint", () -> "尚無通知訊息".equals(hint.getText().toString()));
        assertEquals(View.VISIBLE, hint.getVisibility());

        loginAs("seed-token-ming");
        // Only the next list call fails; its status code appears in the error dialog and the list
        // stays empty.
        backend.failNext("Fans/NotificationList", 500);
        NotificationActivity failed = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        waitUntil("the error", () -> dialogText().contains("500"));
        assertEquals(0, ((RecyclerView) failed.findViewById(R.id.push_recycler_view)).getChildCount());

        // A mark-read call can fail even with status 200; the dialog then shows the refusal's
        // message.
        backend.failNext("Fans/NotificationRead", 200);
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        waitUntil("the list", () -> find(notifications.getWindow().getDecorView(), "定期保養提醒") != null);
        click(notifications, "定期保養提醒");
        waitUntil("the refusal", () -> dialogText().equals("模擬錯誤 (HTTP 200)"));
    }

    private static void click(NotificationActivity activity, String title) {
        // If the text is not found, view is null and getId throws; if no ancestor has the row id,
        // the climb reaches a non-View parent and the cast throws.
        View view = find(activity.getWindow().getDecorView(), title);
        while (view.getId() != R.id.notification_root) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth first in child order, so the first exact, whole-text match is returned.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String tabValue(MainActivity main, String tab) {
        View title = find(main.findViewById(R.id.memberTabs), tab);
        // The value view is a sibling inside the title's parent; null is returned when the tab is
        // not found.
        return title == null ? null : ((TextView) ((View) title.getParent()).findViewById(R.id.tv_value)).getText().toString();
    }

    private static String dialogText() {
        // With no dialog, or one without dialog_content, an empty string is returned.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog == null ? null : dialog.findViewById(R.id.dialog_content);
        return content == null ? "" : content.getText().toString();
    }
}
