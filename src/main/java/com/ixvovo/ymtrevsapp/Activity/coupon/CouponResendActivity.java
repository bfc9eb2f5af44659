/*
 * Screen for transferring one coupon to another member, identified by phone number. onCreate reads
 * the CouponListInfo passed in the intent extras under "couponListInfo", fills the coupon card and
 * wires the send button. The button first checks that the password and phone are not blank, then
 * calls couponTransfer, which posts a CouponTransferBody through ApiHelper. Both callbacks switch
 * to the UI thread before showing a dialog. On success, dismissing the dialog returns to
 * MyCouponListActivity with CLEAR_TOP and finishes this screen.
 */
package com.ixvovo.ymtrevsapp.Activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityCouponResendBinding;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponTransferBody;
import com.ixvovo.ymtrevsapp.utils.Util;

public class CouponResendActivity extends BaseActivity<ActivityCouponResendBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("轉贈票券", false);

        // The extras bundle must be present. If the coupon is null, the card stays empty and the
        // send button is never wired.
        CouponListInfo couponInfo = (CouponListInfo) getIntent().getExtras().getSerializable("couponListInfo");
        if (couponInfo != null)
            setCouponDetail(couponInfo);

    }

    private void setCouponDetail(CouponListInfo couponInfo) {
        binding.coupon.couponTitle.setText(couponInfo.getTitle());
        // Unlike the list row, which shows the owner, this card shows the ticket id.
        binding.coupon.couponId.setText(couponInfo.getTicket_id());
        Glide.with(this).load(couponInfo.getPic()).centerCrop().into(binding.coupon.couponImg);
        binding.coupon.couponDeadline.setText(couponInfo.getStatus().equals("future") ? couponInfo.getDeadline() + " 開放" : couponInfo.getDeadline() + " 到期");

        binding.btnResend.setOnClickListener(v -> {
            // Each missing field adds one line, so when both fields are blank a single dialog
            // lists both prompts.
            String error = "";
            if (TextUtils.isEmpty(binding.etPassword.getText().toString().trim())) {
                error += "請輸入會員密碼" + "\n";
            }
            if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                error += "請輸入轉贈對象手機號碼" + "\n";
            }

            if (!(error.equals(""))) {
                Util.showCommonDialog(this, getString(R.string.g_hint), error, null);
            } else {
                // Input is trimmed here as in the checks above, so whitespace-only input never
                // reaches this point.
                couponTransfer(couponInfo.getId(), binding.etPassword.getText().toString().trim(), binding.etPhone.getText().toString().trim());
            }

        });
    }


    public void couponTransfer(int couponID, String password, String phone) {
        Log.i("324234", couponID + "   " + phone);
        ApiHelper.couponTransfer(this, new CouponTransferBody(couponID, password, phone),
                new Callback<String>() {
                    @Override
                    public void onResponse(String data) {
                        runOnUiThread(() -> {

                            // The server's response string is shown as the message, and only this
                            // dialog's button leads back to the list.
                            Util.showCommonDialog(CouponResendActivity.this, getString(R.string.g_hint), data, v -> {
                                Intent intent = new Intent(CouponResendActivity.this, MyCouponListActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            });
                        });
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable t) {
                        runOnUiThread(() -> {
                            // The failure dialog shows the throwable's message, and errorCode is
                            // not used.
                            Util.showCommonDialog(CouponResendActivity.this, getString(R.string.g_hint), t.getMessage(), null);
                        });
                    }

                });
    }
}
