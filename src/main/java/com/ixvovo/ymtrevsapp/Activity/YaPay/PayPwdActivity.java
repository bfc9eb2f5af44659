/*
 * Sets the payment password, resets it when forgotten, and turns biometric unlock on or off. The
 * screen starts in change mode (old password plus two new ones). It switches to forget mode
 * (member password plus two new ones) when the title bar's second text is tapped or when launched
 * with a non-null "forget" extra. A startup PayPwdCheck request adjusts the layout when it fails.
 * The biometric switch reads and writes one boolean in the private preferences file "bio", and
 * enrollBio only sets it true after a successful BiometricPrompt.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityPayPwdBinding;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.concurrent.Executor;

public class PayPwdActivity extends BaseActivity<ActivityPayPwdBinding> {
    private static final String FORGET = "forget";
    private static final String BIO = "bio";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        binding.titleBar.tvSecondText.setVisibility(View.VISIBLE);
        // Same view changes as the FORGET-extra branch below. Either way, tvReset replaces tvSave,
        // so the member password path (ForgetPayPwd) is the one that runs.
        setTitleWithSecondText("支付密碼設定", "忘記密碼", v -> {
            binding.layoutSwitch.setVisibility(View.GONE);
            binding.layoutOldPwd.setVisibility(View.GONE);
            binding.layoutMemberPwd.setVisibility(View.VISIBLE);
            binding.tvAlert.setVisibility(View.VISIBLE);
            binding.tvReset.setVisibility(View.VISIBLE);
            binding.tvSave.setVisibility(View.GONE);
            binding.titleBar.tvSecondText.setVisibility(View.GONE);
            binding.titleBar.tvTitle.setText("忘記支付密碼");
        });

        // Skipped entirely offline. The layout then stays in change mode, whatever the password
        // state on the server.
        if (Util.hasNetworkConnection(mContext)) {
            PayPwdCheck();
        }

        if(getIntent().getStringExtra(FORGET) != null) {
            binding.layoutSwitch.setVisibility(View.GONE);
            binding.layoutOldPwd.setVisibility(View.GONE);
            binding.layoutMemberPwd.setVisibility(View.VISIBLE);
            binding.tvAlert.setVisibility(View.VISIBLE);
            binding.tvReset.setVisibility(View.VISIBLE);
            binding.tvSave.setVisibility(View.GONE);
            binding.titleBar.tvSecondText.setVisibility(View.GONE);
            binding.titleBar.tvTitle.setText("忘記支付密碼");
        }

        binding.tvSave.setOnClickListener(v -> {
            ChangePayPwd(binding.tvOldPwd.getText().toString(), binding.tvNewPwd.getText().toString(), binding.tvNewPwdCheck.getText().toString());
        });
        binding.tvReset.setOnClickListener(v -> {
            ForgetPayPwd(binding.tvMemberPwd.getText().toString(), binding.tvNewPwd.getText().toString(), binding.tvNewPwdCheck.getText().toString());
        });

        //生物辨識
        initBio();
        // initBio runs first so that, on an unsupported device, the stored flag is already false
        // when the switch reads it. The listener is attached after setChecked, so this initial
        // value does not open a prompt.
        binding.swBio.setChecked(getBio());
        binding.swBio.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if(isChecked) {
                enrollBio();
            }
            else {
                Toast("已取消生物辨識");
                setBio(false);
            }
        });
    }

    private void PayPwdCheck() {
        showProgressDialog();
        ApiHelper.PayPwdCheck(mContext, new Callback<String>() {
            @Override
            public void onResponse(String result) {
                runOnUiThread(() -> dismissProgressDialog());
            }

            @Override
            public void onFailure(int code, Throwable error) {
                // Any failure code, not just a specific one, hides the old-password row and the
                // forget link and clears the biometric flag.
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    binding.layoutOldPwd.setVisibility(View.GONE);
                    binding.titleBar.tvSecondText.setVisibility(View.GONE);
                    setBio(false);
                });
            }
        });
    }

    private void ChangePayPwd(String OldPwd, String NewPwd , String NewPwdCheck) {
        // Accepts only a new password of exactly four characters that matches the confirmation.
        // For example, "123" fails on length, and "1234" against "1235" fails on match. In either
        // case a dialog is shown and no request is sent.
        if(NewPwd.equals("") || !NewPwd.equals(NewPwdCheck) || NewPwd.length() != 4) {
            Util.showCommonDialog(mContext, "訊息", "請確認支付密碼是否四碼且相符", null);
        }
        else {
            showProgressDialog();
            ApiHelper.ChangePayPwd(mContext, OldPwd, NewPwd, new Callback<EmptyResultsResponse>() {
                @Override
                public void onResponse(EmptyResultsResponse result) {
                    // Views are touched only inside runOnUiThread. If the result is null, the
                    // progress dialog closes but no message is shown and the activity stays open.
                    mContext.runOnUiThread(() -> {
                        dismissProgressDialog();
                        if(result != null) {
                            // Closing the server's message dialog finishes the activity.
                            Util.showCommonDialog(mContext, "訊息", result.getRM(), v -> finish());
                        }
                    });
                }

                @Override
                public void onFailure(int code, Throwable error) {
                    runOnUiThread(() -> {
                        dismissProgressDialog();
                        String errorMsg = ErrorHelper.handleError(error);
                        Util.showCommonDialog(mContext, "訊息", errorMsg, v -> {
                        });
                    });
                }
            });
        }
    }

    private void ForgetPayPwd(String MemberPwd,String NewPwd , String NewPwdCheck) {
        if(NewPwd.equals("") || !NewPwd.equals(NewPwdCheck) || NewPwd.length() != 4) {
            Util.showCommonDialog(mContext, "訊息", "請確認支付密碼是否四碼且相符", null);
        }
        else {
            // Unlike ChangePayPwd, this path checks connectivity before sending and shows the
            // generic connection hint when offline.
            if (Util.hasNetworkConnection(mContext)) {
                showProgressDialog();
                ApiHelper.ForgetPayPwd(mContext, MemberPwd, NewPwd, new Callback<EmptyResultsResponse>() {
                    @Override
                    public void onResponse(EmptyResultsResponse result) {
                        mContext.runOnUiThread(() -> {
                            dismissProgressDialog();
                            if(result != null) {
                                Util.showCommonDialog(mContext, "訊息", result.getRM(), v -> finish());
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, Throwable error) {
                        runOnUiThread(() -> {
                            dismissProgressDialog();
                            String errorMsg = ErrorHelper.handleError(error);
                            Util.showCommonDialog(mContext, "訊息", errorMsg, v -> {
                            });
                        });
                    }
                });
            } else {
                Util.showCommonDialog(mContext, getString(R.string.g_hint), getString(R.string.g_e_connect), null);
            }
        }
    }

    //生物辨識
    private void Toast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    private void initBio() {
        //函式回傳 0正常 其他錯誤
        /**
         * Status Code	                            Values	        Description
         * BIOMETRIC_SUCCESS	                    0	            Indicates success
         * BIOMETRIC_ERROR_HW_UNAVAILABLE	        1	            Indicates that the hardware is unavailable.
         * BIOMETRIC_ERROR_NONE_ENROLLED	        11	            Indicates that the user hasn't enrolled any biometrics on the device.
         * BIOMETRIC_ERROR_NO_HARDWARE	            12	            Indicates that the device has no biometric hardware.
         * BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED	15	            Indicates that a security vulnerability has been discovered with one or more hardware sensors.
         * BIOMETRIC_ERROR_UNSUPPORTED	            -2	            Indicates that the requested authenticators are not supported.
         * BIOMETRIC_STATUS_UNKNOWN	                -1	            Indicates that the result of the biometric check is unknown.
         * */
        androidx.biometric.BiometricManager biometricManager = androidx.biometric.BiometricManager.from(this);
        // Uses the same BIOMETRIC_STRONG class that enrollBio requests, so the switch is hidden
        // exactly when that prompt could not work.
        int canAuth = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);

        switch (canAuth) {
            case (BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED):
            case (BiometricManager.BIOMETRIC_STATUS_UNKNOWN):
            case (BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED):
            case (BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED):
                binding.layoutSwitch.setVisibility(View.GONE);
                setBio(false);
                break;

            // Hardware-unavailable and no-hardware only log. The switch stays visible and the
            // stored flag is untouched in these two cases.
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                break;

            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e("MY_APP_TAG", "No biometric features available on this device.");
                break;

            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d("MY_APP_TAG", "App can authenticate using biometrics.");
                break;
        }
    }

    private void enrollBio() {
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricPrompt biometricPrompt = new BiometricPrompt(PayPwdActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Setting the switch to false fires its listener again if it was checked. That
                // shows the "已取消生物辨識" toast and writes false a second time.
                setBio(false);
                binding.swBio.setChecked(false);
            }

            @Override
            public void onAuthenticationSucceeded(
                    BiometricPrompt.AuthenticationResult result) {
                // The switch is already checked when the prompt opens, so this does not trigger
                // the listener again.
                binding.swBio.setChecked(true);
                Toast("已設置生物辨識");
                setBio(true);
                super.onAuthenticationSucceeded(result);
            }

            @Override
            public void onAuthenticationFailed() {
                // BiometricPrompt calls this for each biometric it does not recognise and keeps
                // the prompt open for another try, so the switch stays as it is. Giving up ends in
                // onAuthenticationError.
                super.onAuthenticationFailed();
            }
        });

        // BiometricPrompt requires a negative button whenever device credentials are not among the
        // allowed authenticators. Confirmation is off, so a passively recognised biometric such as
        // a face completes without an extra tap.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("生物辨識")
                .setNegativeButtonText("取消")
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .setConfirmationRequired(false)
                .build();

        biometricPrompt.authenticate(promptInfo);
    }

    private void setBio(Boolean isChecked) {
        // The preferences file name and the key are both "bio". getBio returns false until
        // something has been written.
        SharedPreferences.Editor editor = getSharedPreferences(BIO, MODE_PRIVATE).edit();
        editor.putBoolean(BIO, isChecked);
        editor.apply();
    }

    private boolean getBio() {
        return getSharedPreferences(BIO, MODE_PRIVATE).getBoolean(BIO, false);
    }

    public static void launch(Activity activity, String forget) {
        Intent intent = new Intent(activity, PayPwdActivity.class);
        // Any non-null value, even an empty string, opens the screen in forget mode. Null opens it
        // in change mode.
        intent.putExtra(FORGET, forget);
        activity.startActivity(intent);
    }

}
