/*
 * Ties the store list row layout to typed view fields. Either inflate overload inflates
 * R.layout.item_storelist_item and passes its root to bind. bind looks up eight child views by id
 * in a fixed order and builds the binding only when all of them are present and the root is a
 * ConstraintLayout. Otherwise bind throws, so a binding that is returned never has a null field.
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

import com.ixvovo.ymtrevsapp.R;

/**
 * The ViewBinding for item_storelist_item.xml.
 *
 */
public final class ItemStorelistItemBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterTabs;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBusinessHours;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTel;

  /**
   * Private, so every instance comes from bind after each lookup has returned non-null.
   */
  private ItemStorelistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterTabs, @NonNull ImageView imgCategory, @NonNull ImageView imgFav,
      @NonNull TextView tvAddress, @NonNull TextView tvBusinessHours, @NonNull TextView tvDistance,
      @NonNull TextView tvStoreName, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.filterTabs = filterTabs;
    this.imgCategory = imgCategory;
    this.imgFav = imgFav;
    this.tvAddress = tvAddress;
    this.tvBusinessHours = tvBusinessHours;
    this.tvDistance = tvDistance;
    this.tvStoreName = tvStoreName;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root's layout_
    // attributes, so inside a list use the three-argument form with the list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root even when attaching, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.item_storelist_item, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that is already inflated. The checks run filter_tabs, img_category, img_fav,
   * tv_address, tv_business_hours, tv_distance, tv_store_name, tv_tel. If both img_fav and tv_tel
   * are missing, the error names img_fav, since the first failure ends the block.
   */
  @NonNull
  public static ItemStorelistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so on a break it names the first absent view.
    missingId: {
      id = R.id.filter_tabs;
      // findChildViewById searches the views under rootView; a view with this id but of another
      // class fails the generic assignment with ClassCastException.
      RecyclerView filterTabs = ViewBindings.findChildViewById(rootView, id);
      if (filterTabs == null) {
        break missingId;
      }

      id = R.id.img_category;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_business_hours;
      TextView tvBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ItemStorelistItemBinding((ConstraintLayout) rootView, filterTabs, imgCategory,
          imgFav, tvAddress, tvBusinessHours, tvDistance, tvStoreName, tvTel);
    }
    // Throws Resources.NotFoundException if the id cannot be named.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives package:type/entry, so the message reads like Missing required view
    // with ID: com.ixvovo.ymtrevsapp:id/tv_tel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
