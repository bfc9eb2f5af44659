/*
 * Shows a road-danger image picked by the "type" intent extra, stamps the time it was shown, and
 * runs a repeating 10-second countdown. onCreate chooses the image through setImage and starts the
 * timer field. When the countdown ends, onFinish swaps the picture to the pay_success image,
 * refreshes the time text and starts the timer again, so the cycle repeats until back press or
 * onDestroy cancels it. Both time stamps come from getTime.
 */
package com.ixvovo.ymtrevsapp.Activity.ARAS;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ActivityRoadWarningBinding;
import com.ixvovo.ymtrevsapp.utils.ImageUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

// 道路警示
public class RoadWarningActivity extends BaseActivity<ActivityRoadWarningBinding> {
    /**
     * Intent extra key read in onCreate; the values "0" to "9" each select a dangerous_N image.
     */
    public static final String TYPE = "type";
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("危險路段警示(Pilot)", true);
        binding.titleBar.btnTips.setOnClickListener(v -> WebActivity.launch(mContext, R.string.que_title, WebActivity.UrlType.que_aras));

        // Cancel, then start, so the countdown begins from its full 10 seconds.
        this.cdt.cancel();
        this.cdt.start();

        Date now = new Date();


        binding.tvTime.setText("最後更新時間："+this.getTime(now));

        Intent i = getIntent();
        type = i.getStringExtra(TYPE);


        // The image is capped at 80% of the screen width: a 1080 px screen gives 864, and the cast
        // drops any fraction.
        int maxWidth = (int) (ImageUtils.getScreenWidth(mContext)*0.8);

        // With adjustViewBounds on, the max width set next keeps the image's aspect ratio while it
        // is capped.
        binding.pic.setAdjustViewBounds(true);

        // setting maximum bounds for ImageView
        binding.pic.setMaxWidth(maxWidth);

        // The extra is null when the screen is opened without it, and the default image is shown
        // instead.
        if (type != null) {
            setImage(type);
        } else {
            binding.pic.setImageResource(R.mipmap.pay_success);
        }

    }

    /**
     * Matches the exact strings "0" to "9"; any other value, such as "10" or "", falls through to
     * the default image.
     */
    private void setImage(String type) {
        switch (type) {
            case "9":
                binding.pic.setImageResource(R.mipmap.dangerous_9);
                break;
            case "8":
                binding.pic.setImageResource(R.mipmap.dangerous_8);
                break;
            case "7":
                binding.pic.setImageResource(R.mipmap.dangerous_7);
                break;
            case "6":
                binding.pic.setImageResource(R.mipmap.dangerous_6);
                break;
            case "5":
                binding.pic.setImageResource(R.mipmap.dangerous_5);
                break;
            case "4":
                binding.pic.setImageResource(R.mipmap.dangerous_4);
                break;
            case "3":
                binding.pic.setImageResource(R.mipmap.dangerous_3);
                break;
            case "2":
                binding.pic.setImageResource(R.mipmap.dangerous_2);
                break;
            case "1":
                binding.pic.setImageResource(R.mipmap.dangerous_1);
                break;
            case "0":
                binding.pic.setImageResource(R.mipmap.dangerous_0);
                break;
            default:
                binding.pic.setImageResource(R.mipmap.pay_success);
                break;
        }
    }

    /**
     * A 10000 ms countdown with 1000 ms ticks, so onTick fires about once a second and onFinish
     * after 10 seconds.
     */
    CountDownTimer cdt = new CountDownTimer(10000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            DecimalFormat formatter = new DecimalFormat("00");
            // With 9000 ms left this gives 0 minutes and 9 seconds.
            long minutes = millisUntilFinished/1000/60%60;
            long seconds = millisUntilFinished/1000%60;
            Log.i("tick", Long.toString(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // After each full countdown the picture reverts to the default image whatever type was
            // passed, and the time stamp moves forward.
            binding.pic.setImageResource(R.mipmap.pay_success);
            Date now = new Date();
            binding.tvTime.setText("最後更新時間："+getTime(now));
            // Restarting from onFinish makes the countdown loop every 10 seconds.
            this.start();
        }
    };

    /**
     * Formats in 24-hour HH:mm:ss, e.g. 14:05:09, and builds a new formatter on each call.
     */
    private String getTime(Date date) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

        return simpleDateFormat.format(date);
    }

    @Override
    public void onBackPressed() {

        // The timer is stopped before the activity closes, so onFinish no longer updates the
        // views.
        this.cdt.cancel();
        this.finish();
    }

    @Override
    public void onDestroy() {

        // Also stops the timer on exits that do not go through the back button.
        this.cdt.cancel();

        super.onDestroy();
    }
}
