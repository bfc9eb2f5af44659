/*
 * Binds a motorcycle in two steps on one screen: a plate and phone form, then a verification-code
 * view. bind() validates the form and, once the server accepts it, hides the form and shows the
 * code view with a hint naming the phone number. sendVerify() sends the plate from the form with
 * the code; after the user dismisses the confirmation dialog the activity returns result code 100.
 * It also sets the shared static flag MotoHelper.firstMoto. The back button steps from the code
 * view back to the form.
 */
package com.ixvovo.ymtrevsapp.Activity.motor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityBindMotorBinding;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoAddResponse;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.MotoHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

public class BindMotorActivity extends BaseActivity<ActivityBindMotorBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.motoadd_title), false);
        // Each button maps to one step: the SMS button sends the bind request, resend asks for a
        // new code, and verify submits the code.
        binding.btnSms.setOnClickListener(view -> bind());
        binding.btnResend.setOnClickListener(view -> resendVerifyCode());
        binding.btnVerify.setOnClickListener(view -> sendVerify());
    }

    private void bind() {
        String plate = binding.etPlate.getText().toString().trim();
        String mobileNo = binding.etPhone.getText().toString().trim();
        String errorMsg = "";

        if (TextUtils.isEmpty(plate)) {
            errorMsg += "請填寫車牌\n";
        }

        if (TextUtils.isEmpty(mobileNo)) {
            errorMsg += "請填寫手機\n";
        }

        // Both missing fields are collected into one message, so an empty plate and phone produce
        // a two-line dialog.
        if (!TextUtils.isEmpty(errorMsg)) {
            Util.showCommonDialog(this, getString(R.string.g_hint), errorMsg, null);
        } else {
            ApiHelper.BindMotor(mContext, plate, mobileNo, new Callback<MotoAddResponse>() {
                @Override
                public void onResponse(final MotoAddResponse result) {
                    mContext.runOnUiThread(() -> {
                        // The views switch only for a non-null response; a null response leaves
                        // the form showing with no message.
                        if (result != null) {
                            binding.bindMotorView.setVisibility(View.GONE);
                            binding.verifyView.setVisibility(View.VISIBLE);

                            binding.tvHint.setText(getString(R.string.membermobile_reminder, mobileNo));
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, final Throwable throwable) {
                    runOnUiThread(() -> Util.showCommonDialog(BindMotorActivity.this, getString(R.string.g_hint), throwable.getMessage(), null));
                }
            });
        }
    }

    private void sendVerify() {
        // Reset at every verify attempt, before the code is checked, so the flag is true only
        // after a successful verify in which no first plate was stored.
        MotoHelper.firstMoto = false;
        String verifyCode = binding.etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            Util.showCommonDialog(this, getString(R.string.g_hint), "請輸入驗證碼", null);
        } else {
            // The plate is read again from the form field, so the value sent is whatever that
            // field holds now, including edits made after going back.
            ApiHelper.BindVerify(mContext, binding.etPlate.getText().toString().trim(), verifyCode, new Callback<EmptyResultsResponse>() {
                @Override
                public void onResponse(final EmptyResultsResponse result) {
                    mContext.runOnUiThread(() -> {
                        if (result != null) {
                            Util.showCommonDialog(mContext, "訊息", result.getRM(), v -> {
                                // 第一台車登入, 判斷需不需要轉導至 第一台車
                                if (MotoHelper.getFirstMotoPlate(mContext).equals("")) {
                                    MotoHelper.firstMoto = true;
                                    Intent intent2 = new Intent();
                                    setResult(100, intent2);
                                    finish();
                                }

                                Intent intent = new Intent();
                                setResult(100, intent);
                                finish();

                            });
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, Throwable throwable) {
                    // The throwable is turned into display text on the callback thread, and only
                    // the dialog is posted to the UI thread.
                    String errorMsg = ErrorHelper.handleError(throwable);
                    runOnUiThread(() -> Util.showCommonDialog(mContext, "訊息", errorMsg, v -> {

                    }));
                }
            });
        }
    }

    private void resendVerifyCode() {
        // The resend request sends only the member access token; the phone in the confirmation
        // text is read from the field when the response arrives.
        ApiHelper.ResendVerifyCode(mContext, MemberHelper.getAccessToken(mContext), new Callback<EmptyResultsResponse>() {
            @Override
            public void onResponse(final EmptyResultsResponse result) {
                runOnUiThread(() -> Util.showCommonDialog(mContext, "訊息", "已重送驗證碼至" + binding.etPhone.getText().toString().trim(), v -> {

                }));
            }

            @Override
            public void onFailure(int errorCode, final Throwable throwable) {
                runOnUiThread(() -> Util.showCommonDialog(BindMotorActivity.this, getString(R.string.g_hint), throwable.getMessage(), null));
            }
        });

    }

    private void Toast(String msg) {
        android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        if (binding.bindMotorView.getVisibility() == View.VISIBLE) {
            finish();
        } else if (binding.verifyView.getVisibility() == View.VISIBLE) {
            binding.bindMotorView.setVisibility(View.VISIBLE);
            binding.verifyView.setVisibility(View.GONE);
        }
    }
}
