/*
 * Checks the home tab for logged-in members, using tokens the backend seeded, and for a guest.
 * Every test starts the app through startApp after setUp has reset the backend to its seed. Member
 * views are filled only after replies come back, so the tests wait on text length, adapters or
 * dialog text before they assert.
 */
package com.ixvovo.ymtrevsapp.fragment.home;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The reset matters for dailySignInSucceedsOnceADay: a sign-in kept from an earlier run would
     * make its first press be refused.
     */
    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void memberSeesLevelMotorCardAndMissions() {
        loginAs("seed-token-ming");
        MainActivity main = startApp().get();
        TextView plate = main.findViewById(R.id.tv_member_plate);
        TextView name = main.findViewById(R.id.tv_member_name);
        RecyclerView missions = main.findViewById(R.id.missionList);
        // The plate, the name and the mission list are filled asynchronously, so a non-zero text
        // length and a set adapter are the signs that the member reply has been shown.
        waitUntil("member data", () -> plate.length() > 0 && name.length() > 0 && missions.getAdapter() != null);
        assertEquals("ABC-1234", plate.getText().toString());
        assertEquals("王小明 您好", name.getText().toString());
        assertEquals("LV3", ((TextView) main.findViewById(R.id.tv_member_level)).getText().toString());
        // The progress text is built as the current figure over the target, here 320 and 500 from
        // the seeded member.
        assertEquals("320 / 500", ((TextView) main.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(3, missions.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.un_login_view).getVisibility());
    }

    @Test
    public void guestSeesLoginInsteadOfMemberCard() {
        // There is no loginAs call here, so the app starts with no access token, as a guest.
        MainActivity main = startApp().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.un_login_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.is_login_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.missionView).getVisibility());
    }

    @Test
    public void dailySignInSucceedsOnceADay() {
        loginAs("seed-token-mei");
        MainActivity main = startApp().get();
        RecyclerView tabs = main.findViewById(R.id.memberTabs);
        // The wait is for all seven tabs, so that clickTab can search the whole list.
        waitUntil("member tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 7);

        // The first press must bring the success text. A second press on the same day must bring
        // the refusal, which shows that the backend kept the first sign-in.
        clickTab(tabs, "每日簽到");
        waitUntil("the sign-in reply", () -> dialogText().startsWith("簽到成功"));
        clickTab(tabs, "每日簽到");
        waitUntil("the refusal", () -> dialogText().contains("今日已完成簽到"));
    }

    @Test
    public void eventTabPostsTheMemberToTheSignUpPage() {
        loginAs("seed-token-mei");
        MainActivity main = startApp().get();
        RecyclerView tabs = main.findViewById(R.id.memberTabs);
        waitUntil("member tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 7);
        clickTab(tabs, "活動報名");
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // urlType is a static field of WebActivity that is set before the start, so it can be
        // checked without building WebActivity.
        assertEquals(WebActivity.UrlType.SIGN_UP, WebActivity.urlType);
    }

    /**
     * RecyclerView only holds views for rows near the screen, so this scrolls to each position in
     * turn, waits for layout, and scans the children bound at that moment. It throws
     * AssertionError when no row's title matches.
     */
    private static void clickTab(RecyclerView tabs, String title) {
        for (int i = 0; i < tabs.getAdapter().getItemCount(); i++) {
            tabs.scrollToPosition(i);
            waitUntil("layout", () -> !tabs.isLayoutRequested());
            for (int c = 0; c < tabs.getChildCount(); c++) {
                View item = tabs.getChildAt(c);
                if (title.equals(((TextView) item.findViewById(R.id.tv_title)).getText().toString())) {
                    item.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * Unlike AppTestSupport's version, this one does not idle the looper or check isShowing; the
     * idling between polls comes from waitUntil. It returns "" when there is no dialog or it has
     * no content view.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog == null ? null : dialog.findViewById(R.id.dialog_content);
        return content == null ? "" : content.getText().toString();
    }
}
