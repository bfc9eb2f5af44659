/*
 * Hosts a general in-app browser whose start page is chosen by an integer type passed in the
 * launching intent. The static launch helpers put a title resource, the type and, optionally, a
 * status-bar flag or a page address into the intent. launchUnknown and launchUrl instead store the
 * address in private SharedPreferences, and getWebUrl reads it back for the private OTHERS type.
 * onCreate reads the extras in getData; setWebView then configures the WebView, records a
 * page-view event with the TreasureData library for some types, and loads the page. The toolbar
 * buttons and the back key move through the WebView's history, and the client callbacks keep the
 * back and next buttons enabled only when that history allows.
 */
package com.ixvovo.ymtrevsapp.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import androidx.annotation.StringRes;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.treasuredata.android.TreasureData;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebActivity extends BaseActivity {
    /**
     * Used on int parameters to mark that they take one of the type constants below. It declares
     * no members and restricts nothing at compile time.
     */
    public @interface Type {

    }

    /**
     * Type codes carried in the TYPE extra. getWebUrl maps most of them to an address; setWebView
     * handles BOTTOM_NEWS and QRCODE itself, using the address from the intent.
     */
    public static final int MY_COUPON = 1;
    public static final int NEWS = 2;
    public static final int EVENT = 3;
    public static final int COUPON = 4;
    public static final int APP_USER_MANUAL = 5;
    public static final int COMPONENTS_SEARCH = 6;
    public static final int OFFICIAL_WEBSITE = 7;
    public static final int NEW_MOTO = 8;
    public static final int MSRP = 9;
    public static final int RECALL = 10;
    public static final int ACCIDENT_SOP = 11;   //車禍SOP
    public static final int PROMOTIONS = 12;     //優惠活動
    public static final int NEW_CAR = 13;     //汽車資訊
    public static final int TRAVEL_GUIDE = 14;  //重機旅遊
    public static final int BOTTOM_NEWS = 15;
    public static final int QRCODE = 999;
    /**
     * Private, so only launchUnknown and launchUrl can open the screen in this mode, which loads
     * the address saved in preferences.
     */
    private static final int OTHERS = 100;


    /**
     * Intent extra keys. URL is used differently: it is the key inside the WEB_PREF preferences
     * file.
     */
    private static final String TYPE = "type";
    private static final String TITLE = "title";
    private static final String URL = "url";
    /**
     * Key of the extra holding a page address. getData reads it into newsUrl, and setWebView loads
     * that value only for BOTTOM_NEWS and QRCODE.
     */
    private static String NEWSURL = "newsurl";
    private static final String WEB_PREF = "web_pref";

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.webLoadingLayout)
    ProgressBar mWebLoadingLayout;
    @BindView(R.id.webBack)
    ImageView mWebBack;
    @BindView(R.id.webNext)
    ImageView mWebNext;

    @BindView(R.id.webStatusBarLayout)
    RelativeLayout webStatusBarLayout;
    @BindView(R.id.webLayout)
    RelativeLayout webLayout;

    /**
     * Title string resource from the intent; 0 when the extra is missing.
     */
    @StringRes
    private int mTitle;

    /**
     * Type code from the intent, 0 when missing. 0 matches no case, so getWebUrl returns its empty
     * default for it.
     */
    private int type;

    private String newsUrl;

    private static final String SHOW_STATUS_BAR = "show_status_bar";

    /**
     * Defaults to true. Only the four-argument launch can set it to false, which makes onCreate
     * hide the status bar layout.
     */
    private boolean showStatusBar = true;

    /**
     * Leaves the status-bar extra unset, so getData falls back to showing the status bar.
     */
    public static void launch(Activity activity, @StringRes int title, @Type int type) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, type);

        activity.startActivity(intent);
    }

    public static void launch(Activity activity, @StringRes int titleStr, @Type int type, boolean showStatusBar) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(TITLE, titleStr);
        intent.putExtra(TYPE, type);
        intent.putExtra(SHOW_STATUS_BAR, showStatusBar);

        activity.startActivity(intent);
    }

    /**
     * The parameter shadows the NEWSURL key constant, so the key is named through the class. The
     * title is fixed to the home-news string whatever the type.
     */
    public static void launch(Activity activity, String NEWSURL, @Type int type) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(TITLE, R.string.home_news);
        intent.putExtra(TYPE, type);
        intent.putExtra(WebActivity.NEWSURL, NEWSURL);

        activity.startActivity(intent);
    }


    /**
     * Same as the address-carrying launch but with the QR-result title; the caller passes the
     * scanned address.
     */
    public static void launchQrResult(Activity activity, String NEWSURL, @Type int type) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(TITLE, R.string.qrresult);
        intent.putExtra(TYPE, type);
        intent.putExtra(WebActivity.NEWSURL, NEWSURL);

        activity.startActivity(intent);
    }

    /**
     * The address goes to preferences rather than the intent. getWebUrl reads whatever was saved
     * last, so the screen shows the most recently saved address.
     */
    public static void launchUnknown(Activity activity, @StringRes int title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, OTHERS);
        saveWebURL(activity, url);

        activity.startActivity(intent);
    }

    /**
     * Behaves exactly like launchUnknown.
     */
    public static void launchUrl(Activity activity, @StringRes int title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, OTHERS);
        saveWebURL(activity, url);

        activity.startActivity(intent);
    }

    public static void saveWebURL(Context context, String url) {
        SharedPreferences pref = context.getSharedPreferences(WEB_PREF, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(URL, url);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started right after can already read the value.
        editor.apply();
    }

    public static String getWebURL(Context context) {
        SharedPreferences pref = context.getSharedPreferences(WEB_PREF, MODE_PRIVATE);
        // Returns the empty string when no address has ever been saved.
        return pref.getString(URL, "");
    }

    /**
     * Primary SSL error codes recorded by OnReceivedSslError.proceedSsl.
     */
    private List<Integer> sslList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData must run before setTitleRes and setWebView, because both read the fields it
        // fills.
        getData();
        setTitleRes(mTitle);

        if (!showStatusBar) webStatusBarLayout.setVisibility(View.GONE);

        setWebView();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and closes the screen only when there is no
        // earlier page.
        if (this.mWebView.canGoBack()) {
            this.mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Missing extras fall back to title 0, status bar shown, type 0 and a null address.
     */
    private void getData() {
        mTitle = getIntent().getIntExtra(TITLE, 0);
        showStatusBar = getIntent().getBooleanExtra(SHOW_STATUS_BAR, true);
        type = getIntent().getIntExtra(TYPE, 0);
        newsUrl = getIntent().getStringExtra(NEWSURL);
    }

    private void setWebView() {
        WebSettings settings = mWebView.getSettings();
        // JavaScript is on, but scripts may not open new windows. Zoom is off both as a gesture
        // and as on-screen controls.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);

        // setting WebView for linking page in site
        mWebView.setWebViewClient(new WebViewClient() {

            // Hides the spinner and enables back and next only when the history allows moving that
            // way. After setWebView disables the two buttons, this is the only place that enables
            // them again.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebLoadingLayout.setVisibility(View.GONE);
                if (mWebView.canGoBack()) {
                    mWebBack.setEnabled(true);
                } else {
                    mWebBack.setEnabled(false);
                }

                if (mWebView.canGoForward()) {
                    mWebNext.setEnabled(true);
                } else {
                    mWebNext.setEnabled(false);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The spinner is shown at the start of every navigation, including history moves
                // and reloads.
                mWebLoadingLayout.setVisibility(View.VISIBLE);
            }

            // http and https addresses stay inside this WebView. Any other scheme becomes an
            // intent: an intent: address is parsed as one, and anything else, for example a tel:
            // link, becomes a view intent on that address. Adding the browsable category and
            // clearing the component and selector means only apps that accept browsable links can
            // receive it, not a specific component named in the address. Returning true in every
            // branch stops the WebView from loading the address itself, even when no app takes it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    Intent intent = url.startsWith("intent:")
                            ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (URISyntaxException | ActivityNotFoundException e) {
                    // no app can handle this link
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
                // Every certificate error cancels that load without asking the user.
                handler.cancel();
            }
        });
        // Downloads are not saved here. The address is handed to whichever app views it, with the
        // browsable category just as for links.
        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);

                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        // Clears memory and disk cache before the first load, so each opening of the screen
        // fetches fresh content.
        mWebView.clearCache(true);
        // BOTTOM_NEWS and QRCODE load the address from the intent and send their own page-view
        // events. Every other type gets its address, and any event, from getWebUrl.
        if (type == BOTTOM_NEWS) {
            TD_AddEventCallBack callBack = new TD_AddEventCallBack();
            TD_UploadEventCallBack uploadCallBack = new TD_UploadEventCallBack();
            Map<String, Object> page = new HashMap<>();
            page.put("pageView", "WebActivity_Bottom_News");
            page.put("pageName", "首頁活動");
            page.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
            TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), page, callBack);
            TreasureData.sharedInstance().uploadEventsWithCallback(uploadCallBack);
            mWebView.loadUrl(newsUrl);
        } else if (type == QRCODE) {
            TD_AddEventCallBack callBack = new TD_AddEventCallBack();
            TD_UploadEventCallBack uploadCallBack = new TD_UploadEventCallBack();
            Map<String, Object> page = new HashMap<>();
            page.put("pageView", "WebActivity_QRCode");
            page.put("pageName", "活動消息");
            page.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
            TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), page, callBack);
            TreasureData.sharedInstance().uploadEventsWithCallback(uploadCallBack);
            // The token is posted only to the vendor portal, the one address ScanActivity sends
            // here; any other scanned address is loaded without it.
            if (newsUrl.startsWith("https://staging.vendor.example/portal") || newsUrl.startsWith("https://www.vendor.example/portal")) {
                // The body is a JSON object built by string concatenation. getBytes encodes it in
                // the platform default charset before postUrl sends it.
                String postData = "{\"access_token\": \"" + MemberHelper.getAccessToken(this) + "\"}";
                mWebView.postUrl(newsUrl, postData.getBytes());
            } else {
                mWebView.loadUrl(newsUrl);
            }
        } else {
            mWebView.loadUrl(getWebUrl(type));
        }

        // Both history buttons start disabled. loadUrl only starts the load, so onPageFinished
        // runs later and sets them from the real history.
        mWebBack.setEnabled(false);
        mWebNext.setEnabled(false);
    }

    /**
     * Maps a type code to its start address and records a page view for some types. NEWS, EVENT,
     * APP_USER_MANUAL, NEW_MOTO, ACCIDENT_SOP and TRAVEL_GUIDE add and upload the event.
     * COMPONENTS_SEARCH, OFFICIAL_WEBSITE, MSRP, PROMOTIONS and NEW_CAR fill the map without
     * sending it. MY_COUPON, COUPON and RECALL record nothing. A type without a case, such as 0,
     * returns the empty string.
     */
    private String getWebUrl(@Type int type) {
        String url = "";
        TD_AddEventCallBack callBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack uploadCallBack = new TD_UploadEventCallBack();
        Map<String, Object> page = new HashMap<>();
        switch (type) {
            case MY_COUPON:
                url = getString(R.string.my_coupon_url);
                // The access token is appended directly to the coupon address, so the resource
                // text must end exactly where the token belongs.
                url += MemberHelper.getAccessToken(activity);
                break;
            case NEWS:
                page.put("pageView", "WebActivity_News");
                page.put("pageName", "最新消息");
                page.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
                TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), page, callBack);
                TreasureData.sharedInstance().uploadEventsWithCallback(uploadCallBack);
                url = getString(R.string.news_url);
                break;
            case EVENT:
                page.put("pageView", "WebActivity_Event");
                page.put("pageName", "最新消息");
                page.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
                TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), page, callBack);
                TreasureData.sharedInstance().uploadEventsWithCallback(uploadCallBack);
                url = getString(R.string.event_url);
                break;
            case COUPON:
                url = getString(R.string.coupon_url);
                break;
            case APP_USER_MANUAL:
                page.put("pageView", "WebActivity_APP_User_Manual");
                page.put("pageName", "APP操作手冊");
                page.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
                TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), page, callBack);
                TreasureData.sharedInstance().uploadEventsWithCallback(uploadCallBack);
                // Uses the same embedded-viewer prefix as AppManualActivity, here with the single
                // combined manual address.
                url = "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.app_user_manual_url);
                break;
            case COMPONENTS_SEARCH:
                // COMPONENTS_SEARCH reuses the MSRP page-view name and label.
                page.put("pageView", "WebActivity_MSRP");
                page.put("pageName", "零件查詢");
                page.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
                url = getString(R.string.components_search_url);
                break;
            case OFFICIAL_WEBSITE:
                page.put("pageView", "WebActivity_OFFICIAL_website");
                page.put("pageName", "官方網站");
                page.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
                url = getString(R.string.official_website_url);
                break;
            case NEW_MOTO:
                page.put("pageView", "WebActivity_NewMoto");
                page.put("pageName", "新車資訊");
                page.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
                TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), page, callBack);
                TreasureData.sharedInstance().uploadEventsWithCallback(uploadCallBack);
                url = getString(R.string.new_moto_url);
                break;
            case MSRP:
                page.put("pageView", "WebActivity_MSRP");
                page.put("pageName", "零件查詢");
                page.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
                url = getString(R.string.msrp_url);
                break;
            case RECALL:
                url = getString(R.string.recall_url);
                break;
            case ACCIDENT_SOP:
                page.put("pageView", "WebActivity_Accident_sop");
                page.put("pageName", "車禍SOP");
                page.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
                TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), page, callBack);
                TreasureData.sharedInstance().uploadEventsWithCallback(uploadCallBack);
                url = getString(R.string.accident_sop_url);
                break;
            case PROMOTIONS:
                page.put("pageView", "WebActivity_Promotions");
                page.put("pageName", "優惠活動");
                page.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
                url = getString(R.string.promotions_url);
                break;
            case NEW_CAR:
                page.put("pageView", "WebActivity_new_car");
                page.put("pageName", "新車資訊");
                page.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
                url = getString(R.string.new_car_url);
                break;
            case TRAVEL_GUIDE:
                page.put("pageView", "WebActivity_TravelGuide");
                page.put("pageName", "重機旅遊");
                page.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
                TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), page, callBack);
                TreasureData.sharedInstance().uploadEventsWithCallback(uploadCallBack);
                url = getString(R.string.travel_guide_url);
                break;
            case OTHERS:
                // Reads the address saved by launchUnknown or launchUrl.
                url = getWebURL(activity);
                break;
            default:
                break;
        }
        return url;
    }

    /**
     * Closes the screen at once, skipping the page history that the back key walks.
     */
    @OnClick(R.id.btnBack)
    void btnBack() {
        finish();
    }

    @OnClick(R.id.webBack)
    void webBack() {
        // Checked again because the button's enabled state is refreshed only when a page finishes.
        if (this.mWebView.canGoBack()) {
            this.mWebView.goBack();
        }
    }

    @OnClick(R.id.webNext)
    void webNext() {
        if (this.mWebView.canGoForward()) {
            this.mWebView.goForward();
        }
    }

    @OnClick(R.id.webReload)
    void webReload() {
        this.mWebView.reload();
    }

    /**
     * Holds a pending SSL handler together with its error so a dialog button can settle it. Both
     * methods take the arguments of DialogInterface.OnClickListener, so they fit as button
     * callbacks by method reference.
     */
    private class OnReceivedSslError {
        private SslErrorHandler handler;
        private SslError error;

        private OnReceivedSslError(SslErrorHandler handler, SslError error) {
            this.handler = handler;
            this.error = error;
        }

        /**
         * Dismisses the dialog first, stores the error's primary code in sslList, then lets the
         * load continue despite the error.
         */
        private void proceedSsl(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            sslList.add(error.getPrimaryError());
            handler.proceed();
        }

        /**
         * Cancels the load and closes the whole screen instead of staying on a page that could not
         * load.
         */
        private void cancelSsl(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            handler.cancel();
            finish();
        }
    }
}
