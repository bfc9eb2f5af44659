/*
 * Shows three user-manual documents in one WebView and switches between them with three tab
 * labels. onCreate records a page-view event with the TreasureData library, sets up the WebView,
 * labels the tabs and opens the first document. onViewClicked is wired to all three tabs; it moves
 * the selected state and loads the matching document. Each document address comes from a string
 * resource and is appended to a fixed embedded-viewer prefix, so the WebView renders the document
 * through that viewer instead of fetching the file itself.
 */
package com.ixvovo.ymtrevsapp.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.treasuredata.android.TreasureData;
import com.ixvovo.ymtrevsapp.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.util.HashMap;
import java.util.Map;

public class AppManualActivity extends BaseActivity {

    /**
     * Starts the screen with no extras, because everything it shows comes from resources.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, AppManualActivity.class));

    }

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.left_tab)
    TextView leftTab;
    @BindView(R.id.mid_tab)
    TextView midTab;
    @BindView(R.id.right_tab)
    TextView rightTab;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_app_manual;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set title
        setTitleText("APP操作手冊");

        // TD tracker
        TD_AddEventCallBack callBack = new TD_AddEventCallBack();
        // addEventWithCallback queues the page-view map in the default table, and
        // uploadEventsWithCallback then sends the queue, so the event goes out as the screen
        // opens. MemberID is whatever MemberHelper.hashedUserId returns for the stored access
        // token.
        TD_UploadEventCallBack uploadCallBack = new TD_UploadEventCallBack();
        Map<String, Object> page = new HashMap<>();
        page.put("pageView", "WebActivity_APP_User_Manual");
        page.put("pageName","APP操作手冊");
        page.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), page, callBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(uploadCallBack);

        // set WebView
        webView.getSettings().setJavaScriptEnabled(true);

        // setting WebView for linking page in site
        webView.setWebViewClient(new WebViewClient() {

            // Every link clicked inside the manual is loaded into this same WebView instead of
            // being passed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        leftTab.setText(R.string.manual_member);
        midTab.setText(R.string.manual_brand);
        rightTab.setText(R.string.manual_more);

        // default
        leftTab.setSelected(true);
        // Matches the left tab's selected state set just above, so the first display is the same
        // as tapping the left tab, except that the cache is not cleared here.
        String url = "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.app_user_manual_member_url);
        webView.loadUrl(url);
    }

    /**
     * After each click exactly one tab is selected and the WebView shows that tab's document.
     */
    @OnClick({R.id.left_tab, R.id.mid_tab, R.id.right_tab})
    public void onViewClicked(View view) {
        String url = null;
        switch (view.getId()) {
            case R.id.left_tab:
                leftTab.setSelected(true);
                midTab.setSelected(false);
                rightTab.setSelected(false);
                url = "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.app_user_manual_member_url);
                break;
            case R.id.mid_tab:
                leftTab.setSelected(false);
                midTab.setSelected(true);
                rightTab.setSelected(false);
                url = "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.app_user_manual_brand_url);
                break;
            case R.id.right_tab:
                leftTab.setSelected(false);
                midTab.setSelected(false);
                rightTab.setSelected(true);
                url = "https://docs.google.com/gview?embedded=true&url=" + getString(R.string.app_user_manual_more_url);
                break;
            default:
                // Any other id returns before loading, so loadUrl never receives the null initial
                // url.
                return;
        }
        // Passing true also removes cached disk files, so each tab switch fetches the document
        // again instead of showing a stored copy.
        webView.clearCache(true);
        // WebView open the URL of current webapge
        webView.loadUrl(url);
    }
}
