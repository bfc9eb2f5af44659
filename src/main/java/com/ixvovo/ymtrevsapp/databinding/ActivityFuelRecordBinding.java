/*
 * Binds the activity_fuel_record layout to typed fields. The one-argument inflate passes a null
 * parent to the three-argument inflate, which builds the view tree and passes it to bind. bind
 * looks up each required child id in a fixed order and, once all are found, hands them to the
 * private constructor. The constructor only stores references, so each instance holds the views of
 * one tree, and getRoot returns that tree's ConstraintLayout root. The title bar child is wrapped
 * in its own ViewTitleBarBinding. A missing id ends binding with a NullPointerException that names
 * the id.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvovo.ymtrevsapp.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding never switches to other views after creation.
 */
public final class ActivityFuelRecordBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot to satisfy the ViewBinding
   * contract with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chartLine;

  @NonNull
  public final RecyclerView fuelList;

  /**
   * Chart view from the MPAndroidChart library; bind only checks that a view of this class exists
   * under lineChart and puts no data into it.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RoundedImageView motorImg;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView9;

  /**
   * Holds a nested binding, not a raw view: bind wraps the title_bar child so that its own views
   * are reached as fields of titleBar.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAvgFuel;

  @NonNull
  public final TextView tvBestFuel;

  @NonNull
  public final TextView tvChartFromDate;

  @NonNull
  public final TextView tvChartToDate;

  @NonNull
  public final TextView tvDateAvgCost;

  @NonNull
  public final TextView tvDateAvgFuel;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvFuelLiter;

  @NonNull
  public final TextView tvLastFuel;

  @NonNull
  public final TextView tvMemberPlate;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final View view6;

  @NonNull
  public final ConstraintLayout viewFromDate;

  @NonNull
  public final ConstraintLayout viewToDate;

  private ActivityFuelRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View chartLine,
      @NonNull RecyclerView fuelList, @NonNull LineChart lineChart,
      @NonNull RoundedImageView motorImg, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView23, @NonNull TextView textView25, @NonNull TextView textView9,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvAvgFuel,
      @NonNull TextView tvBestFuel, @NonNull TextView tvChartFromDate,
      @NonNull TextView tvChartToDate, @NonNull TextView tvDateAvgCost,
      @NonNull TextView tvDateAvgFuel, @NonNull TextView tvFromDate, @NonNull TextView tvFuelLiter,
      @NonNull TextView tvLastFuel, @NonNull TextView tvMemberPlate, @NonNull TextView tvToDate,
      @NonNull View view6, @NonNull ConstraintLayout viewFromDate,
      @NonNull ConstraintLayout viewToDate) {
    this.rootView = rootView;
    this.chartLine = chartLine;
    this.fuelList = fuelList;
    this.lineChart = lineChart;
    this.motorImg = motorImg;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView9 = textView9;
    this.titleBar = titleBar;
    this.tvAvgFuel = tvAvgFuel;
    this.tvBestFuel = tvBestFuel;
    this.tvChartFromDate = tvChartFromDate;
    this.tvChartToDate = tvChartToDate;
    this.tvDateAvgCost = tvDateAvgCost;
    this.tvDateAvgFuel = tvDateAvgFuel;
    this.tvFromDate = tvFromDate;
    this.tvFuelLiter = tvFuelLiter;
    this.tvLastFuel = tvLastFuel;
    this.tvMemberPlate = tvMemberPlate;
    this.tvToDate = tvToDate;
    this.view6 = view6;
    this.viewFromDate = viewFromDate;
    this.viewToDate = viewToDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ params have no parent to resolve against and the root
    // is attached nowhere, so the caller must add it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return parent instead
    // of the inflated view. The parent only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_fuel_record, parent, false);
    // An attachToParent of true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. Because the lookups run in a fixed order, a tree missing both chart_line and
    // motor_img is reported as missing chart_line.
    missingId: {
      id = R.id.chart_line;
      View chartLine = ViewBindings.findChildViewById(rootView, id);
      if (chartLine == null) {
        break missingId;
      }

      id = R.id.fuelList;
      // The lookup result is cast to the declared local type, so a view of another class under
      // fuelList throws ClassCastException rather than the missing-view error.
      RecyclerView fuelList = ViewBindings.findChildViewById(rootView, id);
      if (fuelList == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.motor_img;
      RoundedImageView motorImg = ViewBindings.findChildViewById(rootView, id);
      if (motorImg == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only the nested binding below uses it.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the title bar view in its nested binding before the remaining lookups run; the
      // constructor gets that binding in place of the raw view.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tvAvgFuel;
      TextView tvAvgFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgFuel == null) {
        break missingId;
      }

      id = R.id.tvBestFuel;
      TextView tvBestFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvBestFuel == null) {
        break missingId;
      }

      id = R.id.tv_chart_from_date;
      TextView tvChartFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChartFromDate == null) {
        break missingId;
      }

      id = R.id.tv_chart_to_date;
      TextView tvChartToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChartToDate == null) {
        break missingId;
      }

      id = R.id.tv_date_AvgCost;
      TextView tvDateAvgCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAvgCost == null) {
        break missingId;
      }

      id = R.id.tv_date_AvgFuel;
      TextView tvDateAvgFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAvgFuel == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_fuel_liter;
      TextView tvFuelLiter = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelLiter == null) {
        break missingId;
      }

      id = R.id.tvLastFuel;
      TextView tvLastFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFuel == null) {
        break missingId;
      }

      id = R.id.tv_member_plate;
      TextView tvMemberPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPlate == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_from_date;
      ConstraintLayout viewFromDate = ViewBindings.findChildViewById(rootView, id);
      if (viewFromDate == null) {
        break missingId;
      }

      id = R.id.view_to_date;
      ConstraintLayout viewToDate = ViewBindings.findChildViewById(rootView, id);
      if (viewToDate == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast throws ClassCastException if
      // rootView itself is not a ConstraintLayout.
      return new ActivityFuelRecordBinding((ConstraintLayout) rootView, chartLine, fuelList,
          lineChart, motorImg, textView10, textView11, textView12, textView13, textView14,
          textView23, textView25, textView9, binding_titleBar, tvAvgFuel, tvBestFuel,
          tvChartFromDate, tvChartToDate, tvDateAvgCost, tvDateAvgFuel, tvFromDate, tvFuelLiter,
          tvLastFuel, tvMemberPlate, tvToDate, view6, viewFromDate, viewToDate);
    }
    // Converts the numeric id left by the break into its resource name, a package:id/entry string,
    // so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops here rather than producing an object whose @NonNull fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
