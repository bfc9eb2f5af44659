/*
 * Shows a change-password form and sends the old and new passwords to the backend. onCreate
 * records a page-view event with TreasureData, then initView builds three masked password fields,
 * spacer lines and a confirm button into a FormViewAdapter and attaches it to formView. Tapping
 * the button runs checkInput. Only if that passes does performChangePwdRequest open a progress
 * dialog and fire the request. Its outcome comes back through changePwdListener.
 */
package com.ixvovo.ymtrevsapp.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.CenterContentWithIconItem;
import com.ixvovo.wmaformview.formitem.EditTextItem;
import com.ixvovo.wmaformview.formitem.LineItem;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberChangePwdBody;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.form_view)
    FormView formView;
    /**
     * Holds the form rows in the order initView adds them; it is attached to formView only after
     * every row is in.
     */
    private FormViewAdapter adapter = new FormViewAdapter();
    /**
     * Assigned in initView. checkInput and performChangePwdRequest read their text, so neither can
     * run before onCreate has built the form.
     */
    private EditTextItem oldPwdItem, newPwdItem, confirmPwdItem;
    private CenterContentWithIconItem confirmItem;

    /**
     * onRequestDone closes the progress dialog opened in performChangePwdRequest. A failure shows
     * its error only when isShowDialog is true. A success shows the text from getRM and leaves
     * this screen open.
     */
    private WMARequestListener changePwdListener = new WMARequestListener<EmptyResultsResponse>() {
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
            Utility.showCommonDialog(activity, response.getRM(), null);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.changepwd_title);

        // Both callbacks are created fresh for each page view and handed to the shared
        // TreasureData instance.
        TD_AddEventCallBack addEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack uploadEventCallBack = new TD_UploadEventCallBack();

        Map<String,Object> TD_Data = new HashMap<String,Object>();
        TD_Data.put("pageView", "ChangePassword");
        TD_Data.put("pageName", getString(R.string.changepwd_title));
        // MemberID holds whatever MemberHelper.hashedUserId returns for the stored access token.
        TD_Data.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        // The event is queued into the table named by the TD_Default_Table string, and an upload
        // of queued events is requested right after.
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), TD_Data, addEventCallBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(uploadEventCallBack);

        initView();
    }

    private void initView(){
        // TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD hides the typed characters.
        // The three fields differ only in title and hint.
        oldPwdItem = new EditTextItem(activity)
                .setTitleText(R.string.changepwd_oldpwd).setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text)
                .setHint(R.string.changepwd_p_oldpwd).setHintTextColor(R.color.text_dark_gray)
                .setBackground(R.drawable.bg_item_rounded_corner).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                ;
        newPwdItem = new EditTextItem(activity)
                .setTitleText(R.string.changepwd_newpwd).setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text)
                .setHint(R.string.changepwd_p_newpwd).setHintTextColor(R.color.text_dark_gray)
                .setBackground(R.drawable.bg_item_rounded_corner).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
        ;
        confirmPwdItem = new EditTextItem(activity)
                .setTitleText(R.string.changepwd_confirmpwd).setTitleTextColor(R.color.text)
                .setEditTextColor(R.color.text)
                .setHint(R.string.changepwd_p_confirmpwd).setHintTextColor(R.color.text_dark_gray)
                .setBackground(R.drawable.bg_item_rounded_corner).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
        ;

        // The 12 dp padding on each side is converted to pixels for the current screen density.
        // This click handler is the only path from the form to the request.
        confirmItem = new CenterContentWithIconItem(activity).setTitleText(R.string.changepwd_b_ok)
                .setTitleTextColor(R.color.text).setBackgroundColor(R.color.colorPrimaryDark)
                .setPadding(Utility.convertDpToPixel(12, activity), Utility.convertDpToPixel(12, activity),
                        Utility.convertDpToPixel(12, activity), Utility.convertDpToPixel(12, activity))
                .setItemOnClickListener(v -> {
                    if (checkInput()) {
                        performChangePwdRequest();
                    }
                });

        // Rows go in this order: old password, 8 dp gap, new password, 8 dp gap, confirmation, 16
        // dp gap, then the button.
        adapter.add(oldPwdItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        adapter.add(newPwdItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(8, activity)));
        adapter.add(confirmPwdItem);
        adapter.add(new LineItem(activity).setItemHeight(Utility.convertDpToPixel(16, activity)));

        adapter.add(confirmItem);

        formView.setAdapter(adapter);
    }

    /**
     * Starts this screen with an intent that carries no extras, so none are read in onCreate.
     */
    public static void launch(Activity activity){
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }

    /**
     * Sends the old and new password fields only. The confirmation field is not sent, because
     * checkInput has already required it to equal the new password.
     */
    private void performChangePwdRequest(){
        showProgressDialog();
        BackendAPI.getInstance().memberChangePwd(new MemberChangePwdBody(oldPwdItem.getInputString(), newPwdItem.getInputString())
                , new WMAService<>(activity, changePwdListener));
    }

    /**
     * Returns false and shows a single dialog when the new password and its confirmation differ.
     * TextUtils.equals treats two empty strings as equal, so two empty fields pass this check.
     * Messages are gathered in a list, so any further message added here would appear in the same
     * dialog.
     */
    private boolean checkInput(){
        List<String> errorMessage = new ArrayList<>();
        if(!TextUtils.equals(newPwdItem.getInputString(), confirmPwdItem.getInputString())) {
            //不相符
            errorMessage.add(getString(R.string.register_e_confirmpwd));
        }

        String concatString = Utility.concatErrorMsg(errorMessage);
        // The method counts any non-empty joined string as a failed check.
        if(!concatString.isEmpty()) {
            Utility.showCommonDialog(activity, concatString, null);
            return false;
        }
        return true;
    }
}
