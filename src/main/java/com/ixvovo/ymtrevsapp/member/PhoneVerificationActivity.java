/*
 * Runs one phone-number verification screen in one of three modes, chosen by an Intent extra:
 * registration, member profile and vehicle. onCreate logs a page-view event to TreasureData and
 * copies the mode, token, number, vehicle id and plate from the Intent into fields. initView then
 * builds a form with a code field, a reminder text and three buttons, whose click handlers switch
 * on the mode to pick a backend request. Each request shows a progress dialog and passes one of
 * the listener fields to BackendAPI, which dismisses the dialog and shows the server message,
 * sometimes moving on to another screen. A number returned by ChangeMobileActivity replaces the
 * stored one and refreshes the reminder.
 */
package com.ixvovo.ymtrevsapp.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.CenterContentWithIconItem;
import com.ixvovo.wmaformview.formitem.EditTextItem;
import com.ixvovo.wmaformview.formitem.HeaderItem;
import com.ixvovo.wmaformview.formitem.LineItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberChangeMobileBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberMobileVerifyBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoAddBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoAddResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoVerifyBody;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterVerifyBody;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterVerifyResponse;
import com.ixvovo.ymtrevsapp.model.backend.register.ResendVerifyCodeBody;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.moto.MotoHomeActivity;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.push.PushHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.HashMap;
import java.util.Map;

public class PhoneVerificationActivity extends BaseActivity {

    /**
     * onActivityResult reads the changed number from the result Intent under this same key, so
     * whatever sends that result must use it too.
     */
    public static final String MOBILE_NUM = "mobile_num";

    /**
     * Marker annotation used on launch's type parameter; it declares no allowed values, so it does
     * not restrict the int that is passed.
     */
    public @interface Type{}

    /**
     * Mode values stored under TYPE. Any other value, such as the 0 from a missing extra, matches
     * no switch case, which leaves the cover image unset and all three buttons doing nothing.
     */
    public static final int REGISTER = 1;
    public static final int PROFILE = 2;
    public static final int MOTO = 3;

    /**
     * Keys for the Intent extras read in onCreate. MOTO_ID and PLATE_NUM are written only by
     * launchFromMoto, so in the other modes motoId and plateNum start out null.
     */
    private static final String TYPE = "type";
    private static final String TEMP_TOKEN = "temp_token";
    private static final String MOTO_ID = "moto_id";
    private static final String PLATE_NUM = "plate_num";

    @BindView(R.id.cover) ImageView cover;
    @BindView(R.id.form_view) FormView formView;

    /**
     * Form rows are built in initView and added to the adapter in showView; codeItem supplies the
     * typed code to all three verify requests.
     */
    private EditTextItem codeItem;
    private HeaderItem reminderItem;
    private CenterContentWithIconItem verifyItem;
    private CenterContentWithIconItem resendItem;
    private CenterContentWithIconItem modifyItem;

    private FormViewAdapter adapter = new FormViewAdapter();

    /**
     * Per-screen state copied from the Intent in onCreate. onActivityResult can later replace
     * mobileNum, and addMotoListener can replace motoId.
     */
    private int type;
    private String tempToken;
    private String mobileNum;
    private String motoId;
    private String plateNum;

    /**
     * Registration verify result: on a non-empty response it stores the returned access token and
     * updates the member push token. Once the user dismisses the message, it points
     * MemberLoginActivity.mClass at MemberProfileActivity and opens the login entry screen.
     */
    private WMARequestListener registerVerifyListener = new WMARequestListener<RegisterVerifyResponse>() {
        @Override
        public void onRequestDone(String msg) {
            // Each perform method opens the progress dialog, and each listener closes it here.
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean needAlert, String msg) {
            // The message is shown only when the service asks for an alert; otherwise nothing is
            // shown here.
            if (needAlert) {
                Utility.showCommonDialog(activity, msg, null);
            }
        }

        @Override
        public void onRequestSuccess(RegisterVerifyResponse response) {
            if(!response.isEmpty()){

                MemberHelper.setAccessToken(activity, response.getData().getAccess_token());
                PushHelper.getInstance().updateMemberPushToken(activity);

                Utility.showCommonDialog(activity, response.getRM(), view -> {
                    MemberLoginActivity.mClass = MemberProfileActivity.class;
                    MemberLoginEntryActivity.launch(activity);
                });
            }
        }
    };

    /**
     * Profile-mode verify result: shows the server message, then opens the member profile when the
     * dialog is dismissed.
     */
    private WMARequestListener memberMobileVerifyListener = new WMARequestListener<EmptyResultsResponse>() {
        @Override
        public void onRequestDone(String msg) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean needAlert, String msg) {
            if (needAlert) {
                Utility.showCommonDialog(activity, msg, null);
            }
        }

        @Override
        public void onRequestSuccess(EmptyResultsResponse response) {
            Utility.showCommonDialog(activity, response.getRM(), view -> MemberProfileActivity.launch(activity));
        }
    };

    /**
     * Registration-mode resend result: it only shows the server message and does not navigate.
     */
    private WMARequestListener resendVerifyCodeListener = new WMARequestListener<EmptyResultsResponse>() {
        @Override
        public void onRequestDone(String msg) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean needAlert, String msg) {
            if (needAlert) {
                Utility.showCommonDialog(activity, msg, null);
            }
        }

        @Override
        public void onRequestSuccess(EmptyResultsResponse response) {
            Utility.showCommonDialog(activity, response.getRM(), null);
        }
    };

    /**
     * Result of the profile-mode resend button, which sends a change-mobile request with the
     * current number; success only shows the message.
     */
    private WMARequestListener memberChangeMobileListener = new WMARequestListener<EmptyResultsResponse>() {
        @Override
        public void onRequestDone(String msg) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean needAlert, String msg) {
            if (needAlert) {
                Utility.showCommonDialog(activity, msg, null);
            }
        }

        @Override
        public void onRequestSuccess(EmptyResultsResponse response) {
            Utility.showCommonDialog(activity, response.getRM(), null);
        }
    };

    /**
     * Vehicle-mode verify result: after the message is dismissed it goes to the vehicle home
     * screen.
     */
    private WMARequestListener motoVerifyListener = new WMARequestListener<EmptyResultsResponse>() {
        @Override
        public void onRequestDone(String msg) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean needAlert, String msg) {
            if (needAlert) {
                Utility.showCommonDialog(activity, msg, null);
            }
        }

        @Override
        public void onRequestSuccess(EmptyResultsResponse response) {
            Utility.showCommonDialog(activity, response.getRM(), view -> MotoHomeActivity.launch(activity));
        }
    };

    /**
     * Vehicle-mode resend adds the vehicle again. A non-empty response replaces motoId, so the
     * next verify request uses the id the server just returned.
     */
    private WMARequestListener addMotoListener = new WMARequestListener<MotoAddResponse>() {
        @Override
        public void onRequestDone(String msg) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean needAlert, String msg) {
            if (needAlert) {
                Utility.showCommonDialog(activity, msg, null);
            }
        }

        @Override
        public void onRequestSuccess(MotoAddResponse response) {
            if(!response.isEmpty()) {
                Utility.showCommonDialog(activity, response.getRM(), null);
                motoId = response.getData().getMoto_id();
            }
        }
    };

    /**
     * Starts the screen in REGISTER or PROFILE mode. Only REGISTER requests read tempToken; no
     * PROFILE request uses it.
     */
    public static void launch(Activity activity, @Type int type, String tempToken, String mobileNum){
        Intent intent = new Intent(activity, PhoneVerificationActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(TEMP_TOKEN, tempToken);
        intent.putExtra(MOBILE_NUM, mobileNum);
        activity.startActivity(intent);
    }

    /**
     * Starts the screen in MOTO mode without a temp token, so tempToken is null and the MOTO
     * requests use motoId, mobileNum and plateNum instead.
     */
    public static void launchFromMoto(Activity activity, String motoId, String mobileNum, String plateNum){
        Intent intent = new Intent(activity, PhoneVerificationActivity.class);
        intent.putExtra(TYPE, MOTO);
        intent.putExtra(MOTO_ID, motoId);
        intent.putExtra(MOBILE_NUM, mobileNum);
        intent.putExtra(PLATE_NUM, plateNum);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.g_mobileverify_title);

        // TreasureData
        TD_AddEventCallBack myAddEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack myUploadEventCallBack = new TD_UploadEventCallBack();

        Map<String, Object> eventInfo = new HashMap<String, Object>();
        eventInfo.put("pageView", "PhoneVerification");
        eventInfo.put("pageName", getString(R.string.g_mobileverify_title));
        eventInfo.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), eventInfo, myAddEventCallBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(myUploadEventCallBack);
        // END TreasureData


        type = getIntent().getIntExtra(TYPE, 0);
        tempToken = getIntent().getStringExtra(TEMP_TOKEN);
        mobileNum = getIntent().getStringExtra(MOBILE_NUM);
        motoId = getIntent().getStringExtra(MOTO_ID);
        plateNum = getIntent().getStringExtra(PLATE_NUM);

        // This must run after the extras are read, because the rows' texts, images and handlers
        // depend on type and mobileNum.
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_phone_verification;
    }

    /**
     * Builds the rows; each button has 12dp padding on every side, and its lambda reads type when
     * clicked, not when built.
     */
    private void initView(){
        codeItem = new EditTextItem(activity)
                .setTitleText(R.string.g_mobileverify_code)
                .setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text)
                .setBackground(R.drawable.bg_item_rounded_corner);

        reminderItem = new HeaderItem(activity)
                .setHeaderTextColor(R.color.text_light_gray)
                .setHeaderTextSize(R.dimen.small);

        setReminderItemText();

        verifyItem = new CenterContentWithIconItem(activity)
                .setTitleText(R.string.g_mobileverify_verify)
                .setTitleTextColor(R.color.common_white)
                .setBackgroundColor(R.color.main_color)
                .setPadding(
                        Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity))
                .setItemOnClickListener(view -> {
                        // The verify button sends the code typed in codeItem to the endpoint for
                        // the current mode, together with tempToken for registration or motoId for
                        // a vehicle.
                        switch (type){
                            case REGISTER:
                                performRegisterVerifyRequest();
                                break;

                            case PROFILE:
                                performMemberMobileVerifyRequest();
                                break;

                            case MOTO:
                                performMotoVerifyRequest();
                                break;
                        }
                });
        resendItem = new CenterContentWithIconItem(activity)
                .setTitleText(R.string.g_mobileverify_resend)
                .setTitleTextColor(R.color.text)
                .setBackgroundColor(R.color.fifth_color)
                .setPadding(
                        Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity))
                .setItemOnClickListener(view -> {
                        // The second button resends the code in a way that depends on the mode:
                        // registration resends by temp token, profile sends change-mobile with the
                        // unchanged number, and vehicle adds the vehicle again with number and
                        // plate.
                        switch (type){
                            case REGISTER:
                                performResendVerifyCodeRequest();
                                break;

                            case PROFILE:
                                performMemberChangeMobileRequest();
                                break;

                            case MOTO:
                                performAddMotoRequest();
                                break;
                        }
                });
        modifyItem = new CenterContentWithIconItem(activity)
                .setTitleText(R.string.g_mobileverify_change)
                .setTitleTextColor(R.color.text)
                .setBackgroundColor(R.color.fifth_color)
                .setPadding(
                        Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity))
                .setItemOnClickListener(view -> {
                        // Opens ChangeMobileActivity for a result under CHANGE_MOBILE. MOTO has no
                        // case because showView hides this button in that mode.
                        switch (type){
                            case REGISTER:
                                ChangeMobileActivity.launchForResult(activity, ChangeMobileActivity.REGISTER, tempToken, ChangeMobileActivity.CHANGE_MOBILE);
                                break;

                            case PROFILE:
                                ChangeMobileActivity.launchForResult(activity, ChangeMobileActivity.PROFILE_VERIFY, null, ChangeMobileActivity.CHANGE_MOBILE);
                                break;
                        }
                });

        // showView fills the adapter before it is attached to formView.
        showView();
        formView.setAdapter(adapter);
    }

    /**
     * Formats the mode's reminder string with mobileNum. It runs when the form is built and again
     * after a changed number comes back.
     */
    private void setReminderItemText(){
        switch (type){
            case REGISTER:
                reminderItem.setHeaderText(getString(R.string.registerverify_reminder, mobileNum));
                break;

            case PROFILE:
                reminderItem.setHeaderText(getString(R.string.membermobile_reminder, mobileNum));
                break;

            case MOTO:
                reminderItem.setHeaderText(getString(R.string.motomobileverify_reminder, mobileNum));
                break;
        }
    }

    /**
     * Sets the cover image and reminder for the mode, then adds the rows in a fixed order: code,
     * reminder, verify, 8dp spacer, resend, 8dp spacer, change number.
     */
    private void showView(){
        switch (type){
            case REGISTER:
                cover.setImageResource(R.mipmap.img_login_step_02_n);
                reminderItem.setHeaderText(getString(R.string.registerverify_reminder, mobileNum));
                break;

            case PROFILE:
                cover.setImageResource(R.mipmap.img_memberhome_top_bg_n);
                setCoverViewMatchParent();
                reminderItem.setHeaderText(getString(R.string.membermobile_reminder, mobileNum));
                break;

            case MOTO:
                cover.setImageResource(R.mipmap.img_memberhome_top_bg_n);
                setCoverViewMatchParent();
                reminderItem.setHeaderText(getString(R.string.motomobileverify_reminder, mobileNum));
                // GONE removes the change-number row from the layout, but it stays in the adapter.
                modifyItem.getView().setVisibility(View.GONE);
                break;
        }
        adapter.add(codeItem);
        adapter.add(reminderItem);
        adapter.add(verifyItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        adapter.add(resendItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        adapter.add(modifyItem);
    }

    /**
     * Makes the cover full width with center crop; used for the profile and vehicle background
     * image.
     */
    private void setCoverViewMatchParent(){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cover.setLayoutParams(layoutParams);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Sends the temp token with the typed code; the progress dialog stays until
     * registerVerifyListener's onRequestDone.
     */
    private void performRegisterVerifyRequest(){
        showProgressDialog();
        BackendAPI.getInstance().registerVerify(new RegisterVerifyBody(tempToken, codeItem.getInputString()), new WMAService<>(activity, registerVerifyListener));
    }

    private void performMemberMobileVerifyRequest(){
        showProgressDialog();
        BackendAPI.getInstance().memberMobileVerify(new MemberMobileVerifyBody(codeItem.getInputString()), new WMAService<>(activity, memberMobileVerifyListener));
    }

    private void performResendVerifyCodeRequest(){
        showProgressDialog();
        BackendAPI.getInstance().registerResendVerifyCode(new ResendVerifyCodeBody(tempToken), new WMAService<>(activity, resendVerifyCodeListener));
    }

    private void performMemberChangeMobileRequest(){
        showProgressDialog();
        // The change-mobile body gets a null first argument and the current number, which may have
        // been replaced by onActivityResult.
        BackendAPI.getInstance().memberChangeMobile(new MemberChangeMobileBody(null, mobileNum), new WMAService<>(activity, memberChangeMobileListener));
    }

    private void performMotoVerifyRequest(){
        showProgressDialog();
        BackendAPI.getInstance().verifyMoto(new MotoVerifyBody(motoId, codeItem.getInputString()), new WMAService<>(activity, motoVerifyListener));
    }

    private void performAddMotoRequest(){
        showProgressDialog();
        // mobileNum and plateNum come from launchFromMoto or, for the number, from a later change
        // result.
        BackendAPI.getInstance().addMoto(new MotoAddBody(mobileNum, plateNum), new WMAService<>(activity, addMotoListener));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only CHANGE_MOBILE is handled. On RESULT_OK the returned number replaces mobileNum, so
        // later change-mobile and add-vehicle requests send it; any other result leaves the state
        // as it was.
        switch (requestCode){
            case ChangeMobileActivity.CHANGE_MOBILE: {
                if(resultCode == Activity.RESULT_OK){
                    mobileNum = data.getStringExtra(MOBILE_NUM);
                    setReminderItemText();
                }
                break;
            }
        }
    }
}
