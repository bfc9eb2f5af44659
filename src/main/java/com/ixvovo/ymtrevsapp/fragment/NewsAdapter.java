/*
 * Binds one list row per data item, setting a title and image and attaching a click handler chosen
 * by the item's runtime type. Mission, racing and goods rows derive an extension from the link,
 * wrap PDF links in the Google Docs viewer and open WebActivity. App rows either launch the
 * installed package or open its store listing. onBindViewHolders sets nothing for items of any
 * other type.
 */
package com.ixvovo.ymtrevsapp.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ItemListItemBinding;
import com.ixvovo.ymtrevsapp.model.backend.APPInfo;
import com.ixvovo.ymtrevsapp.model.backend.GoodsInfo;
import com.ixvovo.ymtrevsapp.model.backend.MissionInfo;
import com.ixvovo.ymtrevsapp.model.backend.PromoteInfo;
import com.ixvovo.ymtrevsapp.model.backend.RacingNewsInfo;
import com.ixvovo.ymtrevsapp.utils.BaseBindingAdapter;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsAdapter<V> extends BaseBindingAdapter<V, ItemListItemBinding> {
    private Context mContext;
    QG qg;
    /**
     * The caller's list object itself becomes the inherited dataList. qg is fetched once here and
     * shared by every click handler this adapter creates.
     */
    public NewsAdapter(Context context, List<V> datalist) {
        super(context, false);
        mContext = context;
        dataList = datalist;
        qg = QG.getInstance(mContext);
    }

    @Override
    public void onBindViewHolders(ItemListItemBinding binding, V data, int position, View layoutView) {

        // The instanceof chain picks the first matching model type. Each branch captures its item
        // in a click listener and loads that item's image into binding.img through BASE_CONTEXT,
        // which the Activity casts require to be an Activity.
        if (data instanceof MissionInfo) {
            final MissionInfo missionInfo = (MissionInfo) data;

            binding.tvTitle.setText(missionInfo.getTitle());
            layoutView.setOnClickListener(v -> {
                // jpg | jpeg | png | pdf
                String missionUrl = missionInfo.getMission_url();
                String title = missionInfo.getTitle();
                String fileType = "";
                int i = missionUrl.lastIndexOf('.');
                if (i > 0) {
                    fileType = missionUrl.substring(i + 1);
                }
                // Only an exact lowercase "pdf" matches, and the raw link is appended after the
                // viewer's url parameter.
                if (fileType.equals("pdf")) {
                    missionUrl = "https://docs.google.com/gview?embedded=true&url=" + missionUrl;
                }
                // The event is logged before navigation with the hashed access token, the title
                // and the final link, which for PDFs is already the viewer address. A
                // JSONException is only logged, so navigation still happens.
                try {
                    JSONObject data1 = new JSONObject();
                    data1.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                    data1.put("title", title);
                    data1.put("link", missionUrl);
                    qg.logEvent("app_latest_task_click", data1);
                } catch (JSONException e) {
                    Log.e("AppierError (app_latest_task_click)", "Error logging event", e);
                }

                // The comparison is case-sensitive, so "JPG" opens as MISSION_NEWS, as do wrapped
                // PDFs.
                if (fileType.equals("jpg") || fileType.equals("png") || fileType.equals("jpeg")) {
                    WebActivity.launch((Activity) BASE_CONTEXT, R.string.home_news_mission, missionUrl, WebActivity.UrlType.MISSION_IMAGE);
                } else {
                    WebActivity.launch((Activity) BASE_CONTEXT, R.string.home_news_mission, missionUrl, WebActivity.UrlType.MISSION_NEWS);
                }
            });

            Glide.with(BASE_CONTEXT).load(missionInfo.getImage()).into(binding.img);

        }else if(data instanceof RacingNewsInfo){
            final RacingNewsInfo racingNewsInfo = (RacingNewsInfo)data;
            binding.tvTitle.setText(racingNewsInfo.getTitle());
            layoutView.setOnClickListener(v -> {
                // Same extension and PDF handling as the mission branch, but with no event logged,
                // and every link opens as RACING_NEWS.
                String racingUrl = racingNewsInfo.getRedirect_url();
                String fileType = "";
                int i = racingUrl.lastIndexOf('.');
                if (i > 0) {
                    fileType = racingUrl.substring(i + 1);
                }
                if (fileType.equals("pdf")) {
                    racingUrl = "https://docs.google.com/gview?embedded=true&url=" + racingUrl;
                }
                WebActivity.launch((Activity) BASE_CONTEXT, R.string.home_news_racing, racingUrl, WebActivity.UrlType.RACING_NEWS);
            });
            Glide.with(BASE_CONTEXT).load(racingNewsInfo.getFeature_image()).into(binding.img);

        }else if (data instanceof GoodsInfo){
            final GoodsInfo goodsInfo = (GoodsInfo)data;
            binding.tvTitle.setText(goodsInfo.getGoods_title());
            layoutView.setOnClickListener(v -> {
                String goodsUrl = goodsInfo.getGoods_redirect_url();
                String fileType = "";
                int i = goodsUrl.lastIndexOf('.');
                if (i > 0) {
                    fileType = goodsUrl.substring(i + 1);
                }
                if (fileType.equals("pdf")) {
                    goodsUrl = "https://docs.google.com/gview?embedded=true&url=" + goodsUrl;
                }
                WebActivity.launch((Activity) BASE_CONTEXT, R.string.home_news_goods, goodsUrl, WebActivity.UrlType.GOODS_NEWS);
            });
            Glide.with(BASE_CONTEXT).load(goodsInfo.getGoods_image()).into(binding.img);
        }else if (data instanceof APPInfo){
            final APPInfo appInfo = (APPInfo) data;
            binding.tvTitle.setText(appInfo.getApp_title());
            // Only app rows center and bold the title and show tvListItem, which carries the open
            // or download label.
            binding.tvTitle.setGravity(Gravity.CENTER);
            binding.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvListItem.setVisibility(View.VISIBLE);
            String packageName = appInfo.getApp_redirect_url().replace("https://play.google.com/store/apps/details?id=","");
            // The installed-app check runs at bind time, so the label and the captured intent
            // reflect the state when the row was last bound, not when it is tapped.
            final Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null){
             binding.tvListItem.setText("開啟");
            }else{
                // 沒有安裝即導到google
                binding.tvListItem.setText("前往下載");
            }
            layoutView.setOnClickListener(v -> {
                if (launchIntent != null){
                    // 已經安裝開啟app
                    mContext.startActivity(launchIntent);
                }else{
                    // With no launch intent and an empty redirect URL the click does nothing.
                    // Otherwise the market scheme is tried, and if no app handles it the failure
                    // is only logged.
                    if(!appInfo.getApp_redirect_url().equals("")){
                        Uri uri = Uri.parse("market://details?id=" + packageName);
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(uri);
                        try {
                            mContext.startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            Log.e("NewsAdapter", "No app can open the store listing", e);
                        }
                    }
                }
            });
            Glide.with(BASE_CONTEXT).load(appInfo.getApp_image()).into(binding.img);
        }else if (data instanceof PromoteInfo){
            final PromoteInfo promoteInfo = (PromoteInfo) data;
            binding.tvTitle.setText(promoteInfo.getPromote_title());
            // Promote links skip the extension check and PDF wrapping, and open as GOODS_NEWS.
            layoutView.setOnClickListener(v -> {
                WebActivity.launch((Activity) BASE_CONTEXT, R.string.yamaha_promote, promoteInfo.getPromote_redirect_url(), WebActivity.UrlType.GOODS_NEWS);
            });
            Glide.with(BASE_CONTEXT).load(promoteInfo.getPromote_image()).into(binding.img);
        }
    }
}
