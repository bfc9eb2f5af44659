/*
 * Butter Knife binding that finds the WebView by its id in the given root view, or in the window's
 * decor view, and assigns it to the activity's webView field. unbind clears that field and then
 * delegates to the base binding; a second call throws because the target is already cleared.
 */
package com.ixvovo.ymtrevsapp;

import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

public class WebWithContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebWithContentActivity target;

  @UiThread
  public WebWithContentActivity_ViewBinding(WebWithContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebWithContentActivity_ViewBinding(WebWithContentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebWithContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
