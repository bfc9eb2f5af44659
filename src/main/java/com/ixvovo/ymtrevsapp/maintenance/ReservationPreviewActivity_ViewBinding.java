/*
 * Binds ReservationPreviewActivity's form view and send button to its fields, and routes debounced
 * clicks on the button to target.btnSend(). unbind clears those fields and the click listener, and
 * a second call throws.
 */
package com.ixvovo.ymtrevsapp.maintenance;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class ReservationPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReservationPreviewActivity target;

  private View btnSendView;

  @UiThread
  public ReservationPreviewActivity_ViewBinding(ReservationPreviewActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationPreviewActivity_ViewBinding(ReservationPreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.formView = Utils.findRequiredViewAsType(source, R.id.form_view, "field 'formView'", FormView.class);
    View view;
    // Throws if the layout has no btn_send; the description text names the field and method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'btnSend'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    // Kept so that unbind can remove the click listener from the same view.
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSend();
      }
    });
  }

  @Override
  public void unbind() {
    ReservationPreviewActivity target = this.target;
    // Guards against a second unbind by failing instead of clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formView = null;
    target.btnSend = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;

    super.unbind();
  }
}
