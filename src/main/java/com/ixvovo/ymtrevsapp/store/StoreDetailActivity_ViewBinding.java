/*
 * Connects StoreDetailActivity's fields and click handlers to the views of its layout, and
 * disconnects them again. The constructor looks up each required view under a root view, assigns
 * it to the target's field, and attaches debounced listeners that call tabReservation,
 * tabCallClick or tabRouteClick. It keeps the clickable views so that unbind can remove their
 * listeners. Construction must come after the layout is set, and unbind may run only once.
 */
package com.ixvovo.ymtrevsapp.store;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class StoreDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private StoreDetailActivity target;

  /**
   * Clickable views are kept so that unbind can detach their listeners, since the listeners
   * capture target.
   */
  private View tabReservationView;

  private View tabCallView;

  private View tabRouteView;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type. The quoted
    // description names the field in that error.
    target.featureImage = Utils.findRequiredViewAsType(source, R.id.featureImage, "field 'featureImage'", ImageView.class);
    target.mStoreTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mStoreTitle'", TextView.class);
    target.mStoreCategory = Utils.findRequiredViewAsType(source, R.id.store_category, "field 'mStoreCategory'", TextView.class);
    target.mTitlePhone = Utils.findRequiredViewAsType(source, R.id.subTitlePhone, "field 'mTitlePhone'", TextView.class);
    target.mTitleAddress = Utils.findRequiredViewAsType(source, R.id.subTitleAddress, "field 'mTitleAddress'", TextView.class);
    target.mOpenHour = Utils.findRequiredViewAsType(source, R.id.open_hour, "field 'mOpenHour'", TextView.class);
    // tab_reservation is both a bound field and a click target, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tab_reservation, "field 'tab_reservation' and method 'tabReservation'");
    target.tab_reservation = Utils.castView(view, R.id.tab_reservation, "field 'tab_reservation'", Button.class);
    tabReservationView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself,
    // which guards against launching twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabReservation();
      }
    });
    target.imgCs = Utils.findRequiredViewAsType(source, R.id.img_cs, "field 'imgCs'", ImageView.class);
    target.imgYgsp = Utils.findRequiredViewAsType(source, R.id.img_ygsp, "field 'imgYgsp'", ImageView.class);
    target.imgYpa = Utils.findRequiredViewAsType(source, R.id.img_ypa, "field 'imgYpa'", ImageView.class);
    target.imgYta = Utils.findRequiredViewAsType(source, R.id.img_yta, "field 'imgYta'", ImageView.class);
    // tab_call and tab_route have click handlers only, with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.tab_call, "method 'tabCallClick'");
    tabCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabCallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_route, "method 'tabRouteClick'");
    tabRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabRouteClick();
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featureImage = null;
    target.mStoreTitle = null;
    target.mStoreCategory = null;
    target.mTitlePhone = null;
    target.mTitleAddress = null;
    target.mOpenHour = null;
    target.tab_reservation = null;
    target.imgCs = null;
    target.imgYgsp = null;
    target.imgYpa = null;
    target.imgYta = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer holds the activity.
    tabReservationView.setOnClickListener(null);
    tabReservationView = null;
    tabCallView.setOnClickListener(null);
    tabCallView = null;
    tabRouteView.setOnClickListener(null);
    tabRouteView = null;

    // The parent's bindings are released last, mirroring the constructor, which binds them first.
    super.unbind();
  }
}
