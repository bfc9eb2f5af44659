/*
 * Binds ChangeMobileActivity's cover image and form view by id, failing if either is missing from
 * the layout. unbind nulls both fields, and a second call throws.
 */
package com.ixvovo.ymtrevsapp.member;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class ChangeMobileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeMobileActivity target;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup checks the view's type against the field's class and reports the named field if
    // it does not match.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.formView = Utils.findRequiredViewAsType(source, R.id.form_view, "field 'formView'", FormView.class);
  }

  @Override
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // Refuses a second unbind because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.formView = null;

    super.unbind();
  }
}
