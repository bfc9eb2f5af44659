/*
 * Signs a fan member in by mobile number and password. A TextWatcher enables the login button only
 * while the mobile field holds exactly 10 characters. On success the access token, secret token
 * and mobile number are saved through MemberHelper. The screen then finishes and opens either the
 * change-password screen or MainActivity, depending on the response's pwd_reset flag. Separate
 * links open the reset-password and register screens.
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
import com.ixvovo.ymtrevsapp.databinding.ActivityFansLoginBinding;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberLoginResponse;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

public class FansLoginActivity extends BaseActivity<ActivityFansLoginBinding> {
    /**
     * Recomputes the button after every edit: 10 characters gives the main-colour background and
     * enables the button, while 9 or 11 characters give the gray background and disable it.
     */
    private final TextWatcher text_mobilNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 10) {
                binding.tvLogin.setBackgroundResource(R.drawable.round_maincolor_15r);
                binding.tvLogin.setEnabled(true);
            } else {
                binding.tvLogin.setBackgroundResource(R.drawable.round_gray_15r);
                binding.tvLogin.setEnabled(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Until the first edit, the button keeps whatever state the layout gives it.
        binding.textinputMobileNo.addTextChangedListener(text_mobilNoWatcher);

        setTitle("會員登入", false);

        binding.tvLogin.setOnClickListener(view -> {
            performLoginRequest();
        });

        binding.tvResetPwd.setOnClickListener(view -> {
            startActivity(new Intent(mContext, FansResetPasswordActivity.class));
        });

        binding.tvRegister.setOnClickListener(view -> {
            startActivity(new Intent(mContext, FansRegisterActivity.class));
        });
    }

    /**
     * Both fields are read when the button is tapped, and mobileNo is captured so it can be stored
     * only after a successful response.
     */
    private void performLoginRequest() {
        showProgressDialog();

        String mobileNo = binding.textinputMobileNo.getText().toString();
        String password = binding.textinputPassword.getText().toString();

        ApiHelper.FansLogin(mContext, mobileNo, password, new Callback<MemberLoginResponse>() {
            @Override
            public void onResponse(MemberLoginResponse loginResponse) {
                mContext.runOnUiThread(() -> {
                    dismissProgressDialog();
                    // A null response only dismisses the dialog; nothing is stored and the screen
                    // stays open.
                    if (loginResponse != null) {
                        // The tokens and mobile number are saved before the next screen is
                        // started.
                        MemberHelper.setAccessToken(mContext, loginResponse.getData().getAccess_token());
                        MemberHelper.setSecretToken(mContext, loginResponse.getData().getSecret_token());
                        MemberHelper.setMobile(mContext, mobileNo);

                        // Both branches finish this screen first and add FLAG_ACTIVITY_CLEAR_TOP,
                        // which removes the activities above the target if it is already in the
                        // task.
                        if (loginResponse.getData().isPwd_reset()) {
                            finish();
                            Intent intent = new Intent(getApplicationContext(), FansChangePasswordActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            finish();
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable error) {
                // The inputs are kept, so the user can retry after closing the error dialog.
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    String message = ErrorHelper.handleError(error);
                    Util.showCommonDialog(mContext, "訊息", message, (view) -> {
                    });
                });
            }
        });

    }


    /**
     * Shows txt as a short toast on this activity.
     */
    private void Toast(String txt) {
        Toast.makeText(this, txt, Toast.LENGTH_SHORT).show();
    }
}
