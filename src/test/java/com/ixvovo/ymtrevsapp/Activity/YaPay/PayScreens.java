package com.ixvovo.ymtrevsapp.Activity.YaPay;

import static com.ixvovo.ymtrevsapp.AppTestSupport.clickDialog;
import static com.ixvovo.ymtrevsapp.AppTestSupport.dialogText;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import org.robolectric.android.controller.ActivityController;
/** Steps the YaPay tests share: the member tab, the screens it opens, list rows and dialogs. */
final class PayScreens {

    private PayScreens() {
    }

    static MainActivity memberTab(String accessToken) {
        loginAs(accessToken);
        MainActivity main = startApp().get();
        main.findViewById(R.id.tab_member).performClick();
        return main;
    }

    /** Clicks the view and waits for the screen it opens, which may start after a reply. */
    static <T extends Activity> ActivityController<T> open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        return await(from, type);
    }

    static <T extends Activity> ActivityController<T> await(Activity from, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** The row of the list whose view textId shows text, scrolled into view, or null. */
    static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            waitUntil("layout", () -> !list.isLayoutRequested());
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView view = list.getChildAt(c).findViewById(textId);
                if (text.equals(view.getText().toString())) {
                    return list.getChildAt(c);
                }
            }
        }
        return null;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits for the dialog that shows text and presses its button buttonId. */
    static void answer(String text, int buttonId) {
        waitUntil("the dialog " + text, () -> dialogText().contains(text));
        clickDialog(buttonId);
    }
}
