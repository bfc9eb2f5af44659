/*
 * Gives a fuel-record item typed access to its root and seven TextViews. Either inflate builds the
 * item_fuel_record layout without attaching it early, then hands the root to bind. bind looks up
 * the ids in a fixed order below that root and either returns a binding holding all of them or
 * throws, naming the first id it could not find. A built binding has only final fields.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * The ViewBinding for item_fuel_record.xml.
 *
 */
public final class ItemFuelRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the ConstraintLayout that bind cast it
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAvgFuel;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFuelLiter;

  @NonNull
  public final TextView tvTotalKm;

  @NonNull
  public final TextView tvTripKm;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after every lookup
   * returned a view.
   */
  private ItemFuelRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAvgFuel,
      @NonNull TextView tvCost, @NonNull TextView tvDate, @NonNull TextView tvFuelLiter,
      @NonNull TextView tvTotalKm, @NonNull TextView tvTripKm, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvAvgFuel = tvAvgFuel;
    this.tvCost = tvCost;
    this.tvDate = tvDate;
    this.tvFuelLiter = tvFuelLiter;
    this.tvTotalKm = tvTotalKm;
    this.tvTripKm = tvTripKm;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root even when attaching, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.item_fuel_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuelRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so on a break it names the first absent view.
    missingId: {
      // The order only decides which id the error names: if tv_cost and tv_type were both absent,
      // tv_cost's check breaks first and the message names tv_cost.
      id = R.id.tv_avg_fuel;
      TextView tvAvgFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgFuel == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_fuel_liter;
      TextView tvFuelLiter = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelLiter == null) {
        break missingId;
      }

      id = R.id.tv_total_km;
      TextView tvTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKm == null) {
        break missingId;
      }

      id = R.id.tv_trip_km;
      TextView tvTripKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTripKm == null) {
        break missingId;
      }

      // Passing this last check means all seven lookups found a view.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ItemFuelRecordBinding((ConstraintLayout) rootView, tvAvgFuel, tvCost, tvDate,
          tvFuelLiter, tvTotalKm, tvTripKm, tvType);
    }
    // Throws Resources.NotFoundException if the id cannot be named.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with an exception rather than a null return, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
