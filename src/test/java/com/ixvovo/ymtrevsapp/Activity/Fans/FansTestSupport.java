package com.ixvovo.ymtrevsapp.Activity.Fans;

import static com.ixvovo.ymtrevsapp.AppTestSupport.clickDialog;
import static com.ixvovo.ymtrevsapp.AppTestSupport.dialogText;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.shownTab;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import org.robolectric.shadows.ShadowDialog;

/** Shared by the member screens' tests: opening them as a user does, and their dialogs. */
final class FansTestSupport {

    private FansTestSupport() {
    }

    /** A guest's way to the login screen: member tab, log-in button, the terms, agree. */
    static FansLoginActivity openLogin() {
        MainActivity main = startApp().get();
        main.findViewById(R.id.tab_member).performClick();
        shownTab(main).getView().findViewById(R.id.btn_login).performClick();
        FansPrivacyActivity privacy = next(main, FansPrivacyActivity.class).get();
        privacy.findViewById(R.id.tv_agree).performClick();
        return next(privacy, FansLoginActivity.class).get();
    }

    /** Logs in with the seeded token, starts the app and presses the member tab's button. */
    static <T extends Activity> T openFromMemberTab(String token, int button, Class<T> type) {
        loginAs(token);
        MainActivity main = startApp().get();
        main.findViewById(R.id.tab_member).performClick();
        shownTab(main).getView().findViewById(button).performClick();
        return next(main, type).get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Presses the button and waits for the screen to start its next activity. */
    static void pressAndWaitForNext(Activity activity, int button) {
        activity.findViewById(button).performClick();
        waitUntil("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    /** Waits for a message dialog that contains the text, and closes it with its button. */
    static void confirmDialog(String text) {
        waitUntil("a dialog with " + text, () -> dialogText().contains(text));
        clickDialog(R.id.dialog_btn_confirm);
    }

    /** Types into the input dialog shown last (a code, a password) and confirms it. */
    static void answerInputDialog(String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).setText(text);
        clickDialog(R.id.dialog_btn_confirm);
    }
}
