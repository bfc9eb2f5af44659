/*
 * Connects BaseActivity's three optional views to a layout and later disconnects them. The
 * one-argument constructor binds against the window's decor view. Any of the views may be missing.
 * The back button gets a debounced click handler that calls btnBack, but only when that view
 * exists. unbind nulls the fields and removes the handler, and a second call throws.
 */
package com.ixvovo.ymtrevsapp;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Holds the back button only when a listener was attached to it, so unbind knows what to detach.
   */
  private View view2131296309;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = source.findViewById(R.id.btn_back);
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // When the layout has no back button, no listener is set and view2131296309 stays null.
    if (view != null) {
      view2131296309 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnBack();
        }
      });
    }
    target.btnRight = Utils.findOptionalViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // unbind clears target, so this check makes a repeated unbind fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnBack = null;
    target.btnRight = null;

    if (view2131296309 != null) {
      view2131296309.setOnClickListener(null);
      view2131296309 = null;
    }
  }
}
