/*
 * Connects MemberRegisterActivity's annotated fields to their views and its btnNext method to the
 * next button's clicks. The constructor looks up each view by id under the given root, failing if
 * one is missing or has the wrong type, and wraps the click in a debouncing listener. unbind
 * clears those fields and the listener. A second unbind throws, because the target reference is
 * nulled the first time.
 */
package com.ixvovo.ymtrevsapp.member;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class MemberRegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberRegisterActivity target;

  private View btnNextView;

  @UiThread
  public MemberRegisterActivity_ViewBinding(MemberRegisterActivity target) {
    // With no root given, the activity's window decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberRegisterActivity_ViewBinding(final MemberRegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivStep = Utils.findRequiredViewAsType(source, R.id.iv_step, "field 'ivStep'", ImageView.class);
    target.formView = Utils.findRequiredViewAsType(source, R.id.form_view, "field 'formView'", FormView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'btnNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnNext();
      }
    });
  }

  @Override
  public void unbind() {
    MemberRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStep = null;
    target.formView = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    super.unbind();
  }
}
