/*
 * Assigns MotoHomeActivity's five annotated view fields from the layout, wires the settings and
 * add buttons to their click methods, and reverses all of this in unbind. findRequiredViewAsType
 * and findRequiredView throw when a view is absent or has the wrong type, so the layout must
 * contain every one of these ids. Clicks pass through DebouncingOnClickListener, which filters
 * rapid repeat taps before calling btnSetting or btnAdd.
 */
package com.ixvovo.ymtrevsapp.moto;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class MotoHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MotoHomeActivity target;

  /**
   * Kept so that unbind can clear the click listener set on the settings button.
   */
  private View view2131296334;

  /**
   * Kept so that unbind can clear the click listener set on the add button.
   */
  private View view2131296308;

  @UiThread
  public MotoHomeActivity_ViewBinding(MotoHomeActivity target) {
    // The one-argument form searches the window's decor view, which spans the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotoHomeActivity_ViewBinding(final MotoHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", FrameLayout.class);
    target.formView = Utils.findRequiredViewAsType(source, R.id.form_view, "field 'formView'", FormView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'btnSetting'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", ImageView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'btnAdd'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAdd();
      }
    });
  }

  @Override
  public void unbind() {
    MotoHomeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.formView = null;
    target.btnBack = null;
    target.btnSetting = null;
    target.btnAdd = null;

    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;

    super.unbind();
  }
}
