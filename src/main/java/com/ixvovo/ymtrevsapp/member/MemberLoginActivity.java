/*
 * Shows the account-and-password login screen. The form is built in code as a list of items in a
 * FormViewAdapter. The login button checks the password format and then posts the credentials to
 * BackendAPI, and loginListener handles the reply. A successful reply stores the access token,
 * refreshes the push token and opens either the change-password screen or the member entry screen,
 * and then this screen finishes. Opening the screen logs a page-view event to TreasureData, and
 * the two text links lead to the forgot-password and registration screens.
 */
package com.ixvovo.ymtrevsapp.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.CenterContentWithIconItem;
import com.ixvovo.wmaformview.formitem.EditTextItem;
import com.ixvovo.wmaformview.formitem.LineItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberLoginBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberLoginResponse;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.push.PushHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.HashMap;
import java.util.Map;

public class MemberLoginActivity extends BaseActivity {

    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.form_view)
    FormView formView;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Holds the form items in display order; initView fills it once and then hands it to formView.
     */
    private FormViewAdapter adapter = new FormViewAdapter();
    private EditTextItem accountItem;
    private EditTextItem passwordItem;
    private CenterContentWithIconItem loginItem;

    /**
     * Screen to open once a user is logged in; it starts as MainActivity.
     * MemberLoginEntryActivity.onNewIntent reads it and skips that navigation when it is null.
     */
    public static Class mClass = MainActivity.class;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_memberl_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.login_title);
        // The page-view event is queued in the default table, and an upload of queued events is
        // requested right after. MemberID is the hashed form of whatever access token is stored at
        // this moment.
        TD_AddEventCallBack callBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack uploadEventCallBack = new TD_UploadEventCallBack();
        Map<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("pageView", "MemberLogin");
        eventsMap.put("pageName", getString(R.string.login_title));
        eventsMap.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), eventsMap, callBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(uploadEventCallBack);
        initView();
    }

    private void initView() {
        // The account field takes digits only through its input type; its text is sent as it is,
        // with no further check.
        accountItem = new EditTextItem(activity)
                .setTitleText(R.string.login_acc)
                .setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text)
                .setHint(R.string.login_p_acc)
                .setHintTextColor(R.color.text_dark_gray)
                .setBackground(R.drawable.bg_item_rounded_corner)
                .setInputType(InputType.TYPE_CLASS_NUMBER);

        passwordItem = new EditTextItem(activity)
                .setTitleText(R.string.login_pwd)
                .setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text)
                .setHint(R.string.login_p_pwd)
                .setHintTextColor(R.color.text_dark_gray)
                .setBackground(R.drawable.bg_item_rounded_corner)
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        loginItem = new CenterContentWithIconItem(activity)
                .setTitleText(R.string.login_b_login)
                .setTitleTextColor(R.color.text)
                .setBackgroundColor(R.color.main_color)
                .setPadding(
                        Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity)
                )
                .setItemOnClickListener(v -> {
                    // Only the password is validated. On a bad format isPwdFormatCorrect has
                    // already shown the error dialog, so no request is sent.
                    if (isPwdFormatCorrect()) {
                        performLoginRequest();
                    }
                });

        // The order of the add calls is the order on screen: account, an 8dp gap, password, a 16dp
        // gap, the login button, then a 16dp gap.
        adapter.add(accountItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        adapter.add(passwordItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(16, activity)));
        adapter.add(loginItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(16, activity)));

        formView.setAdapter(adapter);
    }

    @OnClick({R.id.tv_forget_password, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                ForgetPasswordActivity.launch(activity);
                break;
            case R.id.tv_register:
                MemberRegisterActivity.launch(activity);
                break;
        }
    }

    private boolean isPwdFormatCorrect() {
        // matches requires the whole string to fit, so the password must be six or more ASCII
        // letters or digits. For example, "abc123" passes, while "abc12" (five characters) and
        // "abc12!" (a symbol) fail and show the error dialog.
        if (passwordItem.getInputString().matches("^[a-zA-Z0-9]{6,}")) {
            return true;
        } else {
            Utility.showCommonDialog(activity, getString(R.string.login_e_pwd), null);
            return false;
        }
    }

    private void performLoginRequest() {
        // The progress dialog opened here is closed in loginListener.onRequestDone.
        showProgressDialog();
        BackendAPI.getInstance().memberLogin(
                new MemberLoginBody(
                        accountItem.getInputString(),
                        passwordItem.getInputString()
                ),
                new WMAService<>(activity, loginListener)
        );
    }

    private WMARequestListener<MemberLoginResponse> loginListener = new WMARequestListener<MemberLoginResponse>() {
        @Override
        public void onRequestDone(String requestTag) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestSuccess(MemberLoginResponse rsp) {
            // An empty response is ignored, which leaves the user on this screen with no message.
            if (!rsp.isEmpty()) {
                Log.i("pwd_reset", String.valueOf(rsp.getData().isPwd_reset()));
                // The token is saved before the push-token update and before the next screen
                // starts, so both run with it already stored.
                MemberHelper.setAccessToken(activity, rsp.getData().getAccess_token());
                PushHelper.getInstance().updateMemberPushToken(activity);
                // When the server flags a required password reset, the user goes to the
                // change-password screen instead of the member entry screen. In either case this
                // screen then finishes.
                if (rsp.getData().isPwd_reset()) {
                    ChangePasswordActivity.launch(activity);
                } else {
                    MemberLoginEntryActivity.launch(activity);
                }
                finish();
            }
        }

        @Override
        public void onRequestFailure(boolean isRspError, String logMessage) {
            // Only response errors are shown, using the message the listener supplies; other
            // failures are not reported here.
            if (isRspError) {
                Utility.showCommonDialog(activity, logMessage, null);
            }
        }
    };

    /**
     * Starts this screen from the given activity with a plain intent and no flags.
     */
    public static void launch(Activity activity) {
        Intent mInt = new Intent(activity, MemberLoginActivity.class);
        activity.startActivity(mInt);
    }
}
