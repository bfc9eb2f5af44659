/*
 * Finds the five text views of one fuel record row under the row view and stores them on the
 * ViewHolder. unbind nulls them again.
 */
package com.ixvovo.ymtrevsapp.consumption;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.R;

public class FuelRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FuelRecordAdapter.ViewHolder target;

  @UiThread
  public FuelRecordAdapter$ViewHolder_ViewBinding(FuelRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or has a different view type there.
    target.tvfueltype = Utils.findRequiredViewAsType(source, R.id.tvfueltype, "field 'tvfueltype'", TextView.class);
    target.tvkm = Utils.findRequiredViewAsType(source, R.id.tvkm, "field 'tvkm'", TextView.class);
    target.tvfuelprice = Utils.findRequiredViewAsType(source, R.id.tvfuelprice, "field 'tvfuelprice'", TextView.class);
    target.tvfuelliter = Utils.findRequiredViewAsType(source, R.id.tvfuelliter, "field 'tvfuelliter'", TextView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelRecordAdapter.ViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvfueltype = null;
    target.tvkm = null;
    target.tvfuelprice = null;
    target.tvfuelliter = null;
    target.tvtitle = null;
  }
}
