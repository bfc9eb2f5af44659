/*
 * Looks up the five views of a certificate list row by their ids and stores them in the fields of
 * a MemberCertificateAdapter.ViewHolder, then clears those fields again on unbind. ButterKnife's
 * required lookups fail at construction if the layout lacks a view or it has another type.
 */
package com.ixvovo.ymtrevsapp.member;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.R;

public class MemberCertificateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberCertificateAdapter.ViewHolder target;

  @UiThread
  public MemberCertificateAdapter$ViewHolder_ViewBinding(MemberCertificateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvnumber = Utils.findRequiredViewAsType(source, R.id.tvnumber, "field 'tvnumber'", TextView.class);
    target.tvcertificatename = Utils.findRequiredViewAsType(source, R.id.tvcertificatename, "field 'tvcertificatename'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvmessage = Utils.findRequiredViewAsType(source, R.id.tvmessage, "field 'tvmessage'", TextView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCertificateAdapter.ViewHolder target = this.target;
    // Unbinding works once: the first call clears target, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvnumber = null;
    target.tvcertificatename = null;
    target.icon = null;
    target.tvmessage = null;
    target.tvtime = null;
  }
}
