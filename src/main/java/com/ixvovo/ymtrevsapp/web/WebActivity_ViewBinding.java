/*
 * Binds a WebActivity's views and click handlers by resource id under a root view, and releases
 * them again in unbind. The constructor finds each required view, writes the typed references into
 * the activity's fields, and installs debounced click listeners that forward to the activity's
 * webBack, webNext, webReload and btnBack methods. Views that carry a listener are also kept in
 * this binding's own fields so unbind can detach those listeners. unbind may run only once per
 * binding; the target is nulled on the first call.
 */
package com.ixvovo.ymtrevsapp.web;

import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebActivity target;

  private View webBackView;

  private View webNextView;

  private View webReloadView;

  private View btnBackView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set; a
    // required id that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    // The base binding resolves its own views first, on the same root.
    super(target, source);

    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.webBack, "field 'mWebBack' and method 'webBack'");
    target.mWebBack = Utils.castView(view, R.id.webBack, "field 'mWebBack'", ImageView.class);
    // Kept so unbind can remove this view's listener after the activity field is cleared.
    webBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is reset,
    // so a quick double tap calls webBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.webBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.webNext, "field 'mWebNext' and method 'webNext'");
    target.mWebNext = Utils.castView(view, R.id.webNext, "field 'mWebNext'", ImageView.class);
    webNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.webNext();
      }
    });
    target.mWebLoadingLayout = Utils.findRequiredViewAsType(source, R.id.webLoadingLayout, "field 'mWebLoadingLayout'", ProgressBar.class);
    target.webStatusBarLayout = Utils.findRequiredViewAsType(source, R.id.webStatusBarLayout, "field 'webStatusBarLayout'", RelativeLayout.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.webLayout, "field 'webLayout'", RelativeLayout.class);
    // Only a click handler is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.webReload, "method 'webReload'");
    webReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.webReload();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnBack();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mWebBack = null;
    target.mWebNext = null;
    target.mWebLoadingLayout = null;
    target.webStatusBarLayout = null;
    target.webLayout = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
    webBackView.setOnClickListener(null);
    webBackView = null;
    webNextView.setOnClickListener(null);
    webNextView = null;
    webReloadView.setOnClickListener(null);
    webReloadView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
