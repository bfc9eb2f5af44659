/*
 * Binds the store detail screen's layout to typed fields under a ConstraintLayout root. The
 * inflate methods build the tree and pass it to bind. bind looks up twenty-one required views in a
 * fixed order and either builds the holder or throws, naming the first id it could not find.
 * Callers then use the public fields for the image, map, text rows, action views and tab list.
 * Nothing here sets content, listeners or adapters.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvovo.ymtrevsapp.R;

public final class ActivityStoreDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as a TextView although named like a button. The lookup's result is cast to the
   * field's type on assignment, so the layout element must be a TextView or a subclass, or a
   * ClassCastException is thrown instead of the missing-view exception.
   */
  @NonNull
  public final TextView btnMessage;

  @NonNull
  public final ImageView btnPosition;

  @NonNull
  public final TextView btnReserve;

  @NonNull
  public final ImageView btnTips;

  @NonNull
  public final RecyclerView filterTabs;

  @NonNull
  public final ImageView imgFav;

  /**
   * Only the reference is held; nothing in this binding forwards lifecycle calls to the MapView,
   * so the owner of the binding has to do that.
   */
  @NonNull
  public final MapView mapView;

  /**
   * RoundedImageView comes from an external library and is looked up like any other view, so the
   * element must be of that class.
   */
  @NonNull
  public final RoundedImageView storeImg;

  @NonNull
  public final ConstraintLayout storeView;

  @NonNull
  public final TextView tvRepairItem;

  @NonNull
  public final TextView tvSaleItem;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreCategory;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePhone;

  @NonNull
  public final TextView tvWorkHours;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ActivityStoreDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnMessage, @NonNull ImageView btnPosition, @NonNull TextView btnReserve,
      @NonNull ImageView btnTips, @NonNull RecyclerView filterTabs, @NonNull ImageView imgFav,
      @NonNull MapView mapView, @NonNull RoundedImageView storeImg,
      @NonNull ConstraintLayout storeView, @NonNull TextView tvRepairItem,
      @NonNull TextView tvSaleItem, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreCategory, @NonNull TextView tvStoreName,
      @NonNull TextView tvStorePhone, @NonNull TextView tvWorkHours, @NonNull View view,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    // Fields are assigned once here and never change, so each field keeps pointing at the same
    // view for the life of the binding.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMessage = btnMessage;
    this.btnPosition = btnPosition;
    this.btnReserve = btnReserve;
    this.btnTips = btnTips;
    this.filterTabs = filterTabs;
    this.imgFav = imgFav;
    this.mapView = mapView;
    this.storeImg = storeImg;
    this.storeView = storeView;
    this.tvRepairItem = tvRepairItem;
    this.tvSaleItem = tvSaleItem;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreCategory = tvStoreCategory;
    this.tvStoreName = tvStoreName;
    this.tvStorePhone = tvStorePhone;
    this.tvWorkHours = tvWorkHours;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts to
    // ConstraintLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      // Lookups run in declaration order from btn_back to view4. When several ids are absent, the
      // exception names the earliest one in this sequence, which is not necessarily the first one
      // in the layout file.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_message;
      TextView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_position;
      ImageView btnPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnPosition == null) {
        break missingId;
      }

      id = R.id.btn_reserve;
      TextView btnReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnReserve == null) {
        break missingId;
      }

      id = R.id.btn_tips;
      ImageView btnTips = ViewBindings.findChildViewById(rootView, id);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.filterTabs;
      // The store list layout uses the same filterTabs id. Each bind searches only within its own
      // root, so the two do not interfere.
      RecyclerView filterTabs = ViewBindings.findChildViewById(rootView, id);
      if (filterTabs == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.store_img;
      RoundedImageView storeImg = ViewBindings.findChildViewById(rootView, id);
      if (storeImg == null) {
        break missingId;
      }

      id = R.id.storeView;
      ConstraintLayout storeView = ViewBindings.findChildViewById(rootView, id);
      if (storeView == null) {
        break missingId;
      }

      id = R.id.tv_repair_item;
      TextView tvRepairItem = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairItem == null) {
        break missingId;
      }

      id = R.id.tv_sale_item;
      TextView tvSaleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleItem == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_category;
      TextView tvStoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCategory == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_phone;
      TextView tvStorePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePhone == null) {
        break missingId;
      }

      id = R.id.tv_work_hours;
      TextView tvWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkHours == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. Nine TextViews, four ImageViews and four
      // plain Views share types, so swapping two arguments would still compile while binding the
      // wrong views.
      return new ActivityStoreDetailBinding((ConstraintLayout) rootView, btnBack, btnMessage,
          btnPosition, btnReserve, btnTips, filterTabs, imgFav, mapView, storeImg, storeView,
          tvRepairItem, tvSaleItem, tvStoreAddress, tvStoreCategory, tvStoreName, tvStorePhone,
          tvWorkHours, view, view2, view3, view4);
    }
    // For example, if only view4 is absent, the twenty earlier lookups succeed and id ends as
    // R.id.view4, so the message reads "Missing required view with ID: " followed by its
    // package:id/view4 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
