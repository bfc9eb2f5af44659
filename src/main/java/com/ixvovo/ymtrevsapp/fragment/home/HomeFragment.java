/*
 * Builds the home screen. It shows a banner carousel, racing news and goods for everyone, and for
 * logged-in members a member-level panel, a motorcycle panel, two tab grids and missions.
 * onViewCreated starts the requests that don't depend on login and lays out either the logged-in
 * or the logged-out view. onResume, while logged in, refreshes motorcycles, member level, profile
 * and missions and compares the app version with the configured latest one. Callbacks switch to
 * the UI thread before touching views. The shared qg client receives analytics events and user
 * parameters, and firstMoto, set from the motorcycle response, supplies the plate for the service
 * tabs.
 */
package com.ixvovo.ymtrevsapp.fragment.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.Fans.FansEventActivity;
import com.ixvovo.ymtrevsapp.Activity.Fans.FansPointActivity;
import com.ixvovo.ymtrevsapp.Activity.Fans.FansPrivacyActivity;
import com.ixvovo.ymtrevsapp.Activity.FuelRecord.FuelRecordActivity;
import com.ixvovo.ymtrevsapp.Activity.Garage.GarageMotorInfoActivity;
import com.ixvovo.ymtrevsapp.Activity.Garage.GarageReservationActivity;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.Activity.Message.ChatListActivity;
import com.ixvovo.ymtrevsapp.Activity.Notification.NotificationActivity;
import com.ixvovo.ymtrevsapp.Activity.YaPay.CardManageActivity;
import com.ixvovo.ymtrevsapp.Activity.YaPay.GetTokenActivity;
import com.ixvovo.ymtrevsapp.Activity.YaPay.PayPwdActivity;
import com.ixvovo.ymtrevsapp.Activity.coupon.MyCouponListActivity;
import com.ixvovo.ymtrevsapp.Activity.motor.MotoRecordActivity;
import com.ixvovo.ymtrevsapp.Activity.store.StoreListActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiErrorHandler;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.FragmentHomeBinding;
import com.ixvovo.ymtrevsapp.fragment.BannerAdapter;
import com.ixvovo.ymtrevsapp.fragment.BaseFragment;
import com.ixvovo.ymtrevsapp.fragment.NewsAdapter;
import com.ixvovo.ymtrevsapp.model.backend.GoodsInfo;
import com.ixvovo.ymtrevsapp.model.backend.MissionInfo;
import com.ixvovo.ymtrevsapp.model.backend.NewsInfo;
import com.ixvovo.ymtrevsapp.model.backend.RacingNewsInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberExpInfo;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.backend.yapay.CardInfo;
import com.ixvovo.ymtrevsapp.push.NotifyService;
import com.ixvovo.ymtrevsapp.push.PushHelper;
import com.ixvovo.ymtrevsapp.utils.ConfigHelper;
import com.ixvovo.ymtrevsapp.utils.ErrorHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.MotoHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

import me.relex.circleindicator.Config;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    /**
     * Motorcycle chosen by getMotorList: the one whose plate matches MotoHelper's stored first
     * plate, else the first in the list. It stays null until that response arrives, so the
     * plate-based motor tabs show a hint dialog instead of opening their screens.
     */
    MotoInfo firstMoto = null;
    /**
     * Guard flag for the daily sign-in tab; set true in the click handler before performSignIn is
     * called.
     */
    boolean hasSignedIn = false;
    /**
     * QG analytics client, assigned in onViewCreated; click handlers and API callbacks read it
     * later, so it must be set before any of them can run.
     */
    QG qg;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The client is fetched and the user_id parameter is set before the app_launch event is
        // logged, so the event and later events carry the hashed id derived from the current
        // access token.
        qg = QG.getInstance(mContext);
        qg.setCustomUserParameter("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
        try
        {
            JSONObject params = new JSONObject();
            params.put("user_id",MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
            qg.logEvent("app_launch",params);
        } catch (JSONException e)
        {
            Log.e("AppierError (app_launch)", "Error logging event", e);
        }

        // These requests run asynchronously; each fills its own section when its response arrives,
        // so their completion order does not matter.
        getHomeBannerList();
        initLoginView();
        getRacingNewsList();
        getGoodsList();
        // Refreshes the push token stored for the member on each view creation.
        PushHelper.getInstance().updateMemberPushToken(mContext);

        // The header image opens the web screen in the que_home mode.
        binding.imageView.setOnClickListener(v -> {
            WebActivity.launch((Activity) mContext, R.string.que_title, WebActivity.UrlType.que_home);
        });

    }

    /**
     * Fills the member panel from a member-level response and rebuilds the member tab grid on
     * every call, so repeated onResume refreshes replace the adapter rather than append to it.
     * runOnUiThread runs the block at once when already on the UI thread, as it is when called
     * from getMemberLevel.
     */
    private void initMemberLevel(MemberExpInfo info) {
        ((Activity)mContext).runOnUiThread(() -> {
            if (info != null) {
                //Appier
                qg.setCustomUserParameter("points", info.getResults().getPoints());
                qg.setCustomUserParameter("level", info.getResults().getLevel());

                binding.tvMemberName.setText(info.getResults().getGreetings());
                binding.tvMemberLevel.setText(info.getResults().getLevel());
                binding.tvProgress.setText(info.getResults().getExp().getNow() + " / " + info.getResults().getExp().getUpper());
                Glide.with(mContext).load(info.getResults().getImgUrl()).into(binding.memberImg);
                // Progress as a percentage of the level's upper bound, e.g. now 250 and upper 1000
                // give 0.25 * 100 = 25, shown as "25%" and passed to the progress bar.
                double percent  =  (Double.valueOf(info.getResults().getExp().getNow()) / Double.valueOf(info.getResults().getExp().getUpper()))*100;
                binding.tvExp.setText(Math.round(percent)+"%");
                binding.probar.setCurrentProgress(Math.round(percent));

                // Tabs are matched to actions by their label text in the switch below, so a label
                // here and its case string must stay identical or the tap does nothing.
                HomeMemberTabsAdapter adapter = new HomeMemberTabsAdapter(mContext);
                ArrayList<HomeMemberTabs> tabs = new ArrayList<>();
                tabs.add(new HomeMemberTabs(R.mipmap.home_member_fuc_point, "Ya Points", info.getResults().getPoints()));
                tabs.add(new HomeMemberTabs(R.mipmap.home_member_fuc_ticket, "我的票券", info.getResults().getTickets()));
                tabs.add(new HomeMemberTabs(R.mipmap.home_member_fuc_notification, "我的訊息", info.getResults().getNoReadMsg()));
                tabs.add(new HomeMemberTabs(R.mipmap.home_member_fuc_event, "活動報名", ""));
                tabs.add(new HomeMemberTabs(R.mipmap.home_member_fuc_yapay, "Ya Pay", ""));
                tabs.add(new HomeMemberTabs(R.mipmap.home_member_fuc_event_signin, "每日簽到", ""));
                tabs.add(new HomeMemberTabs(R.mipmap.home_member_fuc_shop, "點數兌換", ""));
                binding.memberTabs.setAdapter(adapter);
                adapter.setData(tabs);
                // Counts for points, tickets and unread messages come from the response; the other
                // tabs carry an empty count.
                adapter.setOnMemberItemClickListener(item -> {
                    switch (item) {
                        case "Ya Points":
                            Intent intent = new Intent(mContext, FansPointActivity.class);
                            startActivity(intent);
                            break;

                        case "我的票券":
                            Intent intentOne = new Intent(mContext, MyCouponListActivity.class);
                            startActivity(intentOne);
                            break;

                        case "我的訊息":
                            Intent intentTwo = new Intent(mContext, NotificationActivity.class);
                            startActivity(intentTwo);
                            break;
                        case "活動報名":
                        {
                            try
                            {
                                JSONObject params = new JSONObject();
                                params.put("user_id",MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                                qg.logEvent("app_registration_event_click",params);
                            } catch (JSONException e)
                            {
                                Log.e("AppierError (app_registration_event_click)", "Error logging event", e);
                            }
                            WebActivity.launch((Activity) mContext, R.string.yamaha_event, WebActivity.UrlType.SIGN_UP);
                            break;
                        }
                        case "Ya Pay":
                            getCardList();
                            break;
                        case "點數兌換":
                            // When the stored S token equals the empty string, a dialog asks the
                            // user to log in again instead of opening the points-shop page.
                            if(Objects.equals(MemberHelper.getSToken(mContext), "")){
                                Util.showCommonDialog(mContext, "訊息","無法取得點數資料，請重新登入一次" , null);
                            }else{
                                WebActivity.launch((Activity) mContext, R.string.memberhome_b_shop, WebActivity.UrlType.SHOP);
                            }
                            break;
                        case "專屬好康":
                            Intent intent3 = new Intent(mContext, FansEventActivity.class);
                            startActivity(intent3);
                            break;
                        // hasSignedIn is set before performSignIn runs; performSignIn itself
                        // resets it to false at its start.
                        case "每日簽到":
                            if(!hasSignedIn) {
                                hasSignedIn = true;
                                performSignIn();
                            }
                            break;

                    }
                });

            }
        });
    }

    /**
     * Requests the member level; only a non-null response reaches initMemberLevel, and failures
     * leave the panel as it was.
     */
    private void getMemberLevel() {
        ApiHelper.getMemberLevel(mContext, new Callback<MemberExpInfo>() {
            @Override
            public void onResponse(MemberExpInfo memberExpInfo) {
                ((Activity)mContext).runOnUiThread(() -> {
                    if (memberExpInfo != null) {
                        initMemberLevel(memberExpInfo);
                    }
                });

            }

            @Override
            public void onFailure(int code, Throwable t) {

            }
        });
    }

    /**
     * Switches between the logged-in and logged-out layouts from MemberHelper.isLogin. It runs
     * from onViewCreated and again from logoutResume, so both branches set every view they rely
     * on. Listeners are reassigned each time rather than added.
     */
    private void initLoginView() {
        if (MemberHelper.isLogin(mContext)) {
            getMissionList();
            binding.isLoginView.setVisibility(View.VISIBLE);
            binding.unLoginView.getRoot().setVisibility(View.GONE);
            // The two header tabs slide the level and motor panels in opposite directions and swap
            // the highlight backgrounds of leftView and rightView to mark the active one.
            binding.memberLevelView.setOnClickListener(v -> {
                Util.slideLeft(mContext, binding.memberLevelView, 1);
                Util.slideLeft(mContext, binding.memberMotorView, 0);
                binding.leftView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_gray_60r));
                binding.rightView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_maincolor_60r));
            });

            binding.memberMotorView.setOnClickListener(v -> {
                Util.slideRight(mContext, binding.memberLevelView, 0);
                Util.slideRight(mContext, binding.memberMotorView, 1);
                binding.leftView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_maincolor_60r));
                binding.rightView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_gray_60r));
            });


            // Nested scrolling is turned off so the tab grid scrolls only through its own
            // horizontal scroll, which the bound tab bar tracks.
            binding.memberTabs.setNestedScrollingEnabled(false);
            binding.memberTabsBar.bindRecyclerView(binding.memberTabs);

            HomeMemberTabsAdapter adapter = new HomeMemberTabsAdapter(mContext);
            ArrayList<HomeMemberTabs> tabs = new ArrayList<>();
            tabs.add(new HomeMemberTabs(R.mipmap.home_motor_fuc_reserve, "預約服務", ""));
            tabs.add(new HomeMemberTabs(R.mipmap.home_motor_fuc_repair, "維修履歷", ""));
            tabs.add(new HomeMemberTabs(R.mipmap.home_motor_fuc_map, "服務據點", ""));
            tabs.add(new HomeMemberTabs(R.mipmap.home_motor_fuc_fuel, "油耗紀錄", ""));
            tabs.add(new HomeMemberTabs(R.mipmap.home_motor_fuc_carinfo, "車籍資料", ""));
            tabs.add(new HomeMemberTabs(R.mipmap.home_motor_fuc_message, "聊天紀錄", ""));
            binding.motorTabs.setAdapter(adapter);
            adapter.setData(tabs);

            // Motor tabs use setOnItemClickListener, while member tabs use
            // setOnMemberItemClickListener. Each case is keyed by the label added above, and the
            // analytics event is logged before the firstMoto check, so it is recorded even when no
            // motorcycle is available.
            adapter.setOnItemClickListener(item -> {
                switch (item) {
                    case "預約服務":
                        try
                        {
                            JSONObject params = new JSONObject();
                            params.put("user_id",MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                            qg.logEvent("app_registration_service_click",params);
                        } catch (JSONException e)
                        {
                            Log.e("AppierError (app_registration_service_click)", "Error logging event", e);
                        }
                        // The return exits only this click lambda, leaving the hint dialog as the
                        // whole result of the tap.
                        if(firstMoto == null){
                            Util.showCommonDialog(mContext, getString(R.string.g_hint),"獲取不到愛車，請先登錄愛車", null);
                            return;
                        }
                        GarageReservationActivity.launch(mContext,firstMoto.getPlate());
                        break;
                    case "維修履歷":
                    {
                        try
                        {
                            JSONObject params = new JSONObject();
                            params.put("user_id",MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                            qg.logEvent("app_repair_history_click",params);
                        } catch (JSONException e)
                        {
                            Log.e("AppierError (app_repair_history_click)", "Error logging event", e);
                        }

                        if(firstMoto == null){
                            Util.showCommonDialog(mContext, getString(R.string.g_hint),"獲取不到愛車，請先登錄愛車", null);
                            return;
                        }
                        MotoRecordActivity.launch(mContext, firstMoto.getPlate(), firstMoto.getInspection_date(), firstMoto.getNext_repair_date(),
                                firstMoto.getInsurance_date(), firstMoto.getLatest_km(), firstMoto.getPhoto_url());
                        break;
                    }
                    case "服務據點":
                    {
                        try
                        {
                            JSONObject params = new JSONObject();
                            params.put("user_id",MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                            qg.logEvent("app_dealer_click",params);
                        } catch (JSONException e)
                        {
                            Log.e("AppierError (app_dealer_click)", "Error logging event", e);
                        }
                        Intent storeListIntent = new Intent(mContext, StoreListActivity.class);
                        startActivity(storeListIntent);
                        break;
                    }
                    case "油耗紀錄":
                    {
                        try
                        {
                            JSONObject params = new JSONObject();
                            params.put("user_id",MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                            qg.logEvent("app_fuel_record_click",params);
                        } catch (JSONException e)
                        {
                            Log.e("AppierError (app_fuel_record_click)", "Error logging event", e);
                        }

                        if(firstMoto == null){
                            Util.showCommonDialog(mContext, getString(R.string.g_hint),"獲取不到愛車，請先登錄愛車", null);
                            return;
                        }
                        Intent fuelIntent = new Intent(mContext, FuelRecordActivity.class);
                        fuelIntent.putExtra("plate", firstMoto.getPlate());
                        fuelIntent.putExtra("motoImage", firstMoto.getPhoto_url());
                        startActivity(fuelIntent);
                        break;
                    }
                    case "車籍資料":
                        if(firstMoto == null){
                            Util.showCommonDialog(mContext, getString(R.string.g_hint),"獲取不到愛車，請先登錄愛車", null);
                            return;
                        }
                        Intent infoIntent = GarageMotorInfoActivity.launch(mContext,firstMoto.getPlate());
                        startActivity(infoIntent);
                        break;
                    case "聊天紀錄":
                        // Routes to the privacy/login screen when the session has ended since this
                        // grid was built, otherwise to the chat list.
                        if(!MemberHelper.isLogin(mContext))
                        {
                            Intent loginIntent = new Intent(mContext, FansPrivacyActivity.class);
                            startActivity(loginIntent);
                        }else
                        {
                            Intent chatIntent = new Intent(mContext, ChatListActivity.class);
                            startActivity(chatIntent);
                        }
                        break;

                }
            });

            binding.motorTabs.setNestedScrollingEnabled(false);
            binding.motorTabsBar.bindRecyclerView(binding.motorTabs);

        } else {
            // Hides missions and clears their adapter so a previous member's missions are not left
            // visible after logout.
            binding.missionView.setVisibility(View.GONE);
            binding.missionList.setAdapter(null);
            binding.isLoginView.setVisibility(View.GONE);
            binding.unLoginView.getRoot().setVisibility(View.VISIBLE);
            binding.unLoginView.btnLogin.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, FansPrivacyActivity.class);
                startActivity(intent);
            });
        }
    }

    /**
     * Loads banners; an empty or null list and failures leave the banner hidden. The view checks
     * repeat inside initBanner because the fragment may be detached or its binding released before
     * the response arrives.
     */
    public void getHomeBannerList() {
        ApiHelper.getHomeBannerList(mContext, new Callback<List<NewsInfo>>() {
            @Override
            public void onResponse(List<NewsInfo> newsList) {

                ((Activity)mContext).runOnUiThread(() -> {
                    if (newsList != null && newsList.size() > 0) {
                        // Add safety check before initBanner
                        if (isAdded() && binding != null && binding.myBanner != null) {
                            initBanner(newsList);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable t) {

            }
        });
    }

    public void getRacingNewsList() {
        ApiHelper.getRacingNewsList(mContext, new Callback<List<RacingNewsInfo>>() {
            @Override
            public void onResponse(List<RacingNewsInfo> list) {

                ((Activity)mContext).runOnUiThread(() -> {
                    if (list != null && list.size() > 0) {
                        initRacingNews(list);
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable t) {

            }
        });
    }

    /**
     * Shows the racing news section and gives it a fresh adapter on each non-empty response.
     */
    private void initRacingNews(List<RacingNewsInfo> racingNewsInfo) {
        binding.racingNewsView.setVisibility(View.VISIBLE);
        NewsAdapter<RacingNewsInfo> adapter = new NewsAdapter<>(mContext, racingNewsInfo);

        binding.racingNewsList.setAdapter(adapter);
    }

    /**
     * Called from both initLoginView and onResume while logged in, so missions can be requested
     * twice; each non-empty response replaces the adapter.
     */
    public void getMissionList() {
        ApiHelper.getMissionList(mContext, new Callback<List<MissionInfo>>() {
            @Override
            public void onResponse(List<MissionInfo> list) {
                ((Activity)mContext).runOnUiThread(() -> {
                    if (list != null && list.size() > 0) {
                        initMission(list);
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable t) {

            }
        });
    }

    /**
     * The mission section stays hidden until a non-empty list arrives; the logged-out branch of
     * initLoginView hides it again.
     */
    private void initMission(List<MissionInfo> missionList) {
        binding.missionView.setVisibility(View.VISIBLE);
        NewsAdapter<MissionInfo> adapter = new NewsAdapter<MissionInfo>(mContext, missionList);
        binding.missionList.setAdapter(adapter);
    }

    /**
     * Goods are loaded for every user; the goods section becomes visible only on a non-empty
     * response.
     */
    public void getGoodsList() {
        ApiHelper.getGoodsList(mContext, new Callback<List<GoodsInfo>>() {
            @Override
            public void onResponse(List<GoodsInfo> goodsInfos) {

                ((Activity)mContext).runOnUiThread(() -> {
                    if (goodsInfos != null && goodsInfos.size() > 0) {
                        initGoods(goodsInfos);
                    }
                });

            }

            @Override
            public void onFailure(int code, Throwable t) {

            }
        });
    }

    private void initGoods(List<GoodsInfo> goodsInfo) {
        binding.goodsView.setVisibility(View.VISIBLE);
        NewsAdapter<GoodsInfo> adapter = new NewsAdapter<>(mContext, goodsInfo);

        binding.goodsList.setAdapter(adapter);
    }

    /**
     * Configures the page indicator and pager, routes banner taps, and resizes the pager. It
     * returns early with a warning when the view is gone, which can happen when the response
     * arrives after the fragment has left.
     */
    private void initBanner(List<NewsInfo> bannerList) {
        // Ensure binding and myBanner are not null and fragment is still attached
        if (binding == null || binding.myBanner == null || !isAdded()) {
            Log.w("HomeFragment", "initBanner: binding or myBanner is null, or fragment not attached");
            return;
        }
        binding.myBanner.getRoot().setVisibility(View.VISIBLE);
        // Each size is converted from dp to pixels and then 1 is added before truncation. At
        // density 2.0, for example, 24 dp becomes 48 px and then 49, 3 dp becomes 7 and 4 dp
        // becomes 9.
        int selectedSize = (int)(1 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        int unselectedSize = (int)(1 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        int margin = (int)(1 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        // The selected indicator is 24 dp wide and the unselected drawable uses a 3 dp height,
        // giving thin pill-shaped dots that scale with the scale_with_alpha animator.
        Config config = new Config.Builder()
                .width(selectedSize)
                .height(unselectedSize)
                .margin(margin)
                .drawable(R.drawable.round_maincolor_60r)
                .drawableUnselected(R.drawable.round_gray_60r)
                .animator(R.animator.scale_with_alpha)
                .build();

        binding.myBanner.indicator.initialize(config);
        // Each tap logs app_banner_click with the feature image and target URL before navigating.
        BannerAdapter adapter = new BannerAdapter(mContext, bannerList, (url, isInAppBrowser,featureImage) -> {
            try
            {
                JSONObject params = new JSONObject();
                params.put("user_id",MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                params.put("feature_image",featureImage);
                params.put("redirect_url",url);
                qg.logEvent("app_banner_click",params);
            } catch (JSONException e)
            {
                Log.e("AppierError (app_banner_click)", "Error logging event", e);
            }

            // In-app links are routed by file suffix: "x.pdf" opens BANNER_PDF, "x.jpg", "x.png"
            // or "x.jpeg" open BANNER_IMAGE, and anything else opens BANNER_NEWS. A null URL in
            // this mode does nothing, and external links go to Util.openLink.
            if (isInAppBrowser) {
               if(url != null){
                   if (url.endsWith(".pdf")) {
                       WebActivity.launch((Activity) mContext, R.string.home_news, url, WebActivity.UrlType.BANNER_PDF);
                   }else if(url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg")){
                       WebActivity.launch((Activity) mContext, R.string.home_news, url, WebActivity.UrlType.BANNER_IMAGE);
                   }else{
                       WebActivity.launch((Activity) mContext, R.string.home_news, url, WebActivity.UrlType.BANNER_NEWS);
                   }
               }


            } else {
                Util.openLink(mContext,url);
            }
        });

        // The indicator is attached after the pager has its adapter, so it can read the page
        // count; auto-scrolling then starts.
        binding.myBanner.viewpager.setPagerAdapter(adapter);
        binding.myBanner.indicator.setViewPager(binding.myBanner.viewpager);
        binding.myBanner.viewpager.autoScroll(true);

        // The pager is removed and re-added at its original index with new layout params. This
        // keeps its position among the siblings while setting a full width and the height given by
        // Util.getFullWidthImageViewHeight.
        LinearLayout.LayoutParams viewPagerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Util.getFullWidthImageViewHeight(mContext));
        int viewPagerIndex = binding.myBanner.wholeLayout.indexOfChild(binding.myBanner.viewpager);
        binding.myBanner.wholeLayout.removeView(binding.myBanner.viewpager);
        binding.myBanner.wholeLayout.addView(binding.myBanner.viewpager, viewPagerIndex, viewPagerParams);
    }

    /**
     * Null selects the empty-garage view; otherwise the plate, inspection and next-repair dates
     * and photo are shown, with member_motor as the image placeholder while loading.
     */
    private void initMotoView(MotoInfo motoInfo) {

        if (motoInfo == null) {
            binding.noMotorView.setVisibility(View.VISIBLE);
            binding.haveMotorView.setVisibility(View.GONE);
            // Tapping "add motorcycle" switches MainActivity to the garage tab, so this fragment
            // requires MainActivity as its host.
            binding.addMoto.setOnClickListener(v -> {
                MainActivity activity = (MainActivity) requireActivity();
                activity.setTabSelection(MainActivity.TAB_GARAGE);
            });
        } else {
            binding.haveMotorView.setVisibility(View.VISIBLE);
            binding.noMotorView.setVisibility(View.GONE);

            binding.tvMemberPlate.setText(motoInfo.getPlate());
            binding.tvCheckDate.setText(motoInfo.getInspection_date());
            binding.tvMaintenanceDate.setText(motoInfo.getNext_repair_date());
            Glide.with(mContext).load(motoInfo.getPhoto_url()).centerCrop().placeholder(R.mipmap.member_motor).into(binding.motorImg);


        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Refresh work runs only while logged in, and on every resume, so returning from other
        // screens reloads motorcycles, level, profile and missions.
        if (MemberHelper.isLogin(mContext)) {
            getMotorList();
            getMemberLevel();
            ApiHelper.setProfile(mContext);
            getMissionList();
            // Versions are compared by deleting the dots and parsing the remaining digits. For
            // example, "4.7.3" becomes 473, and a latest "4.8.0" becomes 480; since 473 < 480 the
            // update dialog is shown.
            String appVersion = "4.7.3";
            String latestVersion = ConfigHelper.getAndroidAppLatestVersion(mContext);

            appVersion = appVersion.replace(".", "");
            latestVersion = latestVersion.replace(".", "");

            if ((Integer.parseInt(appVersion)) < (Integer.parseInt(latestVersion))) {
                Util.showCommonDialog(mContext, getString(R.string.g_update_title), getString(R.string.g_update_msg_f, "YAMAHA LIFE", ConfigHelper.getAndroidAppLatestVersion(mContext)), v -> {
                    Uri uri = Uri.parse("market://details?id=com.milkidea.yamaha");
                    // The dialog confirm opens the store listing through a market URI. When no app
                    // can handle it, the ActivityNotFoundException is only logged.
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(uri);
                    try {
                        mContext.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Log.e("HomeFragment", "No app can open the store listing", e);
                    }


                });
            }
        }



        Log.i("12312378", "onResume");
    }

    /**
     * Loads the member's motorcycles, stores them in MotoHelper, picks firstMoto and updates the
     * motor panel. It then reports up to five plates to QG. A failure clears firstMoto and shows
     * the empty-garage view.
     */
    public void getMotorList() {
        ApiHelper.getMotorList(mContext, new Callback<List<MotoInfo>>() {
            @Override
            public void onResponse(List<MotoInfo> motoInfoList) {
                ((Activity)mContext).runOnUiThread(() -> {
                    if (motoInfoList != null && motoInfoList.size() > 0) {
                        //有車輛資料
                        MotoHelper.setMotoInfoList(motoInfoList);
                        try {
                            // The Stream search throws NoSuchElementException when no plate
                            // matches MotoHelper's first plate; the catch lets the code fall
                            // through to the fallback below.
                            firstMoto = Stream.of(motoInfoList)
                                    .filter(motoInfo -> TextUtils.equals(MotoHelper.getFirstMotoPlate(mContext), motoInfo.getPlate()))
                                    .findFirst()
                                    .get();
                        } catch (NoSuchElementException e) {
                            e.printStackTrace();
                        }

                        // The first list entry is used only while firstMoto is still null; when no
                        // plate matches, a value left from an earlier response is kept.
                        if (firstMoto == null) {
                            firstMoto = motoInfoList.get(0);
                        }

                        initMotoView(firstMoto);
                    } else {
                        // An empty or null list clears firstMoto, so the plate-based tabs show the
                        // hint dialog again.
                        firstMoto = null;
                        initMotoView(firstMoto);
                    }

                    //Appier: report up to five plates with their model codes
                    List<MotoInfo> motoList = MotoHelper.getMotoInfoList();
                    if(motoList == null){
                        motoList = new ArrayList<>();
                    }
                    // At most five plates are reported. For example, with 7 motorcycles
                    // plate_count is "5" and keys plate1 to plate5 plus plate1modelCode to
                    // plate5modelCode are set; a null list is treated as empty and reports "0".
                    int plateCount = Math.min(motoList.size(), 5);

                    qg.setCustomUserParameter("plate_count",String.valueOf(plateCount));
                    for (int i=0; i<plateCount; i++){
                        String plate = motoList.get(i).getPlate();
                        String modelCode = motoList.get(i).getModelCode();
                        qg.setCustomUserParameter("plate"+(i+1), plate);
                        qg.setCustomUserParameter("plate"+(i+1)+"modelCode", modelCode);
                    }

                });
            }

            // On failure the motorcycle panel falls back to the empty-garage view rather than
            // keeping stale data.
            @Override
            public void onFailure(int code, Throwable t) {
                Log.i("35423525", "onFailure");
                ((Activity)mContext).runOnUiThread(() -> {
                    firstMoto = null;
                    initMotoView(firstMoto);
                });
            }

        });

    }
    //每日簽到
    public void performSignIn() {
        // The flag is cleared as soon as the request is issued, before the response arrives.
        hasSignedIn = false;
        ApiHelper.fansSignIn(mContext, new Callback<EmptyResultsResponse>() {
            @Override
            public void onResponse(EmptyResultsResponse response) {
                // Only a non-null response logs the sign-in event and shows the server's RM
                // message; confirming that dialog opens the points screen. Failures go to
                // ApiErrorHandler on the UI thread.
                if (response != null) {
                    try
                    {
                        JSONObject params = new JSONObject();
                        params.put("user_id",MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                        qg.logEvent("app_day_sign_in_click",params);
                    } catch (JSONException e)
                    {
                        Log.e("AppierError (app_day_sign_in_click)", "Error logging event", e);
                    }
                    ((Activity)mContext).runOnUiThread(() -> Util.showCommonDialog(mContext, "訊息",response.getRM(), view
                            -> {
                        Intent intent = new Intent(mContext, FansPointActivity.class);
                        startActivity(intent);
                    }));
                }
            }

            @Override
            public void onFailure(int code, Throwable t) {
                ((Activity)mContext).runOnUiThread(() -> ApiErrorHandler.handleFailure(mContext,code,t));

            }
        });
    }
    /**
     * Starts the Ya Pay flow. With at least one card it continues to PayPwdCheck; with none, a
     * dialog leads to card management. A request failure shows the message from ErrorHelper.
     */
    private void getCardList() {
        showProgressDialog();
        ApiHelper.getCardList(mContext, new Callback<List<CardInfo>>() {
            @Override
            public void onResponse(List<CardInfo> cardResults) {
                ((Activity)mContext).runOnUiThread(() -> {
                    dismissProgressDialog();
                    // The progress dialog is dismissed before either branch, and PayPwdCheck then
                    // shows its own.
                    if (cardResults != null && cardResults.size() > 0) {
                        PayPwdCheck();
                    }else {
                        Util.showCommonDialog(mContext, "訊息", "無信用卡，請先新增信用卡", view
                                -> {
                            Intent intent = new Intent(mContext, CardManageActivity.class);
                            startActivity(intent);
                        });
                    }
                });

            }

            @Override
            public void onFailure(int code, Throwable t) {
                ((Activity)mContext).runOnUiThread(() -> {
                    dismissProgressDialog();
                    String message = ErrorHelper.handleError(t);
                    Util.showCommonDialog(mContext, "訊息", message, view -> {

                    });
                });
            }
        });
    }
    /**
     * A successful password check opens GetTokenActivity. A failure shows the error message and,
     * on confirm, opens PayPwdActivity without a transition animation.
     */
    private void PayPwdCheck() {
        showProgressDialog();
        ApiHelper.PayPwdCheck(mContext, new Callback<String>() {
            @Override
            public void onResponse(String result) {
                ((Activity)mContext).runOnUiThread(() -> {
                    dismissProgressDialog();
                    Intent intent = new Intent(mContext, GetTokenActivity.class);
                    startActivity(intent);
                });
            }

            @Override
            public void onFailure(int code, Throwable t) {
                ((Activity)mContext).runOnUiThread(() -> {
                    dismissProgressDialog();
                    String message = ErrorHelper.handleError(t);
                    Util.showCommonDialog(mContext, "訊息", message, view -> {
                        Intent intent = new Intent(mContext, PayPwdActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    });
                });
            }
        });

    }
    /**
     * True when this app's package is among the packages allowed to listen to notifications.
     */
    public boolean isNLServiceEnabled() {
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(mContext);

        if (packageNames.contains(mContext.getPackageName())) {
            return true;
        }
        return false;
    }
    /**
     * Disables and then re-enables NotifyService without killing the app. Doing both in this order
     * forces a state change even when the component is already enabled, and leaves it enabled.
     */
    public void toggleNotificationListenerService() {
        PackageManager pm = mContext.getPackageManager();
        pm.setComponentEnabledSetting(
                new ComponentName(mContext.getApplicationContext(), NotifyService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        pm.setComponentEnabledSetting(
                new ComponentName(mContext.getApplicationContext(), NotifyService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Any exception from starting the system notification-listener settings screen, such as a
     * device lacking it, is only printed.
     */
    public void openNotificationListenSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Re-runs initLoginView so the home screen switches to the matching logged-in or logged-out
     * layout, for example after logout.
     */
    public void logoutResume(){
        Log.i("logoutResume", "logoutResume");
        initLoginView();
    }

}
