/*
 * Collects registration details, checks them locally, sends a registration request, and on success
 * hands the returned temp token and all entered values to VerifyMobileActivity. onCreate calls
 * qg.logEvent with the open-event name and sets a placeholder on the district label. The county
 * picker callback fills the county and city fields. checkInput calls performRegister only when
 * every check passes.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import android.os.Bundle;
import android.widget.Toast;

import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.api.ApiErrorHandler;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityFansRegisterBinding;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterResponse;
import com.ixvovo.ymtrevsapp.utils.dialog.DialogGenerator;

public class FansRegisterActivity extends BaseActivity<ActivityFansRegisterBinding> {

    public static final String MOBILE_NUM = "mobile_num";

    private String city, county;
    private String mobile;

    private final DialogGenerator myDialogGenerator = new DialogGenerator(this);
    private static final String TEMP_TOKEN = "temp_token";
    private String tempToken;

    QG qg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("會員註冊", false);

        // qg is obtained once in onCreate and reused by the response callback in performRegister.
        qg = QG.getInstance(mContext);

        qg.logEvent("app_registration_open");

        binding.tvNext.setOnClickListener(v -> checkInput());

        // This placeholder also marks "no district chosen", because checkInput compares the label
        // text against it.
        binding.tvTextCountyCity.setText("請選擇行政區");
        binding.tvTextCountyCity.setOnClickListener(v -> myDialogGenerator.
                showCountyPickerDialog(county, city, (county1, city1) -> {
                    binding.tvTextCountyCity.setText(county1 + city1);
                    this.county = county1;
                    this.city = city1;
                }));
    }

    /**
     * Only the first failing check is toasted, so an empty name with a 9-digit mobile reports just
     * the name. The mobile must be exactly 10 characters after trimming. The password is not
     * trimmed, must match its confirmation, and must be 6 to 12 characters.
     */
    private void checkInput() {
        mobile = binding.textMobileNo.getText().toString().trim();

        String password = binding.textPassword.getText().toString();
        String passwordCheck = binding.textPasswordCheck.getText().toString();
        String name = binding.textName.getText().toString().trim();
        String plateNum = binding.textPlate.getText().toString().trim();
        String email = binding.textEmail.getText().toString().trim();
        String reedeem = binding.textReedeem.getText().toString().trim();

        if (name.length() == 0) {
            Toast("請輸入姓名");
        } else if (mobile.length() != 10) {
            Toast("請確認手機號碼");
        } else if (!password.equals(passwordCheck)) {
            Toast("請確認密碼是否相符");
        } else if (password.length()<6 || password.length()>12){
            Toast("請確認密碼長度");
        }else if (binding.tvTextCountyCity.getText().toString().equals("請選擇行政區")){
            Toast("請選擇行政區");
        } else {
            // Once the label differs from the placeholder, county and city have been set by the
            // picker callback.
            performRegister(mobile, password, name, plateNum, county, city, email, reedeem);
        }
    }

    private void performRegister(String mobile, String password, String name,
                                 String plate_num, String county, String city, String email, String reedeem) {

        ApiHelper.sendRegister(mContext, mobile, password, name, plate_num,
                county, city, email, reedeem, new Callback<RegisterResponse>() {
            @Override
            public void onResponse(RegisterResponse response) {
                mContext.runOnUiThread(() -> {
                    if (response != null) {
                        // The send-out event is logged only for a non-null response. The
                        // verification screen then receives the temp token and every entered
                        // value, password included.
                        qg.logEvent("app_registration_send_out");
                        tempToken = response.getData().getTemp_token();
                        VerifyMobileActivity.launch(mContext, tempToken,
                                mobile, password, name, plate_num, county, city, email, reedeem);
                    }
                });
            }


            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                // Failures are passed to ApiErrorHandler on the UI thread, and the form stays open
                // so the member can resend.
                runOnUiThread(() -> ApiErrorHandler.handleFailure(mContext, statusCode, throwable));
            }
        });
    }

    private void Toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
