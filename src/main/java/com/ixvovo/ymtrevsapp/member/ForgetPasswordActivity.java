/*
 * Lets a user request a password reset by entering a mobile number. onCreate records a page-view
 * event with TreasureData and calls initView. initView builds a numeric field, a reminder header,
 * spacers and a confirm button into the adapter shown by formView. Tapping the button calls
 * performForgetPwdRequest with no local check. forgetPwdListener closes the progress dialog and
 * shows any error. On success it shows the server message and passes finish() as that dialog's
 * click action.
 */
package com.ixvovo.ymtrevsapp.member;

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
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberForgetPwdBody;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.form_view)
    FormView formView;
    /**
     * Rows are added in initView and the adapter is handed to formView only at the end.
     */
    private FormViewAdapter adapter = new FormViewAdapter();
    /**
     * Built in initView; its text is read when the request is made.
     */
    private EditTextItem mobileItem;
    private CenterContentWithIconItem confirmItem;
    private HeaderItem reminderItem;

    /**
     * onRequestDone closes the progress dialog opened in performForgetPwdRequest. Errors are shown
     * only when isShowDialog is true.
     */
    private WMARequestListener forgetPwdListener = new WMARequestListener<EmptyResultsResponse>() {
        @Override
        public void onRequestDone(String tag) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestFailure(boolean isShowDialog, String error) {
            if(isShowDialog){
                Utility.showCommonDialog(activity, error, null);
            }
        }

        @Override
        public void onRequestSuccess(EmptyResultsResponse response) {
            // The finish() action means acting on the success dialog also closes this screen. A
            // failure dialog has no action and keeps the form open for another try.
            Utility.showCommonDialog(activity, response.getRM(), view -> finish());
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.forgetpwd_title);

        TD_AddEventCallBack addEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack uploadEventCallBack = new TD_UploadEventCallBack();

        Map<String,Object> TD_Data = new HashMap<String,Object>();
        TD_Data.put("pageView", "forgetPassword");
        TD_Data.put("pageName", getString(R.string.forgetpwd_title));
        TD_Data.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        // The event is queued into the TD_Default_Table table, then an upload of queued events is
        // started.
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), TD_Data, addEventCallBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(uploadEventCallBack);

        initView();
    }

    private void initView(){
        // TYPE_CLASS_NUMBER brings up a numeric keyboard. The text is sent as entered, with no
        // length or format check.
        mobileItem = new EditTextItem(activity)
                .setTitleText(R.string.forgetpwd_mobile).setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text)
                .setHint(R.string.forgetpwd_p_mobile).setHintTextColor(R.color.text_dark_gray)
                .setBackground(R.drawable.bg_item_rounded_corner).setInputType(InputType.TYPE_CLASS_NUMBER)
        ;

        // A small light-gray header between the field and the button shows the reminder string and
        // takes no input.
        reminderItem = new HeaderItem(activity).setHeaderText(R.string.forgetpwd_reminder)
                .setHeaderTextColor(R.color.text_light_gray).setHeaderTextSize(R.dimen.small);

        confirmItem = new CenterContentWithIconItem(activity).setTitleText(R.string.forgetpwd_b_ok)
                .setTitleTextColor(R.color.text).setBackgroundColor(R.color.main_color)
                .setPadding(Utility.convertDpToPixel(12, activity), Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity), Utility.convertDpToPixel(12, activity))
                .setItemOnClickListener(v -> {
                    // No validation runs here, so whatever the field holds, empty included, goes
                    // to the backend.
                    performForgetPwdRequest();
                });

        // Display order is: mobile field, 8 dp gap, reminder, 8 dp gap, then the button.
        adapter.add(mobileItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        adapter.add(reminderItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));

        adapter.add(confirmItem);

        formView.setAdapter(adapter);
    }

    /**
     * Starts the screen with an intent that carries no extras.
     */
    public static void launch(Activity activity){
        activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
    }

    /**
     * The progress dialog opened first is closed by forgetPwdListener.onRequestDone.
     */
    private void performForgetPwdRequest(){
        showProgressDialog();
        BackendAPI.getInstance().memberForgetPwd(new MemberForgetPwdBody(mobileItem.getInputString())
                , new WMAService<>(activity, forgetPwdListener));
    }
}
