/*
 * Builds the fragment's screen once its view exists. It requests banner and promotion lists; their
 * callbacks fill a paging banner and a NewsAdapter list on the UI thread. It also shows or hides
 * member entries by login state and wires the social buttons. Each social button logs a click
 * event through qg, then starts its intent, trying one fallback intent if the first start throws.
 * logoutResume reruns the login setup. The casts of mContext to Activity require the fragment's
 * context to be an Activity.
 */
package com.ixvovo.ymtrevsapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.Fans.FansPrivacyActivity;
import com.ixvovo.ymtrevsapp.Activity.store.StoreListActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.FragmentYamahaBinding;
import com.ixvovo.ymtrevsapp.model.backend.NewsInfo;
import com.ixvovo.ymtrevsapp.model.backend.PromoteInfo;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.List;

import me.relex.circleindicator.Config;

import org.json.JSONException;
import org.json.JSONObject;

public class YamahaFragment extends BaseFragment<FragmentYamahaBinding> {
    QG qg;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // qg must be set before any listener can fire, since each logging handler reads it.
        qg = QG.getInstance(mContext);
        // Both requests run asynchronously. The banner and promote views keep their layout state
        // until a non-empty list arrives.
        getYamahaBanner();
        getPromoteList();
        initLoginView();
        //fb
        final Uri fbUri = Uri.parse("fb://page/122701407787612/");
        // The intent is built once and reused on every tap.
        final Intent intentfb = new Intent(Intent.ACTION_VIEW, fbUri);
        binding.btnFb.setOnClickListener(v -> {
            // Logging comes first, and a JSONException there is only logged, so the button still
            // opens its link.
            try {
                JSONObject data1 = new JSONObject();
                data1.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                qg.logEvent("app_fb_click", data1);
            } catch (JSONException e) {
                Log.e("AppierError (app_fb_click)", "Error logging event", e);
            }
            // When no activity handles the fb scheme, startActivity throws. The handler then opens
            // the public web page, and a failure there is swallowed.
            try {
                startActivity(intentfb);
            } catch (Exception ex) {
                Intent intentfb1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/YAMAHAFutureInnovation/"));
                try {
                    startActivity(intentfb1);
                } catch (Exception e) {
                }
            }
        });

        // IG
        final Uri igUri = Uri.parse("https://www.instagram.com/yamahamotortw/?hl=zh-tw");
        final Intent intentig = new Intent(Intent.ACTION_VIEW, igUri);
        binding.btnIg.setOnClickListener(v -> {
            try {
                JSONObject data1 = new JSONObject();
                data1.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                qg.logEvent("app_ig_click", data1);
            } catch (JSONException e) {
                Log.e("AppierError (app_ig_click)", "Error logging event", e);
            }
            try {
                startActivity(intentig);
            } catch (Exception ex) {
                Intent intentig1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/yamahamotortw/?hl=zh-tw"));
                try {
                    startActivity(intentig1);
                } catch (Exception e) {
                }
            }
        });

        // YT
        final Uri ytUri = Uri.parse("https://www.youtube.com/channel/UCCmS05fQ_WUj1Q9y6FRySjQ");
        final Intent intentyt = new Intent(Intent.ACTION_VIEW, ytUri);
        binding.btnYt.setOnClickListener(v -> {
            try {
                JSONObject data1 = new JSONObject();
                data1.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                qg.logEvent("app_youtube_click", data1);
            } catch (JSONException e) {
                Log.e("AppierError (app_youtube_click)", "Error logging event", e);
            }
            try {
                startActivity(intentyt);
            } catch (Exception ex) {
                Intent intentyt1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/UCCmS05fQ_WUj1Q9y6FRySjQ"));
                try {
                    startActivity(intentyt1);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Reads the login state at call time. Logged-out users see only the login prompt, which opens
     * FansPrivacyActivity, with the member entries set to GONE. Logged-in users get a listener on
     * each entry instead.
     */
    private void initLoginView() {
        if (!MemberHelper.isLogin(mContext)) {
            binding.tvEvent.setVisibility(View.GONE);
            binding.tvService.setVisibility(View.GONE);
            binding.tvTestRide.setVisibility(View.GONE);
            binding.tvYaShop.setVisibility(View.GONE);
            binding.tvYamahaCUP.setVisibility(View.GONE);
            binding.unLoginView.getRoot().setVisibility(View.VISIBLE);
            binding.unLoginView.btnLogin.setOnClickListener(v -> {
                startActivity(new Intent(mContext, FansPrivacyActivity.class));
            });
        } else {
            binding.unLoginView.getRoot().setVisibility(View.GONE);
            binding.tvService.setOnClickListener(v ->
                    startActivity(new Intent(mContext, StoreListActivity.class)));
            // These WebActivity.launch calls pass only a title resource and a UrlType, while the
            // news and banner links pass an explicit URL.
            binding.tvEvent.setOnClickListener(v ->
                    WebActivity.launch((Activity) mContext, R.string.yamaha_event, WebActivity.UrlType.SIGN_UP));
            // Test ride and online shop log a click event before launching. A JSONException only
            // produces a log entry and does not block navigation.
            binding.tvTestRide.setOnClickListener(v -> {
                try {
                    JSONObject data = new JSONObject();
                    data.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                    qg.logEvent("app_testride_click", data);
                } catch (JSONException e) {
                    Log.e("AppierError (app_testride_click)", "Error logging event", e);
                }
                WebActivity.launch((Activity) mContext, R.string.yamaha_test_ride, WebActivity.UrlType.TEST_RIDE);
            });
            binding.tvYaShop.setOnClickListener(v -> {
                try {
                    JSONObject data = new JSONObject();
                    data.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                    qg.logEvent("app_onlineshop_click", data);
                } catch (JSONException e) {
                    Log.e("AppierError (app_onlineshop_click)", "Error logging event", e);
                }
                WebActivity.launch((Activity) mContext, R.string.yamaha_ya_shop, WebActivity.UrlType.YA_SHOP);
            });
            binding.tvYamahaCUP.setOnClickListener(v -> {
                WebActivity.launch((Activity) mContext, R.string.yamaha_cup, WebActivity.UrlType.YAMAHA_CUP);
            });

           binding.tvYamahaOfficialWebsite.setOnClickListener(v ->
                   WebActivity.launch((Activity) mContext, R.string.yamaha_official_website, WebActivity.UrlType.YAMAHA_OFFICIAL_WEBSITE));
        }
    }

    /**
     * onFailure is empty, so a failed request leaves the banner as it was, with no retry.
     */
    public void getYamahaBanner() {

        ApiHelper.getYamahaBanner(mContext, new Callback<List<NewsInfo>>() {
            @Override
            public void onResponse(List<NewsInfo> newsInfoList) {
                ((Activity) mContext).runOnUiThread(() -> {
                    // runOnUiThread keeps the view changes on the UI thread. Null or empty lists
                    // are ignored, so initBanner never receives an empty list.
                    if (newsInfoList != null && newsInfoList.size() > 0) {
                        initBanner(newsInfoList);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable t) {

            }
        });
    }

    public void getPromoteList() {
        ApiHelper.getPromoteList(mContext, new Callback<List<PromoteInfo>>() {
            @Override
            public void onResponse(List<PromoteInfo> promoteInfoList) {
                ((Activity) mContext).runOnUiThread(() -> {
                    // Same guard as the banner: only a non-empty list reveals the promote section.
                    if (promoteInfoList != null && promoteInfoList.size() > 0) {
                        initPromote(promoteInfoList);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable t) {

            }
        });
    }

    /**
     * Shows the promote section and hands the list itself to a NewsAdapter, whose PromoteInfo
     * branch renders each row.
     */
    private void initPromote(List<PromoteInfo> promoteInfoList) {
        binding.promoteView.setVisibility(View.VISIBLE);
        binding.promoteList.setAdapter(new NewsAdapter<>(mContext, promoteInfoList));
    }

    private void initBanner(List<NewsInfo> bannerNewsList) {
        binding.myBanner.getRoot().setVisibility(View.VISIBLE);
        // Each size is converted from dp to pixels, then 1 is added before truncation. For
        // example, 24 dp at density 2.0 is 48.0 + 1 = 49 px, and 3 dp at density 1.5 is 4.5 + 1 =
        // 5.5, truncated to 5 px.
        int width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()) + 1);
        int height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()) + 1);
        int margin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()) + 1);
        // Selected dots use the main-color drawable, unselected dots the gray one, and the change
        // between them is animated with scale_with_alpha.
        Config config = new Config.Builder().width(width).height(height).margin(margin).drawable(R.drawable.round_maincolor_60r)
                .drawableUnselected(R.drawable.round_gray_60r).animator(R.animator.scale_with_alpha).build();
        binding.myBanner.indicator.initialize(config);
        // The banner callback ignores isShowInApp and bannerUrl and always opens url in
        // WebActivity as BANNER_NEWS.
        BannerAdapter bannerAdapter = new BannerAdapter(mContext, bannerNewsList,
                (url, isShowInApp, bannerUrl) -> WebActivity.launch((Activity) mContext, R.string.yamaha_info, url, WebActivity.UrlType.BANNER_NEWS));
        binding.myBanner.viewpager.setPagerAdapter(bannerAdapter);
        binding.myBanner.indicator.setViewPager(binding.myBanner.viewpager);
        // Auto-scroll starts only after the pager has its adapter and the indicator is linked to
        // it.
        binding.myBanner.viewpager.autoScroll(true);
        // The pager fills the parent's width, and its height comes from
        // Util.getFullWidthImageViewHeight.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Util.getFullWidthImageViewHeight(mContext));
        // Removing the pager and re-adding it at its original index applies the new layout params
        // while keeping its place among wholeLayout's children.
        int index = binding.myBanner.wholeLayout.indexOfChild(binding.myBanner.viewpager);
        binding.myBanner.wholeLayout.removeView(binding.myBanner.viewpager);
        binding.myBanner.wholeLayout.addView(binding.myBanner.viewpager, index, params);
    }

    /**
     * Lets the host refresh after a logout. It only rebuilds the member section and does not
     * refetch banner or promote data.
     */
    public void logoutResume() {
        Log.i("logoutResume", "logoutResume");
        initLoginView();
    }
}
