/*
 * Shows a web page in an in-app WebView whose address is chosen by a static UrlType that a launch
 * helper sets before the activity starts. onCreate logs an optional push-click analytics event,
 * reads the title and address extras, and then calls setWebView. setWebView configures the
 * WebView, picks a loading path (signed-in POST, PDF viewer, or an address from getWebUrl) and
 * wires the toolbar buttons. The static fields urlType, mPlate and IntentURL carry values from the
 * launch helpers to the running activity, so each launch overwrites what the previous one left.
 * Both the toolbar back button and the system back key close the screen instead of returning to
 * the multi-platform login page.
 */
package com.ixvovo.ymtrevsapp.Activity.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;

import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ActivityWebBinding;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity<ActivityWebBinding> {
    /**
     * Value sent as the doko parameter of the login POST, e.g. "TestRide"; only the signed-in site
     * branches in setWebView set it.
     */
    public String whichSite = "";
    /**
     * Multi-platform login address read from resources in onCreate. It is both the POST target and
     * the history entry that makes back navigation close the screen.
     */
    public String multiPlatFormLogin = "";
    /**
     * Static so the launch helpers can set it without an extra. It keeps the last value assigned
     * by any launch and must be set before onCreate reaches setWebView.
     */
    public static UrlType urlType;
    /**
     * Plate value set by launchPlate and used in the plate-based addresses of getWebUrl; it keeps
     * the value from the last launchPlate call.
     */
    public static String mPlate = "";
    /**
     * String resource id for the title bar; it is 0 when the extra is missing.
     */
    int mTitle;
    /**
     * Static address shared with getWebUrl and postURL. onCreate overwrites it from the intent, so
     * it is null when the launch put no address extra.
     */
    private static String IntentURL = "intentURL";
    // The extra's name; IntentURL takes the address read under it.
    private static final String INTENT_URL = "intentURL";
    /**
     * Address handed to performSafeSharing; it is set just before each share.
     */
    private static String safeShareUrl = "";
    /**
     * Last form body posted by loadUrlWithPostData, shaped as tokenid=<token>&doko=<site>.
     */
    private String postData;
    private static final String RequestTime = "RequestTime";
    private static final String MAC = "MAC";
    private static final String TXN = "TXN";
    private static final String ServiceName = "ServiceName";
    private static final String Version = "Version";
    private static final String MerchantID = "MerchantID";
    /**
     * Preferences file and key holding the address for the OTHERS type, written by launchUnknown
     * and read by getWebURL.
     */
    private static final String WEB_PREF = "web_pref";
    private static final String URL = "url";
    private static final String TITLE = "title";
    /**
     * Analytics client used for the push-click and redeem-points events.
     */
    QG qg;

    // 定义一个枚举用以区分跳转的页面
    public enum UrlType {
        /**
         * Each constant selects a loading path. QRCODE, the five signed-in site types and
         * BANNER_PDF are loaded directly in setWebView. All other types go through getWebUrl,
         * which returns an empty string for constants it has no case for.
         */
        MY_COUPON, NEWS, EVENT, COUPON, APP_USER_MANUAL, COMPONENTS_SEARCH, OFFICIAL_WEBSITE, NEW_MOTO, MSRP, RECALL,
        ACCIDENT_SOP, PROMOTIONS, NEW_CAR, TRAVEL_GUIDE, BANNER_NEWS, BANNER_IMAGE, BANNER_PDF, DAILY_CHECK, QRCODE, OTHERS ,RACING_NEWS, GOODS_NEWS, MISSION_NEWS, MISSION_IMAGE, POINT, SHOP, APP, INSTRUCTIONS, INSURANCE, MAINTENANCE_INFO, ROAD_ASSISTANT, que_chat, que_event, que_fans, que_fuel, que_garage, que_home, que_point, que_repair, que_reserve, que_service_store, que_service_store_com, que_ticket,MOTOR_CHECK, que_yapay, que_aras, tpms,TEST_RIDE,YA_SHOP,YAMAHA_CUP,YAMAHA_OFFICIAL_WEBSITE,SIGN_UP
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qg = QG.getInstance(mContext);
        String pushTitle = getIntent().getStringExtra("PushTitle");
        String pushMessage = getIntent().getStringExtra("PushMessage");
        // The event is logged only when both push extras are non-empty, so an ordinary launch
        // skips analytics.
        if(!TextUtils.isEmpty(pushTitle) && !TextUtils.isEmpty(pushMessage)) {
            try {
                JSONObject attributes = new JSONObject();
                // The user id is derived by hashing the access token.
                attributes.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                attributes.put("title",pushTitle);
                attributes.put("message",pushMessage);
                qg.logEvent("app_push_click", attributes);
            } catch (JSONException e) {
                Log.e("AppierError (app_push_click)", "Error logging event", e);
            }
        }

        // Read before setWebView runs, because it posts to this address and compares history
        // entries against it.
        multiPlatFormLogin = getString(R.string.multiPlatFormLogin_url);
        binding.webShare.setVisibility(View.GONE);
        binding.webMore.setVisibility(View.GONE);
        // Title and address must be read here, before setWebView, because its loading branches use
        // IntentURL.
        mTitle = getIntent().getIntExtra(TITLE, 0);
        IntentURL = getIntent().getStringExtra(INTENT_URL);
        binding.titleBar.tvTitle.setText(mTitle);
        // Page alert() calls become a native dialog. Confirming the JsResult on OK releases the
        // waiting page script, and the dialog is not cancelable, so OK is the only way to close
        // it.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm());
                builder.setCancelable(false);
                builder.create().show();
                // Returning true tells the WebView the alert is handled here, so it shows no
                // dialog of its own.
                return true;
            }
        });
        setWebView();
    }


    private void setWebView() {

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript and DOM storage are on for the loaded sites. Pages cannot open windows on
        // their own, and pinch zoom works without the on-screen zoom buttons.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Addresses containing facebook.com, and any scheme not starting with http (e.g.
                // tel: or a custom app scheme), are handed to another app; https passes the prefix
                // test and stays here.
                if (isFacebookUrl(url) || !url.startsWith("http")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("WebViewError", "No app can open " + url, e);
                    }
                    // If no app can handle the link, the click is only logged and is still
                    // consumed.
                    return true;
                }
                // Other http(s) links load in this same WebView, so they are added to its
                // back/forward history.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error aborts the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The spinner appears at each page start and is hidden again in onPageFinished.
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each button's enabled state and tint are kept in step: main colour when usable,
                // gray when not.
                runOnUiThread(() -> {
                    binding.progressBar.setVisibility(View.GONE);
                    //畫面loading完成後才有辦法知道 是否可以前後
                    if (binding.webView.canGoBack()) {
                        binding.webBack.setEnabled(true); // 确保启用
                        binding.webBack.setImageDrawable(Util.setDrawableColor(WebActivity.this, R.mipmap.browser_btn_icon_previous, ContextCompat.getColor(WebActivity.this, R.color.main_color)));
                    } else {
                        binding.webBack.setEnabled(false); // 确保禁用
                        binding.webBack.setImageDrawable(Util.setDrawableColor(WebActivity.this, R.mipmap.browser_btn_icon_previous, ContextCompat.getColor(WebActivity.this, R.color.common_gray)));
                    }

                    // 正常情况下的 webView.canGoForward() 判斷
                    if (binding.webView.canGoForward()) {
                        binding.webNext.setEnabled(true);
                        binding.webNext.setImageDrawable(Util.setDrawableColor(WebActivity.this, R.mipmap.browser_btn_icon_next, ContextCompat.getColor(WebActivity.this, R.color.main_color)));
                    } else {
                        binding.webNext.setEnabled(false);
                        binding.webNext.setImageDrawable(Util.setDrawableColor(WebActivity.this, R.mipmap.browser_btn_icon_next, ContextCompat.getColor(WebActivity.this, R.color.common_gray)));
                    }
                });
            }
        });
        // 下载监听
        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            // 调用系统处理下载操作
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The WebView does not fetch download links; their address is opened by whichever app
            // accepts a browsable VIEW intent.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });
        // The cache is cleared before the first load, so each screen fetches fresh content.
        binding.webView.clearCache(true);

        //判斷掃QRCode進來的
        if (urlType == UrlType.QRCODE) {
            // A QR scan posts the JSON body {"access_token": "<token>"} to the scanned address
            // instead of a plain GET.
            String postdata = "{\"access_token\": \"" + MemberHelper.getAccessToken(this) + "\"}";
            binding.webView.postUrl(IntentURL, postdata.getBytes());

        } else if (urlType == UrlType.TEST_RIDE) {
            // The five signed-in site types differ only in the doko value. For example, TEST_RIDE
            // posts tokenid=<token>&doko=TestRide to the multi-platform login address.
            whichSite = "TestRide";
            postData = "tokenid=" + MemberHelper.getAccessToken(this) + "&doko=" + whichSite;
            loadUrlWithPostData(multiPlatFormLogin, postData);
        } else if (urlType == UrlType.YA_SHOP) {
            whichSite = "YaShop";
            postData = "tokenid=" + MemberHelper.getAccessToken(this) + "&doko=" + whichSite;
            loadUrlWithPostData(multiPlatFormLogin, postData);

        } else if (urlType == UrlType.YAMAHA_CUP) {
            whichSite = "YamahaCUP";
            postData = "tokenid=" + MemberHelper.getAccessToken(this) + "&doko=" + whichSite;
            loadUrlWithPostData(multiPlatFormLogin, postData);

        }else if (urlType == UrlType.YAMAHA_OFFICIAL_WEBSITE) {
            whichSite = "FormalWeb";
            postData = "tokenid=" + MemberHelper.getAccessToken(this) + "&doko=" + whichSite;
            loadUrlWithPostData(multiPlatFormLogin, postData);
        } else if (urlType == UrlType.SIGN_UP) {
            whichSite = "SignUp";
            postData = "tokenid=" + MemberHelper.getAccessToken(this) + "&doko=" + whichSite;
            loadUrlWithPostData(multiPlatFormLogin, postData);
        } else if (urlType == UrlType.BANNER_PDF) {
            String pdfUrl = IntentURL;
            // Only https addresses whose host exactly matches one of these two entries are shown.
            // Any other address, or a missing one, falls back to the error PDF.
            List<String> allowList = Arrays.asList("app.vendor.example", "www.vendor.example");// 可信列表
            String safeUrl = "https://www.vendor.example/404.pdf"; // 不受信任时使用的错误页

            if (pdfUrl == null) {
                pdfUrl = "https://www.vendor.example/404.pdf"; // 默认值或错误页
            }
            if (isUriTrusted(pdfUrl, allowList)) {
                safeUrl = pdfUrl;
            } else {
                Log.e("WebViewError", "不受信任的 URL: " + pdfUrl);
            }
            // The PDF is shown through the gview embedding viewer. Uri.encode escapes the whole
            // address, including its own ? and & characters, so it stays inside the single url
            // parameter.
            String googleViewerUrl = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(safeUrl);
            binding.webView.loadUrl(googleViewerUrl);
        } else {
            // Every other type loads whatever getWebUrl returns; some of its cases also change
            // WebView settings while building the address.
            binding.webView.loadUrl(getWebUrl(urlType));
        }
        //因第一頁是不可以回上頁所以才會需要寫這個code
        binding.webBack.setEnabled(false);
        binding.webNext.setEnabled(false);
        // The gray tint matches the disabled state until onPageFinished recomputes both buttons.
        binding.webBack.setImageDrawable(Util.setDrawableColor(this, R.mipmap.browser_btn_icon_previous, ContextCompat.getColor(this, R.color.common_gray)));
        binding.webNext.setImageDrawable(Util.setDrawableColor(this, R.mipmap.browser_btn_icon_next, ContextCompat.getColor(this, R.color.common_gray)));
        binding.webBack.setOnClickListener(view -> {
            // 获取当前WebView的历史记录
            WebBackForwardList backForwardList = binding.webView.copyBackForwardList();
            // The previous entry is read before canGoBack is checked. The button is only enabled
            // by onPageFinished when history exists, so an earlier entry is expected whenever it
            // can be clicked.
            String previousUrl = backForwardList.getItemAtIndex(backForwardList.getCurrentIndex() - 1).getUrl();

            // 检查WebView是否还可以向后导航
            if (binding.webView.canGoBack()) {
                // 如果上一页是多平台登入页，按返回时直接关闭
                if (previousUrl.equals(multiPlatFormLogin)) {
                    // 直接关闭或退出该页面
                    finish();
                } else {
                    // 正常的WebView返回逻辑
                    binding.webView.goBack();
                }
            }
        });

        binding.webNext.setOnClickListener(view -> {
            if (binding.webView.canGoForward()) {
                binding.webView.goForward();
            }
        });

        binding.webReload.setOnClickListener(view -> binding.webView.reload());
        // Title-bar back closes the screen without walking the WebView history.
        binding.titleBar.btnBack.setOnClickListener(view -> {
            finish();
        });
        binding.webShare.setOnClickListener(view -> {
            // Sharing runs only when the type produces a non-empty address, and the share button
            // is hidden in onCreate. getWebUrl runs twice here; for SHOP, each call logs another
            // redeem-points event.
            if (!getWebUrl(urlType).equals("")) {
                safeShareUrl = getWebUrl(urlType);
                performSafeSharing();
            }
        });
        binding.webMore.setOnClickListener(this::openMenu);
    }

    private void performSafeSharing() {
        // Sends safeShareUrl as plain text through the system chooser, so the user picks the
        // target app each time.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // 直接使用原始链接
        sharingIntent.putExtra(Intent.EXTRA_TEXT, safeShareUrl);
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sharingIntent, "請選擇分享方式"));
    }

    /**
     * Records the body in postData, then posts it as UTF-8 form bytes; the response loads in the
     * WebView like any other navigation.
     */
    public void loadUrlWithPostData(String url, String postData) {
        this.postData = postData;

        // 直接執行POST請求
        binding.webView.postUrl(url, postData.getBytes(StandardCharsets.UTF_8));
    }

    private boolean isFacebookUrl(String url) {
        // Plain substring test, so an address counts when facebook.com appears anywhere in it,
        // including its query.
        return url.contains("facebook.com");
    }

    private void openMenu(View view) {
        Context wrapper = new ContextThemeWrapper(this, R.style.popupMenuStyle); // 自訂的style偏移修正
        PopupMenu popup = new PopupMenu(wrapper, view);
        popup.getMenu().add("複製");
        popup.getMenu().add("使用預設瀏覽器開啟");

        // Items are matched by their displayed titles, so these strings must stay identical to the
        // ones added above. The first item copies the getWebUrl address and the second opens it in
        // an external browser.
        popup.setOnMenuItemClickListener(item -> {
            //讀title判斷想做的事
            if (item.getTitle().toString().equals("複製")) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the address computed from urlType, not the page currently shown. After
                // in-page navigation it is still the starting address, and for types loaded only
                // in setWebView it is empty.
                ClipData clip = ClipData.newPlainText("url", getWebUrl(urlType));
                clipboard.setPrimaryClip(clip);
            } else if (item.getTitle().toString().equals("使用預設瀏覽器開啟")) {
                Util.openLink(this, getWebUrl(urlType));
            }
            return false;
        });

        popup.show();
    }

    @Override
    public void onBackPressed() {
        // System back follows the same rule as the toolbar button: if the entry before the current
        // one is the login page, the screen closes. With no earlier entry, it returns to
        // MainActivity.
        WebBackForwardList webBackForwardList = binding.webView.copyBackForwardList();
        int index = webBackForwardList.getCurrentIndex();
        if (webBackForwardList != null && index > 0) {
            // 获取上一个历史记录项的URL
            String url = webBackForwardList.getItemAtIndex(index - 1).getUrl();

            if (binding.webView.canGoBack()) {
                // 检查上一个页面是否为multiPlatFormLogin
                if (url.equals(multiPlatFormLogin)) {
                    // 如果是，则关闭当前页面
                    finish();
                } else {
                    // 否则，正常返回到上一个WebView页面
                    binding.webView.goBack();
                }
            } else {
                // 如果WebView无法再返回更多，则返回到MainActivity
                navigateToMainActivity();
            }
        } else {
            // 如果没有任何历史记录，也返回到MainActivity
            navigateToMainActivity();
        }
    }

    private void navigateToMainActivity() {
        Log.d("WebActivity", "No WebView history, navigating to MainActivity");
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity in this task to the
        // front and removes the activities above it, instead of stacking a new copy.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(mainIntent);
        finish(); // Finish this activity so that it's not in the back stack.
    }

    /**
     * Maps a type to its start address; a null type or a type without a case gives an empty
     * string. Several cases append the access token or the plate, e.g. MY_COUPON gives
     * my_coupon_url + token. Some cases change settings on the live WebView as a side effect, and
     * those changes stay for the rest of the screen.
     */
    private String getWebUrl(UrlType urlType) {
        if (urlType == null) {
            return "";
        }
        switch (urlType) {
            case OFFICIAL_WEBSITE:
                return getString(R.string.official_website_url);
            case NEW_MOTO:
                return getString(R.string.new_moto_url);
            case MSRP:
                return getString(R.string.msrp_url);
            case RECALL:
                return getString(R.string.recall_url);
            case ACCIDENT_SOP:
                return getString(R.string.accident_sop_url);
            case PROMOTIONS:
                return getString(R.string.promotions_url);
            case NEW_CAR:
                return getString(R.string.new_car_url);
            case TRAVEL_GUIDE:
                return getString(R.string.travel_guide_url);
            case MY_COUPON:
                return getString(R.string.my_coupon_url) + MemberHelper.getAccessToken(mContext);
            case APP_USER_MANUAL:
                // Document types are wrapped in the gview viewer address, with the target appended
                // as it is stored in resources.
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.app_user_manual_url);
            case COMPONENTS_SEARCH:
                return getString(R.string.member_part_url) + mPlate;
            case NEWS:
                return getString(R.string.news_url);
            case EVENT:
                return getString(R.string.event_url);
            // COUPON, APP and BANNER_NEWS reuse the address from the intent extra unchanged.
            case COUPON:
            case APP:
                return IntentURL;
            case BANNER_NEWS:
                return IntentURL;
            case RACING_NEWS:
            case GOODS_NEWS:
            case MISSION_NEWS:
                // Switches image loading on as a side effect before returning the intent address.
                binding.webView.getSettings().setLoadsImagesAutomatically(true);
                return IntentURL;
            case DAILY_CHECK:
                return getString(R.string.daily_check_url) + MemberHelper.getAccessToken(mContext);
            case BANNER_IMAGE:
            case MISSION_IMAGE:
                // Image banners are wrapped in a minimal HTML page as a data: URL. The image fills
                // the width with its height scaled automatically, and Uri.encode escapes the
                // markup for use in the URL.
                return "data:text/html;charset=utf-8," + Uri.encode("<html><body style='margin:0;padding:0;'><img src='" + IntentURL + "' style='width:100%; height:auto;'/></body></html>");
            case POINT:
                return getString(R.string.member_point_url) + MemberHelper.getAccessToken(mContext);
            case SHOP:
                try{
                    JSONObject attributes = new JSONObject();
                    attributes.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(mContext)));
                    // Logs a redeem-points event every time this case is evaluated. The shop
                    // address carries the S token, not the access token.
                    qg.logEvent("app_redeem_points_click", attributes);
                    Log.v("app_redeem_points_click", "event logged");
                }
                catch (JSONException e) {
                    Log.e("AppierError (app_redeem_points_click)", "Error logging event", e);
                }
                return getString(R.string.member_shop_url) + MemberHelper.getSToken(mContext);
            case OTHERS:
                // Returns the address stored by launchUnknown, or an empty string if none was ever
                // saved.
                return getWebURL(mContext);
            case INSTRUCTIONS: {
                // 启用 JavaScript
                WebSettings webSettings = binding.webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                webSettings.setDomStorageEnabled(true);

                // 设置 WebView 的缩放模式，避免 PDF 内容被缩放
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);
                binding.webView.requestFocus();
                // getString fills mPlate into the format placeholder of the user_manual_url
                // template.
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.user_manual_url, mPlate);
            }
            case INSURANCE:
                return "https://ecard.cali.org.tw/PPCP_QRY/";
            // Same settings as INSTRUCTIONS, but builds the address from the maintenance manual
            // template.
            case MAINTENANCE_INFO: {
                WebSettings webSettings = binding.webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                webSettings.setDomStorageEnabled(true);

                // 设置 WebView 的缩放模式，避免 PDF 内容被缩放
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);
                binding.webView.requestFocus();
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.maintenance_manual_url, mPlate);
            }
            case ROAD_ASSISTANT: {
                binding.webView.getSettings().setLoadsImagesAutomatically(true);
                binding.webView.requestFocus();
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.road_assistant_url);
            }
            // The que_ types and tpms open fixed documents from resources through the viewer.
            case que_chat:
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.que_chat);
            case que_event:
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.que_event);
            case que_fans:
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.que_fans);
            case que_fuel:
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.que_fuel);
            case que_garage:
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.que_garage);
            case que_home :
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.que_home);
            case que_point:
                return "https://docs.google.com/gview?embedded=true&url=" +getString(R.string.que_point);
            case que_repair:
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.que_repair);
            case que_reserve:
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.que_reserve);
            case que_service_store:
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.que_service_store);
            case que_service_store_com:
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.que_service_store_com);
            case que_ticket:
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.que_ticket);
            // Gives member_motor_check + plate + "&TokenID=" + token; the resource is expected to
            // end where the plate value begins.
            case MOTOR_CHECK:
                return getString(R.string.member_motor_check) + mPlate + "&TokenID=" + MemberHelper.getAccessToken(mContext);
            case que_yapay:
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.que_yapay);
            case que_aras:
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.que_aras);
            case tpms:
                return "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.tpms);
        }
        // Reached by types without a case, such as QRCODE or SIGN_UP, which setWebView loads
        // itself.
        return "";
    }

    /**
     * apply() writes to disk asynchronously, but getWebURL sees the new value in memory at once.
     */
    public static void saveWebURL(Context context, String url) {
        SharedPreferences pref = context.getSharedPreferences(WEB_PREF, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(URL, url);
        editor.apply();
    }

    public static String getWebURL(Context context) {
        SharedPreferences pref = context.getSharedPreferences(WEB_PREF, MODE_PRIVATE);
        return pref.getString(URL, "");
    }

    /**
     * startActivity only queues the launch, so assigning urlType right after it still takes effect
     * before the new activity's onCreate runs on the main thread.
     */
    public static void launch(Activity from, int title, UrlType type) {
        Intent intent = new Intent(from, WebActivity.class);
        intent.putExtra(TITLE, title);
        from.startActivity(intent);
        urlType = type;
    }
    /**
     * Returns the intent for the caller to start later. urlType is set immediately, so another
     * launch before that start replaces it.
     */
    public static Intent getLaunchIntent(Context context, int title, UrlType type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(TITLE, title);
        // 以 static 變數將 UrlType 傳給 WebActivity
        urlType = type;
        return intent;
    }

    /**
     * Stores the address in preferences rather than in the intent and selects OTHERS, so getWebUrl
     * reads it back through getWebURL.
     */
    public static void launchUnknown(Activity from, int title, String url) {
        Intent intent = new Intent(from, WebActivity.class);
        intent.putExtra(TITLE, title);
        saveWebURL(from, url);
        from.startActivity(intent);
        urlType = UrlType.OTHERS;
    }

    /**
     * Only this overload and launchScan put the address extra; IntentURL is null after the other
     * helpers.
     */
    public static void launch(Activity from, int title, String weburl, UrlType type) {
        Intent intent = new Intent(from, WebActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(INTENT_URL, weburl);
        from.startActivity(intent);
        urlType = type;
    }

    /**
     * mPlate stays in the static field for later plate-based types until the next launchPlate
     * call.
     */
    public static void launchPlate(Activity from, int title, UrlType type, String plate) {
        Intent intent = new Intent(from, WebActivity.class);
        intent.putExtra(TITLE, title);
        from.startActivity(intent);
        urlType = type;
        mPlate = plate;
    }

    /**
     * Scan results always take the QRCODE path, which posts the access token to the scanned
     * address.
     */
    public static void launchScan(Activity from, String url) {
        Intent intent = new Intent(from, WebActivity.class);
        intent.putExtra(TITLE, R.string.qrresult);
        intent.putExtra(INTENT_URL, url);
        from.startActivity(intent);
        urlType = UrlType.QRCODE;
    }

    /**
     * Posts requestBody as JSON to IntentURL on OkHttp's background thread and renders the
     * returned HTML; each call builds a new client.
     */
    protected void postURL(String requestBody) {

        Request request = new Request.Builder()
                .url(IntentURL)
                .post(RequestBody.create(MediaType.parse("application/json"), requestBody))
                .build();

        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // onResponse runs off the main thread, so the body is read here and the WebView
                // update is posted back to the view's thread.
                String htmlString = response.body().string();
                binding.webView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.webView.clearCache(true);
                        // Using IntentURL as the base URL lets relative links and resources in the
                        // returned HTML resolve against the original address.
                        binding.webView.loadDataWithBaseURL(IntentURL, htmlString, "text/html", "utf-8", null);
                    }
                });

            }
        });
    }

    public static boolean isUriTrusted(String url, List<String> allowList) throws NullPointerException {
        if (url == null) {
            throw new NullPointerException("Uri為null或不符合規範");
        }

        Uri parsedUri = Uri.parse(url);
        if (!"https".equals(parsedUri.getScheme())) {
            return false; // 只允许HTTPS协议。
        }

        String host = parsedUri.getHost();
        // Addresses without an authority part, such as https:foo, have a null host and are
        // rejected.
        if (host == null) {
            return false;
        }

        for (String trustedHost : allowList) {
            if (host.equalsIgnoreCase(trustedHost)) {
                return true;
            }
        }
        return false;
    }
}
