/*
 * Binds the eight view fields of a StoreListAdapter.ViewHolder to children of a row view by
 * resource id, and releases them again. The constructor looks each child up in the given source
 * view and assigns it straight into the holder's fields. unbind nulls those same fields and may
 * run only once per binding.
 */
package com.ixvovo.ymtrevsapp.store;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.R;

public class StoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreListAdapter.ViewHolder target;

  @UiThread
  public StoreListAdapter$ViewHolder_ViewBinding(StoreListAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception if the id is absent from the
    // row layout or has another view type. The quoted text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'rootView'", ConstraintLayout.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.storeFeatureImage, "field 'thumbnail'", ImageView.class);
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txvStoreTitle, "field 'txvName'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txvStoreSubTitle, "field 'txvAddress'", TextView.class);
    target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txvStorePhone, "field 'txvPhone'", TextView.class);
    target.txvDistance = Utils.findRequiredViewAsType(source, R.id.txvStoreDistance, "field 'txvDistance'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'radioButton'", RadioButton.class);
    target.img_fav = Utils.findRequiredViewAsType(source, R.id.img_fav, "field 'img_fav'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListAdapter.ViewHolder target = this.target;
    // Clearing the target before nulling the fields means a second unbind finds null here and
    // throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.thumbnail = null;
    target.txvName = null;
    target.txvAddress = null;
    target.txvPhone = null;
    target.txvDistance = null;
    target.radioButton = null;
    target.img_fav = null;
  }
}
