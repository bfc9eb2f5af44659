/*
 * Covers the member profile screen: loading and editing it, deleting the account, and changing the
 * mobile number, which is reached from the profile. The profile fills its fields after a backend
 * reply, so each test first waits until the name field is non-empty. An edit is checked by opening
 * a second profile screen and reading the saved values back. Deleting the account reveals a
 * statement and asks for the password in an input dialog; the tab is then resumed so that it shows
 * its logged-out view. Changing the mobile number runs in two steps: password and new number
 * first, then the code sent to that number, after which the member must log in again.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.answerInputDialog;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.confirmDialog;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.openFromMemberTab;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.pressAndWaitForNext;
import static com.ixvovo.ymtrevsapp.Activity.Fans.FansTestSupport.type;
import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.sentCode;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.shownTab;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Profile view and edit, account deletion, and the mobile change the profile opens. */
@RunWith(RobolectricTestRunner.class)
public class FansProfileTest {
    /**
     * Handle used by sentCode to fetch the verification code sent to the new mobile number.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = backend();
    }

    @Test
    public void memberEditsTheirProfile() {
        // Logs in with the seeded token and opens the profile from the member tab's info button.
        FansProfileActivity profile = openFromMemberTab("seed-token-ming", R.id.btn_member_info, FansProfileActivity.class);
        waitForProfile(profile);
        assertEquals("10001", text(profile, R.id.text_account));
        assertEquals("男", text(profile, R.id.sp_gender2));
        assertEquals("1990/03/05", text(profile, R.id.text_BirthDate));
        assertEquals("臺北市中正區", text(profile, R.id.tv_textCountyCity));

        // An empty name is refused before the profile is sent.
        type(profile, R.id.text_name, "");
        profile.findViewById(R.id.tv_save).performClick();
        confirmDialog("請輸入姓名");

        type(profile, R.id.text_name, "王大明");
        profile.findViewById(R.id.sp_gender2).performClick();
        AlertDialog gender = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) gender.findViewById(R.id.numberPicker)).setValue(2);
        gender.findViewById(R.id.btnConfirm).performClick();
        profile.findViewById(R.id.tv_textCountyCity).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) picker.findViewById(R.id.areaPicker)).setValue(4);
        picker.findViewById(R.id.btnConfirm).performClick();
        profile.findViewById(R.id.tv_save).performClick();
        confirmDialog("資料已更新");
        assertTrue(profile.isFinishing());

        // A new profile screen reloads from the backend, so these assertions check what was
        // stored, not what the first screen still displays. The birth date was never touched and
        // has to survive the save.
        FansProfileActivity again = Robolectric.buildActivity(FansProfileActivity.class).setup().get();
        waitForProfile(again);
        assertEquals("王大明", text(again, R.id.text_name));
        assertEquals("臺北市大安區", text(again, R.id.tv_textCountyCity));
        assertEquals("保密", text(again, R.id.sp_gender2));
        assertEquals("1990/03/05", text(again, R.id.text_BirthDate));
    }

    @Test
    public void deletingTheAccountNeedsThePasswordAndLogsOut() {
        // The path to the profile is built by hand instead of through openFromMemberTab, because
        // the controller and the member tab's view are needed afterwards to check the logged-out
        // state.
        loginAs("seed-token-mei");
        ActivityController<MainActivity> controller = startApp();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_member).performClick();
        View tab = shownTab(main).getView();
        tab.findViewById(R.id.btn_member_info).performClick();
        FansProfileActivity profile = next(main, FansProfileActivity.class).get();
        waitForProfile(profile);

        profile.findViewById(R.id.tv_deleteAccount).performClick();
        // Pressing delete first swaps the profile's scroll view for the deletion statement; the
        // delete button inside it asks for the password.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_deleteStatement).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.nsv_fansProfile).getVisibility());
        profile.findViewById(R.id.tv_delete).performClick();
        // A wrong password leaves the account in place, so the same button is pressed again with
        // the correct password.
        answerInputDialog("Mei00000");
        confirmDialog("密碼錯誤");
        profile.findViewById(R.id.tv_delete).performClick();
        answerInputDialog("Mei56789");
        confirmDialog("帳號已刪除");
        assertTrue(profile.isFinishing());

        // Pausing and resuming MainActivity makes the member tab notice the logout and show its
        // logged-out view.
        controller.pause().resume();
        assertFalse(MemberHelper.isLogin(main));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.un_login_view).getVisibility());
    }

    @Test
    public void memberChangesTheirMobileWithTheCodeSentToIt() {
        FansProfileActivity profile = openFromMemberTab("seed-token-ming", R.id.btn_member_info, FansProfileActivity.class);
        profile.findViewById(R.id.btn_changeMobile).performClick();
        FansChangeMobileNoActivity change = next(profile, FansChangeMobileNoActivity.class).get();
        // Only step 1 (new number and password) is visible at first.
        assertEquals(View.GONE, change.findViewById(R.id.Step2).getVisibility());
        type(change, R.id.text_mobileNo, "0955666777");
        type(change, R.id.text_pwd, "Ming0000");
        // A wrong password is refused before any code is sent.
        change.findViewById(R.id.tv_save).performClick();
        confirmDialog("密碼錯誤");
        type(change, R.id.text_pwd, "Ming1234");
        change.findViewById(R.id.tv_save).performClick();
        confirmDialog("驗證碼已傳送至 0955666777");
        // Once the code has been sent, step 1 is hidden and step 2 (the code) is shown.
        assertEquals(View.VISIBLE, change.findViewById(R.id.Step2).getVisibility());
        assertEquals(View.GONE, change.findViewById(R.id.Step1).getVisibility());

        // A five-digit guess is refused.
        type(change, R.id.text_verifycode, "12345");
        change.findViewById(R.id.tv_verify).performClick();
        confirmDialog("驗證碼錯誤");
        // The real code is taken from what the backend sent to the new number.
        type(change, R.id.text_verifycode, sentCode(backend, "0955666777"));
        change.findViewById(R.id.tv_verify).performClick();
        confirmDialog("手機號碼已變更");
        // Two dialogs appear in a row, and each has to be confirmed before the screen logs the
        // member out and returns to MainActivity.
        confirmDialog("請重新登入帳號");
        assertFalse(MemberHelper.isLogin(change));
        next(change, MainActivity.class);

        // Logging in with the new number and the unchanged password shows that only the mobile
        // number was replaced.
        FansLoginActivity login = Robolectric.buildActivity(FansLoginActivity.class).setup().get();
        type(login, R.id.textinput_mobileNo, "0955666777");
        type(login, R.id.textinput_password, "Ming1234");
        pressAndWaitForNext(login, R.id.tv_login);
        next(login, MainActivity.class);
    }

    /**
     * The name field is empty until the profile reply has been applied, so a non-empty name marks
     * the end of loading.
     */
    private static void waitForProfile(FansProfileActivity profile) {
        waitUntil("the profile", () -> ((TextView) profile.findViewById(R.id.text_name)).length() > 0);
    }

    /**
     * Reads the shown text of any TextView on the profile, including the picker fields that
     * display a chosen value.
     */
    private static String text(FansProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }
}
