/*
 * Runs a two-step change of the account's number. Save sends the password and the new number
 * through ApiHelper.ChangeMobileNo; if the response's Rc is 1, dismissing its dialog hides Step1
 * and shows Step2. Verify sends the stored access token and the entered code through
 * ChangeMobileNoVerify; after that dialog, logout clears the local member, moto and card data and
 * returns to MainActivity. Failures show either a parsed error or a generic network message,
 * depending on the status code.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityFansChangeMobileNoBinding;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.utils.CardHelper;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.MotoHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

/**
 * 會員 -> 更改帳號
 */
public class FansChangeMobileNoActivity extends BaseActivity<ActivityFansChangeMobileNoBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("更換帳號",false);

        // Both fields are read when the button is tapped and sent as they are, with no checks
        // here.
        binding.tvSave.setOnClickListener((v) -> {
            this.ChangeMobileNo(
                    binding.textPwd.getText().toString(),
                    binding.textMobileNo.getText().toString());
        });

        // Reads the code field when tapped; this button is wired whether or not Step2 is showing.
        binding.tvVerify.setOnClickListener((v) -> {
            this.ChangeMobileNoVerify();
        });
    }

    private void ChangeMobileNo(String  password , String MobileNo) {
        showProgressDialog();
        ApiHelper.ChangeMobileNo(mContext, password, MobileNo, new Callback<EmptyResultsResponse>() {

            @Override
            public void onResponse(EmptyResultsResponse response) {
                mContext.runOnUiThread(() -> {
                    dismissProgressDialog();

                    Util.showCommonDialog(mContext, "訊息", response.getRM(), v -> {
                        // Checked inside the dialog's click handler, so the switch to Step2
                        // happens only after the user dismisses the message. Any other Rc leaves
                        // Step1 up for another try.
                        if(response.getRc() == 1){
                            binding.Step1.setVisibility(View.GONE);
                            binding.Step2.setVisibility(View.VISIBLE);
                        }
                    });
                });
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                runOnUiThread(() -> {
                    dismissProgressDialog();

                    // A status of 200 gets the message ErrorHelper takes from the throwable; any
                    // other status, e.g. 500, gets the generic g_e_network string.
                    if (statusCode == 200) {
                        String errorMessage = ErrorHelper.handleError(throwable);

                        Util.showCommonDialog(mContext, "訊息", errorMessage, v -> {

                        });
                        return;
                    }

                    Util.showCommonDialog(mContext, "訊息", getString(R.string.g_e_network), v -> {

                    });
                });
            }
        });
    }



    private void ChangeMobileNoVerify() {
        showProgressDialog();
        // The access token stored by MemberHelper is sent together with the typed verification
        // code.
        ApiHelper.ChangeMobileNoVerify(mContext, MemberHelper.getAccessToken(mContext),binding.textVerifycode.getText().toString(), new Callback<EmptyResultsResponse>() {

            @Override
            public void onResponse(EmptyResultsResponse response) {
                mContext.runOnUiThread(() -> {
                    dismissProgressDialog();
                    Util.showCommonDialog(mContext, "訊息", response.getRM(), v -> {
                        // Any response, whatever its code, leads to logout once the dialog is
                        // dismissed.
                        logout();
                    });
                });
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                runOnUiThread(() -> {
                    dismissProgressDialog();

                    if (statusCode == 200) {
                        String errorMessage = ErrorHelper.handleError(throwable);

                        Util.showCommonDialog(mContext, "訊息", errorMessage, v -> {

                        });
                        return;
                    }

                    Util.showCommonDialog(mContext, "訊息", getString(R.string.g_e_network), v -> {

                    });
                });
            }
        });
    }




    /**
     * Shows a second dialog, and only its confirm action clears the member, moto and card data and
     * restarts at MainActivity.
     */
    private void logout() {
        Util.showCommonDialog(mContext, "訊息", "請重新登入帳號", v -> {
            MemberHelper.logout(mContext);
            MotoHelper.clearMemberMoto(mContext);
            CardHelper.clearFirstCard(mContext);

            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // CLEAR_TOP removes any activities above an existing MainActivity, so the user lands
            // on it rather than on a new copy stacked above.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
    }
}
