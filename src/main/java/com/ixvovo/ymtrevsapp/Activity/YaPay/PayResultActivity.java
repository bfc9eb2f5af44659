/*
 * Shows a payment-success screen. PayResultActivity stamps the current time to the second, shows
 * the amount string passed in through the "money" extra, and limits the success image to 40% of
 * the screen width.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.databinding.ActivityPayResultBinding;
import com.ixvovo.ymtrevsapp.utils.ImageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PayResultActivity extends BaseActivity<ActivityPayResultBinding> {
    public static final String MONEY = "money";

    //付款金額
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("支付結果", false);
        binding.pushTitle.setText("溫馨提醒");
        binding.pushContent.setText("欲查詢紀錄可至「Ya粉資訊->交易紀錄」查詢歷史交易紀錄");

        // For a 1080-pixel-wide screen this gives 432. ImageView applies setMaxWidth only when
        // adjustViewBounds is true, hence the line before.
        int maxWidth = (int) (ImageUtils.getScreenWidth(mContext) * 0.4);
        binding.success.setAdjustViewBounds(true);
        binding.success.setMaxWidth(maxWidth);

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String todaystr = sdf.format(new Date());
        try {
            // Formatting and then parsing drops the milliseconds. If parsing fails, the Date
            // created above, which holds the full current time, is shown instead.
            date = sdf.parse(todaystr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        binding.orderTimeText.setText(getTime(date));

        money = getIntent().getStringExtra(MONEY);
        binding.orderMoneyText.setText(money);

    }

    private String getTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    public static void launch(Activity activity, String money) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        // NEW_TASK starts the result screen in its own task rather than on top of the caller's
        // back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MONEY, money);
        activity.startActivity(intent);
    }
}
