/*
 * Connects ForgetPasswordActivity's cover and formView fields to their views by id, and clears
 * them again on unbind.
 */
package com.ixvovo.ymtrevsapp.member;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class ForgetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is absent or the view has another type, so a layout change that drops
    // these ids fails at bind time.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.formView = Utils.findRequiredViewAsType(source, R.id.form_view, "field 'formView'", FormView.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Calling unbind twice throws. Nulling target before clearing the fields is what arms this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.formView = null;

    super.unbind();
  }
}
