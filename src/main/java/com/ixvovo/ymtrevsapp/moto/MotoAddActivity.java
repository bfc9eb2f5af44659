/*
 * Lets a signed-in member add a motorcycle by entering a plate number and a mobile number.
 * onCreate logs a page-view event to Treasure Data and builds the form. Tapping confirm checks the
 * mobile format, shows a progress dialog and sends a MotoAddBody to the backend. A non-empty
 * response opens phone verification with the new moto id and the two entered values. The listener
 * dismisses the dialog in onRequestDone.
 */
package com.ixvovo.ymtrevsapp.moto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ImageView;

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
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.member.PhoneVerificationActivity;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoAddBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoAddResponse;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.HashMap;
import java.util.Map;

public class MotoAddActivity extends BaseActivity {

    public static Class mClass = MainActivity.class;

    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.form_view)
    FormView formView;

    /**
     * Items are shown in the order they are added in initView.
     */
    private FormViewAdapter adapter = new FormViewAdapter();
    private EditTextItem plateNumItem, mobileItem;
    private HeaderItem reminderItem;
    private CenterContentWithIconItem confirmItem;

    /**
     * Raw-typed field holding a listener typed to MotoAddResponse; it is passed to a new
     * WMAService for each request.
     */
    private WMARequestListener addMotoListener = new WMARequestListener<MotoAddResponse>() {
        @Override
        public void onRequestDone(String wmaRequestTaskName) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestSuccess(MotoAddResponse motoAddResponse) {
            // An empty response does nothing, so the user stays on the form without a message.
            if (!motoAddResponse.isEmpty()) {// 取得的內容不為空
                // The inputs are read again when the response arrives, so edits made while the
                // request was in flight are what get passed on.
                PhoneVerificationActivity.launchFromMoto(activity, motoAddResponse.getData().getMoto_id(), mobileItem.getInputString(), plateNumItem.getInputString());
            }
        }

        @Override
        public void onRequestFailure(boolean bPopErrMsg, String err_msg) {
            // An error dialog appears only when the service asks for one; otherwise the failure is
            // silent apart from the dialog being dismissed.
            if (bPopErrMsg) {
                Utility.showCommonDialog(activity, err_msg, null);
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_moto_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Treasure Data
        TD_AddEventCallBack addEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack uploadEventCallBack = new TD_UploadEventCallBack();
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("pageView", "MotoAdd");
        eventMap.put("pageName", getString(R.string.motoadd_title));
        // The member id is sent hashed from the access token rather than as the token itself.
        eventMap.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        // The event is queued in the default table first, then the upload call sends the queued
        // events.
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), eventMap, addEventCallBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(uploadEventCallBack);

        setTitleRes(R.string.motoadd_title);

        initView();
    }

    private void initView() {
        // The capital-characters flag only asks the keyboard for upper case; it does not convert
        // text that arrives another way.
        plateNumItem = new EditTextItem(activity)
                .setTitleText(R.string.g_moto_platenum).setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text).setHint(R.string.g_moto_p_platenum).setHintTextColor(R.color.text_dark_gray)
                .setBackground(R.drawable.bg_item_rounded_corner)
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        mobileItem = new EditTextItem(activity)
                .setTitleText(R.string.motoadd_mobile).setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text).setHint(R.string.motoadd_p_mobile).setHintTextColor(R.color.text_dark_gray)
                .setBackground(R.drawable.bg_item_rounded_corner)
                .setInputType(InputType.TYPE_CLASS_NUMBER);

        reminderItem = new HeaderItem(activity)
                .setHeaderText(R.string.motoadd_reminder).setHeaderTextColor(R.color.text_light_gray).setHeaderTextSize(R.dimen.small);
        // The confirm button uses 12 dp padding on every side, converted to pixels for the current
        // screen density.
        confirmItem = new CenterContentWithIconItem(activity)
                .setTitleText(R.string.motoadd_b_ok).setTitleTextColor(R.color.text).setBackgroundColor(R.color.main_color)
                .setPadding(Utility.convertDpToPixel(12, activity), Utility.convertDpToPixel(12, activity)
                        , Utility.convertDpToPixel(12, activity), Utility.convertDpToPixel(12, activity))
                .setItemOnClickListener(view -> {
                    // Only the mobile number is checked before sending; the plate goes as typed,
                    // even when empty.
                    if (isMobileFormatCorrect()) {
                        performAddMotoRequest();
                    }
                });

        adapter.add(plateNumItem);
        // Each spacer is an 8 dp line placed between two items.
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        adapter.add(mobileItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        adapter.add(reminderItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        adapter.add(confirmItem);
        // The adapter is attached after all items are added, so the form renders complete.
        formView.setAdapter(adapter);
    }

    private boolean isMobileFormatCorrect() {
        String mobileString = mobileItem.getInputString();
        // Requires "09" followed by exactly eight digits, ten characters in all: "0912345678"
        // passes, while "912345678" and "09123456789" fail and show the error dialog.
        if (mobileString.matches("^09[\\d]{8}$")) {
            return true;
        } else {
            Utility.showCommonDialog(activity, getString(R.string.motoadd_e_mobile), null);
            return false;
        }
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MotoAddActivity.class));
    }

    private void performAddMotoRequest() {
        // The dialog opened here is closed by addMotoListener.onRequestDone.
        showProgressDialog();
        MotoAddBody motoAddBody = new MotoAddBody(mobileItem.getInputString(), plateNumItem.getInputString());
        // A fresh service is created per request and reports to the shared listener.
        WMAService service = new WMAService<>(activity, addMotoListener);
        BackendAPI.getInstance().addMoto(motoAddBody, service);
    }
}
