/*
 * Binds CouponDetailActivity's annotated view fields to views in its layout. It also wires the
 * store_layout area to navigationToApplicableStores through a debouncing click listener. The
 * one-argument constructor searches the activity window's decor view. unbind clears every bound
 * field and the click listener, so the binding no longer points into the activity, and it throws
 * if called a second time. Views declared in the base class are bound and unbound through the
 * super calls.
 */
package com.ixvovo.ymtrevsapp.coupon;

import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class CouponDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View storeLayoutView;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    // Binds the base class's views before this class's own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted
    // description names the field in that error.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contents = Utils.findRequiredViewAsType(source, R.id.contents, "field 'contents'", LinearLayout.class);
    target.storeNames = Utils.findRequiredViewAsType(source, R.id.store_names, "field 'storeNames'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.btnLink = Utils.findRequiredViewAsType(source, R.id.btn_link, "field 'btnLink'", Button.class);
    target.btnUse = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'btnUse'", Button.class);
    target.btnCantUse = Utils.findRequiredViewAsType(source, R.id.btn_cant_use, "field 'btnCantUse'", Button.class);

    storeLayoutView = Utils.findRequiredView(source, R.id.store_layout, "method 'navigationToApplicableStores'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not open
    // the store list twice.
    storeLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.navigationToApplicableStores();
      }
    });
  }

  @Override
  public void unbind() {
    CouponDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.title = null;
    target.contents = null;
    target.storeNames = null;
    target.webView = null;
    target.btnLink = null;
    target.btnUse = null;
    target.btnCantUse = null;

    storeLayoutView.setOnClickListener(null);
    storeLayoutView = null;

    super.unbind();
  }
}
