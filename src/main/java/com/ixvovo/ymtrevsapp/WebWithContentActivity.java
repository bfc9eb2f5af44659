/*
 * Screen that shows an HTML string under a given title. launch packs both into the Intent extras;
 * onCreate reads them back, sets the title bar text and hands the HTML to Utility.setWebView, then
 * swaps in a new WebView client and sets a dark background. The inner class holds an SSL error
 * with its handler and asks the user whether to trust the certificate, recording accepted error
 * codes in sslList.
 */
package com.ixvovo.ymtrevsapp;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class WebWithContentActivity extends BaseActivity {

    /**
     * Intent extra keys shared by launch and getData.
     */
    private static final String TITLE = "title";
    private static final String CONTENT = "content";

    @BindView(R.id.web_view)
    WebView webView;

    private String title;
    private String content;
    /**
     * Primary SSL error codes the user chose to accept in showSslDialog.
     */
    private List<Integer> sslList = new ArrayList<>();

    /**
     * Either extra may be absent, which leaves that field null.
     */
    private void getData() {
        if (getIntent() != null) {
            title = getIntent().getStringExtra(TITLE);
            content = getIntent().getStringExtra(CONTENT);
        }
    }

    public static void launch(Context context, String title, String content) {
        Intent intent = new Intent(context, WebWithContentActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_with_content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getData();
        setTitleText(title);
        setView();
    }

    private void setView() {
        Utility.setWebView(activity, webView, content);

        // A WebView keeps only its latest client, so this one takes the place of the one set by
        // Utility.setWebView; SSL errors go to the default handling, which cancels the load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

        webView.getSettings();

        webView.setBackgroundColor(ContextCompat.getColor(activity, R.color.dark_background));
    }

    private class OnReceivedSslError {
        private SslErrorHandler handler;
        private SslError error;

        private OnReceivedSslError(SslErrorHandler handler, SslError error) {
            this.handler = handler;
            this.error = error;
        }

        /**
         * OK records the error's primary code and lets the load go on; cancel stops the load and
         * closes the activity.
         */
        void showSslDialog() {
            new AlertDialog.Builder(WebWithContentActivity.this)
                    .setTitle(R.string.app_name)
                    .setMessage("是否信任此憑證")
                    .setPositiveButton(R.string.g_ok, (dialog, which) -> {
                        dialog.dismiss();
                        getActivity().sslList.add(error.getPrimaryError());
                        handler.proceed();
                    })
                    .setNegativeButton(R.string.g_cancel, (dialog, which) -> {
                        dialog.dismiss();
                        handler.cancel();
                        getActivity().finish();
                    })
                    .create()
                    .show();
        }

        private WebWithContentActivity getActivity() {
            return WebWithContentActivity.this;
        }
    }

}
