/*
 * Robolectric tests of logging in and of the member-only pages. The first test takes a guest from
 * the member tab through the login screen. The button stays disabled for a nine-digit number and
 * enables at ten. A wrong password shows an error dialog and leaves the app logged out. The right
 * one finishes the login screen and opens a MainActivity whose member tab shows the name, level
 * and member-only buttons. The second test opens the privacy page as a member and checks the terms
 * in the WebView and the hidden agree bar.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.confirmDialog;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.openFromMemberTab;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.openLogin;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.pressAndWaitForNext;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.type;
import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.shownTab;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FansLoginTest {

    /** One button of each group the member tab hides from a guest, and the member's level. */
    private static final int[] MEMBER_ONLY = {R.id.btn_ticket, R.id.btn_member_info, R.id.btn_payrecord, R.id.tv_member_name};

    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void guestLogsInAndSeesTheirDataOnTheMemberTab() {
        MainActivity guest = startApp().get();
        guest.findViewById(R.id.tab_member).performClick();
        View guestTab = shownTab(guest).getView();
        assertTrue(guestTab.findViewById(R.id.btn_qa).isShown());
        for (int id : MEMBER_ONLY) assertFalse(guestTab.findViewById(id).isShown());
        // on a device with no store app, 評分 leaves the tab as it is
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        guestTab.findViewById(R.id.btn_rating).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        FansLoginActivity login = openLogin();
        // Nine digits, one short of the ten typed below.
        type(login, R.id.textinput_mobileNo, "091234567");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.textinput_mobileNo, "0912345678");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());

        type(login, R.id.textinput_password, "wrong-pass");
        login.findViewById(R.id.tv_login).performClick();
        confirmDialog("帳號或密碼錯誤");
        // The failed attempt must not store a login.
        assertFalse(MemberHelper.isLogin(login));

        type(login, R.id.textinput_password, "Ming1234");
        pressAndWaitForNext(login, R.id.tv_login);
        assertTrue(login.isFinishing());
        MainActivity main = next(login, MainActivity.class).get();
        main.findViewById(R.id.tab_member).performClick();
        View tab = shownTab(main).getView();
        TextView name = tab.findViewById(R.id.tv_member_name);
        // The name is filled after a reply arrives, so the test waits for it before reading the
        // name and level.
        waitUntil("the member's level", () -> name.length() > 0);
        assertEquals("王小明 您好", name.getText().toString());
        assertEquals("LV3", ((TextView) tab.findViewById(R.id.tv_member_level)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.un_login_view).getVisibility());
        for (int id : MEMBER_ONLY) assertTrue(tab.findViewById(id).isShown());
        // the feedback email gives a member number, but not the access token
        tab.findViewById(R.id.btn_contact).performClick();
        // The started activity is a chooser; the email intent itself is in its EXTRA_INTENT.
        Intent email = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // The body is the assertion message, so a failure prints what was sent.
        assertTrue(body, body.contains("會員編號：") && !body.contains(MemberHelper.getAccessToken(main)));
    }

    @Test
    public void privacyPageShowsTheConfigTermsWithoutAgreeBarForMembers() {
        FansPrivacyActivity privacy = openFromMemberTab("seed-token-ming", R.id.btn_norm, FansPrivacyActivity.class);
        // The HTML handed to loadDataWithBaseURL, which holds the terms the page shows.
        String terms = shadowOf((WebView) privacy.findViewById(R.id.web_privacy)).getLastLoadDataWithBaseURL().data;
        assertTrue(terms, terms.contains("隱私權政策"));
        // A logged-in member isn't asked to agree, so the agree bar is gone.
        assertEquals(View.GONE, privacy.findViewById(R.id.layout_agree).getVisibility());
    }
}
