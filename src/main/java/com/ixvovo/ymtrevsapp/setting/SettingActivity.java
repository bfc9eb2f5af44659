/*
 * Builds the settings screen as a FormView list. Each resume rebuilds the adapter from the Setting
 * entries that FastBtnJsonParser returns, adding a row per entry and then a login/logout row whose
 * label and action depend on MemberHelper.isLogin. onCreate only sends one page-view event to
 * TreasureData. Logging out sends an empty push token to the backend, logs the member out locally
 * and returns to MainActivity. workList tracks that outstanding request so that updateWorkStatus
 * can dismiss the progress dialog once it is done.
 */
package com.ixvovo.ymtrevsapp.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.LineItem;
import com.ixvovo.wmaformview.formitem.TextItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.FastBtnJsonParser;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.formview.MiddleTextItem;
import com.ixvovo.ymtrevsapp.member.MemberLoginActivity;
import com.ixvovo.ymtrevsapp.member.MemberLoginEntryActivity;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberUpdatePushTokenBody;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.local.Setting;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.NotificationPageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    private static final String TAG = "SettingActivity";

    /**
     * Button ids from Setting.getButtonID that get a click action in initButton; any other id
     * yields a row with no listener.
     */
    private static final int NOTIFICATION = 1;
    private static final int VERSION = 2;

    @BindView(R.id.form_view)
    FormView formView;

    private FormViewAdapter mAdapter;

    private MiddleTextItem mLoginLogoutItem;

    /**
     * Names of backend requests still in progress: performPushLogout adds a name before its call,
     * onRequestDone removes it, and an empty list means nothing is outstanding.
     */
    private List<String> workList = new ArrayList<>();

    /**
     * Listener for the push-token request; onRequestDone removes the work name it receives and
     * then rechecks whether all work is finished.
     */
    private WMARequestListener unPushLogoutWMARequestListener = new WMARequestListener<EmptyResultsResponse>() {
        @Override
        public void onRequestDone(String workName) {
            workList.remove(workName);
            updateWorkStatus();
        }

        @Override
        public void onRequestFailure(boolean isNetworkError, String errorMessage) {
            // Only network errors are shown to the user in a dialog; other failures show nothing
            // here.
            if (isNetworkError) {
                Utility.showCommonDialog(activity, errorMessage, null);
            }
        }

        @Override
        public void onRequestSuccess(EmptyResultsResponse emptyResultsResponse) {

        }
    };

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleRes(R.string.setting_title);

        TD_AddEventCallBack callback = new TD_AddEventCallBack();
        TD_UploadEventCallBack td_uploadEventCallBack = new TD_UploadEventCallBack();

        // Logged once per onCreate, not on each resume. MemberID is the hashed access token.
        Map<String, Object> prop = new HashMap<>();
        prop.put("pageView", "Setting");
        prop.put("pageName", getString(R.string.setting_title));
        prop.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), prop, callback);
        // Upload is requested right after the event is added, so the page view is sent now instead
        // of waiting for a later batch.
        TreasureData.sharedInstance().uploadEventsWithCallback(td_uploadEventCallBack);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on every resume refreshes the login/logout label after the user comes back
        // from the login flow or another screen.
        initView();
    }

    private void initView() {
        // A fresh adapter on each rebuild, so rows from the previous resume are discarded rather
        // than duplicated.
        mAdapter = new FormViewAdapter();
        // Spacer 8 dp tall above the first row; convertDpToPixel scales it to the screen density.
        mAdapter.add(new LineItem(activity).setItemHeight(
                Utility.convertDpToPixel(8, activity)));

        FastBtnJsonParser fastBtnJsonParser = new FastBtnJsonParser(this);
        List<Setting> settings = fastBtnJsonParser.getSetting();
        // An empty settings list leaves only this spacer and the login/logout row.
        for (Setting setting : settings){
            initButton(setting);
        }


        mLoginLogoutItem = new MiddleTextItem(activity);
        mLoginLogoutItem.setBackgroundColor(R.color.dark_background);
        mLoginLogoutItem.setTextSize(R.dimen.common_normal_text);
        mLoginLogoutItem.getWholeLayout()
                .setOnClickListener(view -> {
                    if (MemberHelper.isLogin(activity)) {
                        showLogoutDialog();
                    } else {
                        launchLoginActivity();
                    }
                });
        // The label is fixed once per rebuild: the logout string resource when logged in,
        // otherwise the literal login label.
        mLoginLogoutItem.setMiddleText(MemberHelper.isLogin(activity) ?
                getString(R.string.setting_b_logout) : "登入");
        mAdapter.add(mLoginLogoutItem);

        // Setting a new adapter replaces the whole form on each resume.
        formView.setAdapter(mAdapter);
    }

    private void initButton(Setting setting) {
        TextItem textItem = new TextItem(this);

        // Stays null for ids other than NOTIFICATION and VERSION, and setTextItemOnclick is then
        // never called, so such rows show but react to no tap.
        TextItem.OnTextItemClickListener listener = null;

        textItem.setTitleViewText(setting.getTitle(activity))
                .setNextVisibility(true)
                .setNextIcon(R.mipmap.btn_listcore_next_gray_n)
                .setBackground(R.color.dark_background)
                .setTitleViewColor(R.color.common_white);


        // Example: a Setting with id 1 opens the notification center, and id 2 shows a dialog
        // whose message formats the app's version string into setting_version_a_msg.
        switch (setting.getButtonID()) {
            case NOTIFICATION:
                //消息中心
                listener = () -> NotificationPageHelper.open(activity);
                textItem.setTextItemOnclick(listener);
                break;
            case VERSION:

                listener = () -> Utility.showCommonDialog(activity,
                        getString(R.string.setting_version_a_title),
                        getString(R.string.setting_version_a_msg,
                                "3.3.2"), null);
                textItem.setTextItemOnclick(listener);
                break;
        }

        // Each entry is followed by an 8 dp spacer, so with 2 settings the form holds 1 leading
        // spacer, 4 rows here and the login/logout row, 6 items in all.
        mAdapter.add(textItem);
        mAdapter.add(new LineItem(activity).setItemHeight(
                Utility.convertDpToPixel(8, activity)));

    }

    private void launchLoginActivity() {
        // Stored in a static field on MemberLoginActivity before the entry screen starts, so it
        // must be set first; being static, the value outlives this activity.
        MemberLoginActivity.mClass = SettingActivity.class;

        MemberLoginEntryActivity.launch(activity);
    }

    private void showLogoutDialog() {

        Utility.showTwoBtnCommonDialog(activity,
                getString(R.string.member_a_logout_msg),
                getString(R.string.g_cancel),
                getString(R.string.member_a_logout_logout),
                view -> {
                    // 選取取消按鈕不做事
                },
                view -> {
                    // 選取登出按鈕
                    performPushLogout();
                    // Local logout runs right after the push-token request is started, without
                    // waiting for its result; FLAG_ACTIVITY_CLEAR_TOP then clears any activities
                    // above an existing MainActivity and returns to it with navigate_to_home set.
                    MemberHelper.logout(activity);
                    //登出後回首頁
                    startActivity(new Intent(activity, MainActivity.class)
                            .putExtra("navigate_to_home", true).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));


                });
    }

    private void performPushLogout() {
        // The anonymous listener's class name is the work key; adding it before the call keeps
        // workList non-empty until onRequestDone removes it.
        workList.add(unPushLogoutWMARequestListener.getClass().getName());

        // The body carries an empty string where the member's push token would go.
        MemberUpdatePushTokenBody updatePushTokenBody =
                new MemberUpdatePushTokenBody("");

        BackendAPI.getInstance()
                .memberUpdatePushToken(updatePushTokenBody,
                        new WMAService<>(activity, unPushLogoutWMARequestListener));
    }

    private void updateWorkStatus() {
        if (workList.isEmpty()) {
            // Dismisses only when no work remains, so with several requests outstanding the dialog
            // stays until the last one finishes.
            dismissProgressDialog();
        }
    }
}
