/*
 * Ties the views of the fuel-record edit layout to typed fields. inflate builds the layout, adds
 * it to a parent if asked, and hands the root to bind. bind looks up each view by id in a fixed
 * order and stops at the first id that is not found, putting that id's resource name in a
 * NullPointerException message. When all the views are found, the constructor stores them, and
 * getRoot returns the root ConstraintLayout.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * Holds the views of R.layout.activity_edit_fuel_record. Every field is required, so bind throws
 * rather than leaving one null.
 */
public final class ActivityEditFuelRecordBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnScan;

  @NonNull
  public final EditText etCost;

  @NonNull
  public final EditText etKm;

  @NonNull
  public final EditText etLiter;

  @NonNull
  public final EditText etOilprice;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypePrice;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each view is non-null.
   */
  private ActivityEditFuelRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView btnSave, @NonNull TextView btnScan,
      @NonNull EditText etCost, @NonNull EditText etKm, @NonNull EditText etLiter,
      @NonNull EditText etOilprice, @NonNull TextView tvDate, @NonNull TextView tvType,
      @NonNull TextView tvTypePrice) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnScan = btnScan;
    this.etCost = etCost;
    this.etKm = etKm;
    this.etLiter = etLiter;
    this.etOilprice = etOilprice;
    this.tvDate = tvDate;
    this.tvType = tvType;
    this.tvTypePrice = tvTypePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFuelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFuelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root even when attaching, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.activity_edit_fuel_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFuelRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so on a break it names the first absent view.
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, with
      // btn_save and tv_date both absent, the message names btn_save.
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      TextView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.et_cost;
      EditText etCost = ViewBindings.findChildViewById(rootView, id);
      if (etCost == null) {
        break missingId;
      }

      id = R.id.et_km;
      EditText etKm = ViewBindings.findChildViewById(rootView, id);
      if (etKm == null) {
        break missingId;
      }

      id = R.id.et_liter;
      EditText etLiter = ViewBindings.findChildViewById(rootView, id);
      if (etLiter == null) {
        break missingId;
      }

      id = R.id.et_oilprice;
      EditText etOilprice = ViewBindings.findChildViewById(rootView, id);
      if (etOilprice == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_price;
      TextView tvTypePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePrice == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ActivityEditFuelRecordBinding((ConstraintLayout) rootView, btnDelete, btnSave,
          btnScan, etCost, etKm, etLiter, etOilprice, tvDate, tvType, tvTypePrice);
    }
    // Throws Resources.NotFoundException if the id cannot be named.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed text followed by the id's full resource name, in the form
    // package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
