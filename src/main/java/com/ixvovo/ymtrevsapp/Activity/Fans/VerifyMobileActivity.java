/*
 * Finishes a mobile-number registration by asking for the SMS code. launch packs the registration
 * fields into Intent extras, and onCreate copies them into fields, keeping the password only as
 * AESCrypt output. The three buttons submit the code, resend it, or re-register with a new number.
 * The shared tempToken and mobileNum fields are replaced by changeMobileNum and read by the other
 * two actions. Network callbacks post all view and dialog work through runOnUiThread. A successful
 * verification saves the member tokens, refreshes the push token, logs a QG event and opens
 * MainActivity.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.Toast;

import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityVerifyMobileBinding;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterResponse;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterVerifyResponse;
import com.ixvovo.ymtrevsapp.push.PushHelper;
import com.ixvovo.ymtrevsapp.utils.AESCrypt;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class VerifyMobileActivity extends BaseActivity<ActivityVerifyMobileBinding> {

    /**
     * Intent extra keys. launch writes them and onCreate reads them back, so both sides must use
     * these same constants.
     */
    public static final String TEMP_TOKEN = "temp_token";
    public static final String MOBILE_NUM = "mobile_num";
    public static final String PASSWORD = "password";
    public static final String NAME = "name";
    public static final String PLATE = "plate";
    public static final String COUNTY = "county";
    public static final String CITY = "city";
    public static final String EMAIL = "email";
    public static final String REEDEEM = "reedeem";


    /**
     * Registration state for this screen. tempToken and mobileNum change when the number is
     * changed; the other fields are kept so the registration can be sent again unchanged.
     */
    private String tempToken, mobileNum, encryptedPassword, name, plate, county, city, email, reedeem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tempToken = this.getIntent().getStringExtra(TEMP_TOKEN);
        mobileNum = this.getIntent().getStringExtra(MOBILE_NUM);
        try {
            // If encryption throws, the stack trace is printed and encryptedPassword stays null.
            encryptedPassword = AESCrypt.encrypt(this.getIntent().getStringExtra(PASSWORD), "REPLACE_WITH_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        name = this.getIntent().getStringExtra(NAME);
        plate = this.getIntent().getStringExtra(PLATE);
        county = this.getIntent().getStringExtra(COUNTY);
        city = this.getIntent().getStringExtra(CITY);
        email = this.getIntent().getStringExtra(EMAIL);
        reedeem = this.getIntent().getStringExtra(REEDEEM);


        //初始化Toolbar
        setTitle("手機驗證",false);

        binding.tvVerifyVerify.setOnClickListener(v->{
            //1. 按下確認後送出驗證碼
            VerifyCode();
        });
        binding.tvVerifyResendSMS.setOnClickListener(v ->{
            //2.重傳驗證簡訊到使用者的手機
            resendVerifyCode(mobileNum);
        });
        // The dialog hands the entered text straight to changeMobileNum, with no format check
        // here.
        binding.tvVerifyChangeMobile.setOnClickListener(v->{
            //3. 按下修改手機後讓使用者輸入新的手機號碼
            Util.showInputDialog(mContext, "訊息", "請填入修改手機號碼", InputType.TYPE_CLASS_TEXT, this::changeMobileNum);
        });
        //初始化View
        binding.tvMobile.setText(getString(R.string.membermobile_reminder ,mobileNum));
    }
    /**
     * Sends the full registration again with the new number, reusing the stored name, plate,
     * county, city, email and reedeem, so the server returns a fresh temp token.
     */
    private void changeMobileNum(String mobileNum) {
        //先將密碼解密
        try {
            // The field now holds the result of AESCrypt.decrypt, and that value is what
            // sendRegister receives.
            encryptedPassword = AESCrypt.decrypt(encryptedPassword, "REPLACE_WITH_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //重送註冊資料
        ApiHelper.sendRegister(mContext, mobileNum, encryptedPassword, name, plate, county, city, email, reedeem, new Callback<RegisterResponse>() {
            @Override
            public void onResponse(RegisterResponse response) {
                VerifyMobileActivity.this.mContext.runOnUiThread(() -> {
                    // A null response leaves the token, the number and the label unchanged and
                    // shows no dialog.
                    if(response != null) {
                        Util.showCommonDialog(mContext, "訊息", response.getRM(), v -> {
                        });
                        // Later resend and verify calls both read tempToken, so they now refer to
                        // this new registration.
                        tempToken = response.getData().getTemp_token();
                        //更新手機號碼
                        VerifyMobileActivity.this.mobileNum = mobileNum;
                       binding.tvMobile.setText(getString(R.string.membermobile_reminder ,mobileNum));

                    }
                });
            }

            @Override
            public void onFailure(int status, Throwable errorText) {

                // The Throwable becomes display text first; only the dialog is posted to the UI
                // thread.
                String  errstring = ErrorHelper.handleError(errorText);

                        runOnUiThread(() -> Util.showCommonDialog(mContext, "訊息", errstring, v -> {
                        }));

            }
        });
    }

    /**
     * The server call uses only tempToken. mobileNum appears only in the confirmation text.
     */
    private void resendVerifyCode(String mobileNum) {
        ApiHelper.ResendVerifyCode(mContext, tempToken, new Callback<EmptyResultsResponse>() {
            @Override
            public void onResponse(EmptyResultsResponse response) {
                VerifyMobileActivity.this.mContext.runOnUiThread(() -> {

                    Util.showCommonDialog(mContext, "訊息", "已重送驗證碼至"+mobileNum, v -> {
                    });

                });

            }

            @Override
            public void onFailure(int status, Throwable errorText) {


                String  errstring = ErrorHelper.handleError(errorText);

                runOnUiThread(() -> Util.showCommonDialog(mContext, "訊息", errstring , v -> {
                }));

            }
        });
    }

    private void VerifyCode() {
        // Both callbacks dismiss this progress dialog before showing their own dialog.
        showProgressDialog();
        String verifyCode = binding.textVerifycode.getText().toString();
        ApiHelper.RegisterVerify(mContext, tempToken, verifyCode, new Callback<RegisterVerifyResponse>() {
            @Override
            public void onResponse(RegisterVerifyResponse response) {
                VerifyMobileActivity.this.mContext.runOnUiThread(() -> {
                    dismissProgressDialog();
                    //需要儲存2個token accesstoken/secrettoken 並且使用者應該已經登入APP
                    MemberHelper.setAccessToken(mContext, response.getResults().getAccess_token());
                    MemberHelper.setSecretToken(mContext, response.getResults().getSecret_token());

                    PushHelper.getInstance().updateMemberPushToken(mContext);

                    // Event logging and navigation happen only when the user dismisses this
                    // dialog.
                    Util.showCommonDialog(mContext, "訊息", response.getRM(), v -> {
                        //App登入了：推送會員註冊成功事件
                        QG qg = QG.getInstance(mContext);
                        try {
                            JSONObject userId = new JSONObject();
                            String accessToken = MemberHelper.getAccessToken(mContext);
                            // The event carries a SHA-256 hex of the access token, not the token
                            // itself. With no stored token, JSONObject.put with null removes the
                            // key, so the event is sent without user_id.
                            userId.put("user_id", accessToken == null ? null : sha256Hex(accessToken));
                            qg.logEvent("app_registration_completed", userId);
                        } catch (JSONException | NoSuchAlgorithmException e) {
                            // A JSON or hashing error is only logged, and navigation to
                            // MainActivity still happens.
                            Log.e("AppierError (app_registration_completed)", "Error logging event", e);
                        }
                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        // If MainActivity is already in the task, this flag finishes the
                        // activities above it, including this one.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    });

                });

            }

            @Override
            public void onFailure(int status, Throwable errorText) {
                runOnUiThread(() ->{
                    dismissProgressDialog();
                    String  errstring = ErrorHelper.handleError(errorText);

                    Util.showCommonDialog(mContext, "訊息", errstring, v -> {
                    });
                } );

            }
        });
    }

    private void Toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns 64 lowercase hex characters, two for each of the 32 digest bytes. %02x treats a Byte
     * as unsigned, so byte -1 prints as "ff" and byte 10 prints as "0a".
     */
    private static String sha256Hex(String value) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(value.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * 跳到VerifyMobileActivity
     *
     * @param senderActivity 上一個Activity
     * @param tempToken      註冊暫時token
     */
    public static void launch(Activity senderActivity, String tempToken, String mobileNum, String password, String name, String plate, String county, String city, String email, String reedeem) {
        // The password goes into the extras as given; onCreate encrypts it on arrival.
        Intent i = new Intent(senderActivity, VerifyMobileActivity.class);
        i.putExtra(TEMP_TOKEN, tempToken);
        i.putExtra(MOBILE_NUM, mobileNum);
        i.putExtra(PASSWORD, password);
        i.putExtra(NAME, name);
        i.putExtra(PLATE, plate);
        i.putExtra(COUNTY, county);
        i.putExtra(CITY, city);
        i.putExtra(EMAIL, email);
        i.putExtra(REEDEEM, reedeem);

        senderActivity.startActivity(i);
    }
}
