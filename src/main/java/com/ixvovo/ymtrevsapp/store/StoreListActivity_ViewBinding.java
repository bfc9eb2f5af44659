/*
 * Connects StoreListActivity's fields to the views of its layout, and routes their clicks to the
 * activity's handler methods. These views are the list with its empty state, a selected-store
 * card, a brand-select button, four filter tabs, a search bar and a map bottom sheet. The four
 * filters share one handler, onViewClicked, which receives the clicked view so it can tell the
 * filters apart by id. Six clickable views are kept so that unbind can detach their listeners
 * before it nulls every field. Binding must follow layout inflation, and unbind may run only once.
 */
package com.ixvovo.ymtrevsapp.store;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovo.ymtrevsapp.BaseActivity_ViewBinding;
import com.ixvovo.ymtrevsapp.R;

public class StoreListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeat call.
   */
  private StoreListActivity target;

  /**
   * One field per clickable view, each used only by unbind to remove its listener.
   */
  private View storeInfoContainerView;

  private View btnSelectView;

  private View filter1View;

  private View filter2View;

  private View filter3View;

  private View filter4View;

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if its id is not in the layout, and the quoted field name
    // appears in the error message.
    target.mEmptyListView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyListView'", RelativeLayout.class);
    target.mStoreListView = Utils.findRequiredViewAsType(source, R.id.service_list, "field 'mStoreListView'", RecyclerView.class);
    // The store info card is both a field and a click target, so the same view is cast for the
    // field and given the storeInfoClick listener.
    view = Utils.findRequiredView(source, R.id.store_info_container, "field 'mServiceInfoContainer' and method 'storeInfoClick'");
    target.mServiceInfoContainer = Utils.castView(view, R.id.store_info_container, "field 'mServiceInfoContainer'", ConstraintLayout.class);
    storeInfoContainerView = view;
    // The debounced listener drops a rapid second tap before it reaches storeInfoClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeInfoClick();
      }
    });
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.txvStoreTitle, "field 'mStoreName'", TextView.class);
    target.img_fav = Utils.findRequiredViewAsType(source, R.id.img_fav, "field 'img_fav'", ImageView.class);
    target.mStoreAddress = Utils.findRequiredViewAsType(source, R.id.txvStoreSubTitle, "field 'mStoreAddress'", TextView.class);
    target.mStorePhone = Utils.findRequiredViewAsType(source, R.id.txvStorePhone, "field 'mStorePhone'", TextView.class);
    target.mServiceDistance = Utils.findRequiredViewAsType(source, R.id.txvStoreDistance, "field 'mServiceDistance'", TextView.class);
    target.mStoreThumbnail = Utils.findRequiredViewAsType(source, R.id.storeFeatureImage, "field 'mStoreThumbnail'", ImageView.class);
    target.mSelectBrandCount = Utils.findRequiredViewAsType(source, R.id.selectBrandCount, "field 'mSelectBrandCount'", TextView.class);
    // btn_select is handled the same way as the card: the looked-up view is stored as a field and
    // also sends its clicks to btnSelect.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'btnSelect'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSelect();
      }
    });
    target.bottomsheet_map = Utils.findRequiredViewAsType(source, R.id.bottomsheet_map, "field 'bottomsheet_map'", LinearLayout.class);
    // Unlike the other handlers, onViewClicked is passed the clicked view p0, which lets one
    // method serve all four filters.
    view = Utils.findRequiredView(source, R.id.filter1, "field 'filter1' and method 'onViewClicked'");
    target.filter1 = Utils.castView(view, R.id.filter1, "field 'filter1'", TextView.class);
    filter1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as filter1; only the id and the field differ.
    view = Utils.findRequiredView(source, R.id.filter2, "field 'filter2' and method 'onViewClicked'");
    target.filter2 = Utils.castView(view, R.id.filter2, "field 'filter2'", TextView.class);
    filter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter3, "field 'filter3' and method 'onViewClicked'");
    target.filter3 = Utils.castView(view, R.id.filter3, "field 'filter3'", TextView.class);
    filter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // filter4 is the last of the four views that share onViewClicked.
    view = Utils.findRequiredView(source, R.id.filter4, "field 'filter4' and method 'onViewClicked'");
    target.filter4 = Utils.castView(view, R.id.filter4, "field 'filter4'", TextView.class);
    filter4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search-bar views are bound as fields only, and this class attaches no listener to them.
    target.btn_searchcancel = Utils.findRequiredViewAsType(source, R.id.btn_searchcancel, "field 'btn_searchcancel'", TextView.class);
    target.etsearch = Utils.findRequiredViewAsType(source, R.id.etsearch, "field 'etsearch'", EditText.class);
    target.tvsearchtitle = Utils.findRequiredViewAsType(source, R.id.tvsearchtitle, "field 'tvsearchtitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvclose = Utils.findRequiredViewAsType(source, R.id.tvclose, "field 'tvclose'", TextView.class);
    target.tvsearchback = Utils.findRequiredViewAsType(source, R.id.tvsearchback, "field 'tvsearchback'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreListActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no references to views
    // after unbind.
    target.mEmptyListView = null;
    target.mStoreListView = null;
    target.mServiceInfoContainer = null;
    target.mStoreName = null;
    target.img_fav = null;
    target.mStoreAddress = null;
    target.mStorePhone = null;
    target.mServiceDistance = null;
    target.mStoreThumbnail = null;
    target.mSelectBrandCount = null;
    target.btnSelect = null;
    target.bottomsheet_map = null;
    target.filter1 = null;
    target.filter2 = null;
    target.filter3 = null;
    target.filter4 = null;
    target.btn_searchcancel = null;
    target.etsearch = null;
    target.tvsearchtitle = null;
    target.tv1 = null;
    target.tvclose = null;
    target.tvsearchback = null;

    // Each stored clickable view loses its listener, which releases that listener's captured
    // reference to target.
    storeInfoContainerView.setOnClickListener(null);
    storeInfoContainerView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    filter1View.setOnClickListener(null);
    filter1View = null;
    filter2View.setOnClickListener(null);
    filter2View = null;
    filter3View.setOnClickListener(null);
    filter3View = null;
    filter4View.setOnClickListener(null);
    filter4View = null;

    // The base binding is released last, the reverse of the constructor, which calls super first.
    super.unbind();
  }
}
