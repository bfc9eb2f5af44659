/*
 * Shows the member terms as HTML in a WebView, with an agree button that opens FansLoginActivity;
 * the agree bar is hidden for a user who is already logged in.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ActivityFansPrivacyBinding;
import com.ixvovo.ymtrevsapp.utils.ConfigHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

public class FansPrivacyActivity extends BaseActivity<ActivityFansPrivacyBinding> {

    boolean isBottom = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("會員規範", false);
        // The encoding is passed as UTF-8 so non-ASCII text in the terms is decoded as
        // UTF-8.
        binding.webPrivacy.loadDataWithBaseURL(null, ConfigHelper.getPrivacy(mContext), "text/html", "UTF-8", null);
        binding.webPrivacy.setVerticalScrollBarEnabled(true);
        binding.webPrivacy.setHorizontalScrollBarEnabled(true);
        // The WebView background is set to the app's light blue colour.
        binding.webPrivacy.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_light_blue));

        binding.tvAgree.setText(R.string.register_privacy);
        binding.tvAgree.setBackground(getDrawable(R.drawable.round_maincolor_15r));
        // Agreeing only starts the login screen; this activity is not finished, so it stays on the
        // back stack.
        binding.tvAgree.setOnClickListener(v -> {
            startActivity(new Intent(mContext, FansLoginActivity.class));
        });
        // Checked after the button is set up, so a logged-in user sees the terms without the agree
        // bar.
        if (MemberHelper.isLogin(mContext)) {
            binding.layoutAgree.setVisibility(View.GONE);
        }

    }
}
