/*
 * Connects MemberCertificateActivity's list field to the RecyclerView with id list, and sets it
 * back to null on unbind.
 */
package com.ixvovo.ymtrevsapp.member;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class MemberCertificateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberCertificateActivity target;

  @UiThread
  public MemberCertificateActivity_ViewBinding(MemberCertificateActivity target) {
    // Uses the window's decor view as the search root for the activity's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCertificateActivity_ViewBinding(MemberCertificateActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or is not a RecyclerView, so onCreate can use list without a
    // null check.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberCertificateActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    super.unbind();
  }
}
