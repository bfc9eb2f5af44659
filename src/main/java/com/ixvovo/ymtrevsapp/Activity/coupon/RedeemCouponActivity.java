/*
 * Lets the user redeem a coupon code against one of their motorcycle plates and shows the
 * resulting coupon. onCreate starts an asynchronous motor-list request that fills plateList and
 * preselects a plate, then wires the plate picker and the confirm button. The confirm button
 * checks both fields and calls couponRedeem, whose success handler fills the coupon card and
 * rewires the same button to close the screen with RESULT_OK. Every API callback posts its view
 * changes through runOnUiThread.
 */
package com.ixvovo.ymtrevsapp.Activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityRedeemCouponBinding;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponDetailInfo;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;
import com.ixvovo.ymtrevsapp.utils.Util;
import com.ixvovo.ymtrevsapp.utils.dialog.DialogGenerator;

import java.util.ArrayList;
import java.util.List;

public class RedeemCouponActivity extends BaseActivity<ActivityRedeemCouponBinding> {
    /**
     * Filled only by the getMotorList response, so it stays empty until that arrives, and for good
     * if the request fails.
     */
    List<String> plateList = new ArrayList<>();
    /**
     * Used both as the list item shown when no motorcycle is bound and as the marker that the
     * confirm handler compares against.
     */
    String noMotor = "未綁定愛車";

    private final DialogGenerator myDialogGenerator = new DialogGenerator(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("優惠代碼兌換", false);
        // Can run before initPlatePicker because the picker reads plateList only when the plate
        // view is clicked.
        getMotorList();

        initPlatePicker();

        binding.btnOk.setOnClickListener(v -> {
            // Messages are appended rather than shown one at a time, so if both fields are empty
            // the dialog lists both lines together.
            String errorMsg = "";
            if (TextUtils.isEmpty(binding.etCode.getText())) {
                errorMsg += "請輸入優惠代碼\n";
            }

            if (TextUtils.isEmpty(binding.tvPlate.getText())) {
                errorMsg += "請選擇車牌\n";
            }

            if (!errorMsg.equals("")) {
                Util.showCommonDialog(this, getString(R.string.g_hint), errorMsg, null);
            } else {
                // When the no-motor label is selected, the fixed plate string 987-987 is sent
                // instead of the label; the code is trimmed but the plate text is not.
                if (binding.tvPlate.getText().toString().equals(noMotor)){
                    couponRedeem(binding.etCode.getText().toString().trim(), "987-987");
                } else {
                    couponRedeem(binding.etCode.getText().toString().trim(), binding.tvPlate.getText().toString());
                }
            }

        });
    }

    public void couponRedeem(String code, String motor){
        // On success the result line turns green, the coupon card is shown with the title, id,
        // image, deadline and how-to-use text from the response, and the button becomes a finish
        // action.
        ApiHelper.couponRedeem(this, code, motor, new Callback<CouponDetailInfo>() {
            @Override
            public void onResponse(CouponDetailInfo couponDetailInfo) {
                runOnUiThread(() -> {
                    binding.tvResult.setTextColor(ContextCompat.getColor(RedeemCouponActivity.this,R.color.common_green));
                    binding.tvResult.setText("兌換成功，已新增可使用的優惠票券!!");
                    binding.myCoupon.setVisibility(View.VISIBLE);
                    binding.coupon.couponTitle.setText(couponDetailInfo.getTitle());
                    binding.coupon.couponId.setText(couponDetailInfo.getId());
                    Glide.with(RedeemCouponActivity.this)
                            .load(couponDetailInfo.getPic())
                            .centerCrop()
                            .placeholder(R.mipmap.member_motor)
                            .into(binding.coupon.couponImg);
                    binding.coupon.couponDeadline.setText(couponDetailInfo.getDeadline() + " 到期");
                    binding.tvDetail.setText(couponDetailInfo.getHow_to_use());
                    binding.btnOk.setText("完成");
                    // Replaces the redeem listener, so later taps return RESULT_OK and close
                    // instead of sending the code again.
                    binding.btnOk.setOnClickListener(view -> {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    });
                });
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // On failure the server message is shown in red and the button keeps its redeem
                // listener, so the user can edit the code and try again.
                runOnUiThread(() -> {
                    binding.tvResult.setTextColor(ContextCompat.getColor(RedeemCouponActivity.this, R.color.common_red));
                    binding.tvResult.setText(e.getMessage());
                });
            }
        });
    }

    private void initPlatePicker() {
        binding.tvPlate.setOnClickListener(view -> {
            // An empty list means the motor request has not answered yet or failed, so a dialog is
            // shown instead of an empty picker.
            if (plateList.size() > 0) {
                myDialogGenerator.showPickerDialogWithSimpleList(plateList, (index, item, extra) -> {
                    binding.tvPlate.setText(item);
                }, binding.tvPlate.getText().toString());
            } else {
                Util.showCommonDialog(this, getString(R.string.g_hint), "無法取得愛車列表", null);
            }
        });
    }

    // 取得常用車輛列表
    public void getMotorList() {
        ApiHelper.getMotorList(mContext, new Callback<List<MotoInfo>>() {
            @Override
            public void onResponse(List<MotoInfo> result) {
                runOnUiThread(() -> {
                    // A null or empty result adds the no-motor label as the only choice and
                    // selects it; otherwise the first plate is preselected and every plate becomes
                    // a picker entry.
                    if (result != null && result.size() > 0) {
                        // 如果有常用摩托車, 則預設顯示第一項Item
                        binding.tvPlate.setText(result.get(0).getPlate());
                        for (MotoInfo moto : result) {
                            plateList.add(moto.getPlate());
                        }
                    } else {
                        plateList.add(noMotor);
                        binding.tvPlate.setText(noMotor);
                    }
                });
            }

            // Failure leaves plateList empty and the plate view blank, so confirming asks for a
            // plate and the picker shows the list error.
            @Override
            public void onFailure(int errorCode, Throwable throwable) {
            }
        });
    }
}
