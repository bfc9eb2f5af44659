/*
 * Binds the store list screen's layout under a ConstraintLayout root: three ImageViews, an
 * EditText, three Spinners, two RecyclerViews and a RecyclerViewScrollBar. inflate builds the tree
 * and passes it to bind, which checks these ten views in a fixed order and either returns the
 * holder or throws, naming the first absent id. Adapters, listeners and spinner contents are left
 * to the caller.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.RecyclerViewScrollBar;

public final class ActivityStoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnTips;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Spinner filter;

  @NonNull
  public final Spinner filterArea;

  @NonNull
  public final Spinner filterCity;

  @NonNull
  public final RecyclerView filterTabs;

  /**
   * Typed as the app's own RecyclerViewScrollBar, so the element with id filterTabsBar must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerViewScrollBar filterTabsBar;

  @NonNull
  public final RecyclerView storeList;

  /**
   * Private, so a holder exists only after bind has found all ten views.
   */
  private ActivityStoreListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClear, @NonNull ImageView btnTips, @NonNull EditText etSearch,
      @NonNull Spinner filter, @NonNull Spinner filterArea, @NonNull Spinner filterCity,
      @NonNull RecyclerView filterTabs, @NonNull RecyclerViewScrollBar filterTabsBar,
      @NonNull RecyclerView storeList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnTips = btnTips;
    this.etSearch = etSearch;
    this.filter = filter;
    this.filterArea = filterArea;
    this.filterCity = filterCity;
    this.filterTabs = filterTabs;
    this.filterTabsBar = filterTabsBar;
    this.storeList = storeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root, and the attach is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_store_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_tips;
      ImageView btnTips = ViewBindings.findChildViewById(rootView, id);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filter;
      // The three Spinners share one type, so only their ids keep them apart; filter, filter_area
      // and filter_city are checked in that order.
      Spinner filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_area;
      Spinner filterArea = ViewBindings.findChildViewById(rootView, id);
      if (filterArea == null) {
        break missingId;
      }

      id = R.id.filter_city;
      Spinner filterCity = ViewBindings.findChildViewById(rootView, id);
      if (filterCity == null) {
        break missingId;
      }

      id = R.id.filterTabs;
      RecyclerView filterTabs = ViewBindings.findChildViewById(rootView, id);
      if (filterTabs == null) {
        break missingId;
      }

      id = R.id.filterTabsBar;
      // Found right after filterTabs; both must be present, and an absent bar stops the binding
      // before storeList is checked.
      RecyclerViewScrollBar filterTabsBar = ViewBindings.findChildViewById(rootView, id);
      if (filterTabsBar == null) {
        break missingId;
      }

      id = R.id.storeList;
      RecyclerView storeList = ViewBindings.findChildViewById(rootView, id);
      if (storeList == null) {
        break missingId;
      }

      // The argument order must match the constructor, because the two RecyclerViews, three
      // Spinners and three ImageViews would compile in swapped positions.
      return new ActivityStoreListBinding((ConstraintLayout) rootView, btnBack, btnClear, btnTips,
          etSearch, filter, filterArea, filterCity, filterTabs, filterTabsBar, storeList);
    }
    // For example, if et_search is absent, btn_back, btn_clear and btn_tips are found and the loop
    // breaks with R.id.et_search; the spinners and lists are never looked up, and the message
    // names et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
