/*
 * Offers two password-reset routes: a request keyed by mobile number and one keyed by email.
 * TextWatchers recolour each send button as the member types: the SMS button is highlighted only
 * at exactly 10 characters, the email button whenever its field is non-empty. Clicks are not gated
 * by this, so each click sends the field text as it is. Both requests show a progress dialog and
 * dismiss it on either outcome. On success the server message is shown and dismissing it finishes
 * the screen; on failure ErrorHelper's message is shown and the screen stays open.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityFansResetPasswordBinding;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

public class FansResetPasswordActivity extends BaseActivity<ActivityFansResetPasswordBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("忘記密碼", false);

        //輸入手機號碼監聽
        binding.textReSetMobileNo.addTextChangedListener(text_reSetMobileNoWatcher);
        binding.textReSetEmail.addTextChangedListener(text_reSetEmailWatcher);


        //點按發送簡訊密碼
        binding.tvResetPwdSendSMS.setOnClickListener(v -> {
            performResetSMS(binding.textReSetMobileNo.getText().toString());
        });
        //點按寄送email
        binding.tvResetPwdSendEmail.setOnClickListener(v -> {
            performResetEmail(binding.textReSetEmail.getText().toString());
        });
    }

    private final TextWatcher text_reSetMobileNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the colour changes: a 9-character number shows the gray button but can still be
            // sent.
            if (editable.length() == 10){
                binding.tvResetPwdSendSMS.setBackgroundResource(R.drawable.round_maincolor_15r);
            }else{
                binding.tvResetPwdSendSMS.setBackgroundResource(R.drawable.round_gray_15r);
            }
        }
    };

    private final TextWatcher text_reSetEmailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any non-empty text highlights the button, because the email format is not checked
            // here.
            if (editable.length() != 0){
                binding.tvResetPwdSendEmail.setBackgroundResource(R.drawable.round_maincolor_15r);
            }else{
                binding.tvResetPwdSendEmail.setBackgroundResource(R.drawable.round_gray_15r);
            }
        }
    };




    private void Toast(String message) {
        // Uses the application context, so the toast is not tied to this activity.
        Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show();
    }

    private void performResetSMS(String moblieNo) {
        showProgressDialog();
        ApiHelper.ResetPasswardSMS(mContext, moblieNo, new Callback<EmptyResultsResponse>() {
            @Override
            public void onResponse(EmptyResultsResponse response) {
                mContext.runOnUiThread(() -> {
                    dismissProgressDialog();
                    // A null response dismisses the progress dialog but shows no message.
                    if (response != null) {
                        Util.showCommonDialog(mContext, "訊息", response.getRM(), view -> finish());
                    }
                });
            }


            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // The dialog's empty click handler keeps the screen open, so the member can
                    // correct the number and retry.
                    String message = ErrorHelper.handleError(throwable);
                    Util.showCommonDialog(mContext, "訊息", message, view -> { });
                });
            }
        });
    }

    /**
     * The account parameter receives the text of the email field.
     */
    private void performResetEmail(String account) {
        showProgressDialog();
        ApiHelper.ResetPasswordEmail(mContext, account, new Callback<EmptyResultsResponse>() {
            @Override
            public void onResponse(EmptyResultsResponse response) {
                mContext.runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (response != null) {
                        Util.showCommonDialog(mContext, "訊息", response.getRM(), view -> finish());
                    }
                });
            }


            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // As with the SMS route, a failure leaves the screen open for another attempt.
                    String message = ErrorHelper.handleError(throwable);
                    Util.showCommonDialog(mContext, "訊息", message, view -> { });
                });
            }
        });
    }
}
