/*
 * Looks up the required form view, stores it on the activity, and nulls it on unbind, while the
 * base binding handles its own views.
 */
package com.ixvovo.ymtrevsapp;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ixvovo.wmaformview.FormView;

public class YamahaInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YamahaInformationActivity target;

  @UiThread
  public YamahaInformationActivity_ViewBinding(YamahaInformationActivity target) {
    // Without an explicit source view, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YamahaInformationActivity_ViewBinding(YamahaInformationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.formView = Utils.findRequiredViewAsType(source, R.id.form_view, "field 'formView'", FormView.class);
  }

  @Override
  public void unbind() {
    YamahaInformationActivity target = this.target;
    // The target is set to null below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formView = null;

    super.unbind();
  }
}
