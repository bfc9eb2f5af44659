/*
 * Binds the activity's cover and formView fields to the views with ids cover and form_view under a
 * root view, and sets both to null again on unbind.
 */
package com.ixvovo.ymtrevsapp.member;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class PhoneVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneVerificationActivity target;

  @UiThread
  public PhoneVerificationActivity_ViewBinding(PhoneVerificationActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; a missing
    // required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerificationActivity_ViewBinding(PhoneVerificationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.formView = Utils.findRequiredViewAsType(source, R.id.form_view, "field 'formView'", FormView.class);
  }

  @Override
  public void unbind() {
    PhoneVerificationActivity target = this.target;
    // unbind may run once; after it clears target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.formView = null;

    super.unbind();
  }
}
