/*
 * Binds the placeholder view of a BaseAdapter.EmptyViewHolder by id, and clears it on unbind; a
 * second unbind throws because the stored target has been set to null.
 */
package com.ixvovo.ymtrevsapp.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.R;

public class BaseAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private BaseAdapter.EmptyViewHolder target;

  @UiThread
  public BaseAdapter$EmptyViewHolder_ViewBinding(BaseAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
