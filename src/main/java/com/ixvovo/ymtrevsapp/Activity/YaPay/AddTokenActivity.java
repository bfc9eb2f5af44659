/*
 * Shows a card token-adding web page. launchCTBT_AddToken packs a target URL and six request
 * strings into Intent extras. onCreate reads the URL, hides the browser buttons, and wires a modal
 * alert handler and the back button. setWebView then configures the WebView and posts the strings,
 * wrapped in one JSON document, as a URL-encoded form field to that URL. Page start and finish
 * toggle the progress bar, and certificate errors stop the load. postURL is a separate OkHttp path
 * that posts a JSON body and renders the returned HTML in the same WebView.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ActivityAddTokenBinding;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTokenActivity extends BaseActivity<ActivityAddTokenBinding> {

    /**
     * Holds the extra key used by launchCTBT_AddToken; onCreate reads the URL under that key into
     * mIntentURL.
     */
    private static String IntentURL = "intentURL";
    /**
     * Target of the form POST in setWebView; it is null when the activity is started without the
     * IntentURL extra.
     */
    private String mIntentURL;
    private static final String TITLE = "title";
    /*服務類型*/
    private static final String ServiceName = "ServiceName";
    private static final String Version = "Version";
    /*特約商店代號*/
    private static final String MerchantID = "MerchantID";
    /*交易時間*/
    private static final String RequestTime = "RequestTime";
    /*交易簽碼*/
    private static final String MAC = "MAC";
    /**
     * launchCTBT_AddToken writes extras under these constants, but setWebView reads them back with
     * matching string literals, so changing a constant's value alone breaks the pairing.
     */
    private static final String TXN = "TXN";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before setWebView runs, because that method posts to this URL straight
        // away.
        mIntentURL = getIntent().getStringExtra(IntentURL);

        //預設不顯示 瀏覽器按鈕
        binding.webShare.setVisibility(View.GONE);
        binding.webMore.setVisibility(View.GONE);
        binding.webBack.setVisibility(View.GONE);
        binding.webReload.setVisibility(View.GONE);
        binding.webNext.setVisibility(View.GONE);
        // Replaces the default alert with a dialog that cannot be cancelled; result.confirm() on
        // OK releases the page's script, which waits until the alert is answered, and returning
        // true marks the alert as handled here.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(mContext);
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm());
                b.setCancelable(false);
                b.create().show();
                return true;
            }
        });

        //觸發返回鍵動作
        binding.titleBar.btnBack.setOnClickListener(view -> {
            finish();
        });

        // Runs last because it both configures the WebView and starts the POST load using
        // mIntentURL.
        setWebView();
    }

    //設置webView
    private void setWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        // Scripts and DOM storage are switched on so the posted page can run its own JavaScript
        // and use web storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);;
        webSettings.getAllowContentAccess();
        // The client is set before postUrl so that onPageStarted and onPageFinished also fire for
        // this first load.
        binding.webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
                //加载开始时调用
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
                //加载完成时调用
                super.onPageFinished(view, url);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 憑證錯誤時不呼叫proceed，頁面不會載入
                handler.cancel();
            }
        });
        // 創建JSON請求數據
        try {
            // Builds
            // {"Request":{"Header":{ServiceName,Version,MerchantID,RequestTime},"Data":{MAC,TXN}}};
            // with Android's org.json, putting a null value (an extra that is absent) leaves that
            // key out.
            JSONObject jsonData = new JSONObject();
            JSONObject request = new JSONObject();

            JSONObject Header = new JSONObject();
            Header.put("ServiceName", getIntent().getStringExtra("ServiceName"));
            Header.put("Version", getIntent().getStringExtra("Version"));
            Header.put("MerchantID", getIntent().getStringExtra("MerchantID"));
            Header.put("RequestTime", getIntent().getStringExtra("RequestTime"));
            request.put("Header", Header);

            JSONObject Data = new JSONObject();
            Data.put("MAC", getIntent().getStringExtra("MAC"));
            Data.put("TXN", getIntent().getStringExtra("TXN"));
            request.put("Data", Data);

            jsonData.put("Request", request);

            // The whole JSON travels as one form field, so {"a":1} becomes
            // reqjsonpwd=%7B%22a%22%3A1%7D; the encoded text is plain ASCII, so getBytes() gives
            // the same bytes under any platform charset.
            String postData = "reqjsonpwd=" + URLEncoder.encode(jsonData.toString(), "UTF-8");

            // 使用POST方式加载页面并传递JSON数据
            binding.webView.postUrl(mIntentURL, postData.getBytes());

        } catch (JSONException | IOException e) {
            // On a JSON or encoding failure nothing is posted, and the WebView keeps whatever it
            // showed before.
            e.printStackTrace();
        }
    }

    /**
     * Sends html as an application/json POST body with a newly built OkHttp client. On a response,
     * the body is shown in the WebView with url as the base URL, so relative links and resources
     * resolve against it.
     */
    protected void postURL(String url,String html) {

        // 創建請求對象
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), html))
                .build();

        // 創建OkHttpClient
        OkHttpClient client = new OkHttpClient.Builder().build();

        // 發送請求
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 請求失敗時不處理
            }

            // OkHttp calls this on a background thread, so the WebView is only touched inside
            // webView.post, which runs on the UI thread.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 獲取伺服器返回的HTML內容
                String htmlString = response.body().string();

                // 在WebView中加載HTML內容
                binding.webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 使用loadDataWithBaseURL加載HTML內容
                        binding.webView.loadDataWithBaseURL(url, htmlString, "text/html", "utf-8", null);
                    }
                });
            }
        });
    }

    /**
     * Starts AddTokenActivity with the title as a string resource id, the URL under IntentURL, and
     * each request string under its matching key constant.
     */
    public static void launchCTBT_AddToken(Activity activity,
                                           String url,
                                           String servicename,
                                           String version,
                                           String MerchantId,
                                           String requestTime,
                                           String Mac,
                                           String txn
                                           )
    {
        Intent intent = new Intent(activity, AddTokenActivity.class);
        intent.putExtra("title", R.string.title_YaPayTokenAdd);
        intent.putExtra(IntentURL, url);
        intent.putExtra(ServiceName, servicename);
        intent.putExtra(Version, version);
        intent.putExtra(MerchantID, MerchantId);
        intent.putExtra(RequestTime, requestTime);
        intent.putExtra(MAC, Mac);
        intent.putExtra(TXN, txn);
        activity.startActivity(intent);
    }
}
