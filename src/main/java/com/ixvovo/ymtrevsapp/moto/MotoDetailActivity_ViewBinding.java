/*
 * Connects MotoDetailActivity's form view, confirm button and btnConfirm handler to the layout,
 * and unbind clears all of them again.
 */
package com.ixvovo.ymtrevsapp.moto;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class MotoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MotoDetailActivity target;

  private View btnConfirmView;

  @UiThread
  public MotoDetailActivity_ViewBinding(MotoDetailActivity target) {
    // Binds against the activity's window decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotoDetailActivity_ViewBinding(final MotoDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups fail when an id is missing, so both views must exist in the layout.
    target.formView = Utils.findRequiredViewAsType(source, R.id.form_view, "field 'formView'", FormView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'btnConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    MotoDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formView = null;
    target.btnConfirm = null;

    // Removes the listener, so the button stops referring back to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
