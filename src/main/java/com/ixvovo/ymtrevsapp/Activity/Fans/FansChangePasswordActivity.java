/*
 * Password change form. The title bar's second text opens FansResetPasswordActivity. A TextWatcher
 * on the confirmation field switches the submit button's background. Tapping submit runs
 * CheckPassword, which checks that the confirmation matches and that the length is 6 to 12 before
 * calling ChangePassword. ChangePassword posts the old and new passwords through ApiHelper and, on
 * a non-null response, shows its message and returns to MainActivity.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityFansChangePasswordBinding;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

/**
 * 會員 -> 修改密碼
 */
public class FansChangePasswordActivity extends BaseActivity<ActivityFansChangePasswordBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setTitleWithSecondText("修改密碼", "忘記舊密碼", (v) -> {
            startActivity(new Intent(mContext, FansResetPasswordActivity.class));
        });

        binding.textNewPasswordCheck.addTextChangedListener(textNewPasswordCheck);
        binding.tvVerifyVerify.setOnClickListener(v -> {
            CheckPassword();
        });

    }

    /**
     * Only changes the button's background and does not disable it. With both fields empty,
     * CheckPassword still runs: the two empty strings match, so it reaches the length check and
     * fails it.
     */
    private final TextWatcher textNewPasswordCheck = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() != 0) {
                binding.tvVerifyVerify.setBackgroundResource(R.drawable.round_maincolor_15r);
            } else {
                binding.tvVerifyVerify.setBackgroundResource(R.drawable.round_gray_15r);
            }
        }
    };

    private void CheckPassword(){
        String OldPassWord = binding.textOldPasswaord.getText().toString();
        String PassWord = binding.textNewPasswaord.getText().toString();
        String PassWordCheck = binding.textNewPasswordCheck.getText().toString();
        // The match check comes first, so "abc123" against "abc124" reports a mismatch, not a
        // length error. Length counts characters: "abc123" (6) passes and "abc12" (5) fails.
        // Whether the characters are letters or digits is not checked here.
        if(!PassWordCheck.equals(PassWord)){
            Toast("前後密碼不同");
        }else if(PassWord.length() < 6 || PassWord.length() > 12){
            Toast("請確認密碼長度為6 - 12碼英文或數字");
        }else{
            ChangePassword(OldPassWord,PassWord);
        }
    }

    private void Toast(String message){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * No progress dialog is shown for this request.
     */
    private void ChangePassword(String OldPassWord,String PassWord) {
        ApiHelper.ChangePassword(mContext, OldPassWord, PassWord , new Callback<EmptyResultsResponse>() {
            @Override
            public void onResponse(EmptyResultsResponse response) {
                mContext.runOnUiThread(() -> {

                    // A null response does nothing: no dialog, and the screen stays open.
                    if(response != null){
                        Util.showCommonDialog(mContext, "訊息", response.getRM(), v -> {
                            finish();
                        });
                        // The activity finishes and MainActivity starts right after the dialog is
                        // shown, without waiting for the user's tap.
                        finish();
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                // The message is worked out on the callback's thread, and only the dialog is
                // posted to the UI thread; its button does nothing.
                String errorMessage = ErrorHelper.handleError(throwable);
                runOnUiThread(() -> Util.showCommonDialog(mContext, "訊息", errorMessage , v -> {

                }));
            }
        });
    }
}
