/*
 * Links MemberHomeActivity to its views: it finds form_view and stores it in the activity's
 * formView, and sends btn_back clicks to btnBack through a debouncing listener. unbind undoes both
 * and may run only once.
 */
package com.ixvovo.ymtrevsapp.member;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class MemberHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberHomeActivity target;

  private View btnBackView;

  @UiThread
  public MemberHomeActivity_ViewBinding(MemberHomeActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberHomeActivity_ViewBinding(final MemberHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.formView = Utils.findRequiredViewAsType(source, R.id.form_view, "field 'formView'", FormView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnBack();
      }
    });
  }

  @Override
  public void unbind() {
    MemberHomeActivity target = this.target;
    // A second unbind throws because target is already null; nulling it first marks the binding as
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formView = null;

    // Detaching the listener keeps later clicks from calling into the released activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    super.unbind();
  }
}
