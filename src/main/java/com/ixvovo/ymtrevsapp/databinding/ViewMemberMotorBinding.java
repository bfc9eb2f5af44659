/*
 * Binds view_member_motor, a LinearLayout root holding an image, motor_img, and five text views:
 * tv_member_plate plus the check date, compulsory insurance date, maintenance date and last
 * maintenance km fields. Callers either inflate or pass an existing root to bind, which finds all
 * six children by id and wraps them, or throws for the first one missing.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * Holds the views of R.layout.view_member_motor. The root must stay a LinearLayout, because
 * MyMotorPagerAdapter casts each page root to one.
 */
public final class ViewMemberMotorBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root is a LinearLayout, so getRoot returns that
   * type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView motorImg;

  @NonNull
  public final TextView tvCheckDate;

  @NonNull
  public final TextView tvCompulsoryInsuranceDate;

  @NonNull
  public final TextView tvLastMaintenanceKM;

  @NonNull
  public final TextView tvMaintenanceDate;

  @NonNull
  public final TextView tvMemberPlate;

  private ViewMemberMotorBinding(@NonNull LinearLayout rootView, @NonNull ImageView motorImg,
      @NonNull TextView tvCheckDate, @NonNull TextView tvCompulsoryInsuranceDate,
      @NonNull TextView tvLastMaintenanceKM, @NonNull TextView tvMaintenanceDate,
      @NonNull TextView tvMemberPlate) {
    this.rootView = rootView;
    this.motorImg = motorImg;
    this.tvCheckDate = tvCheckDate;
    this.tvCompulsoryInsuranceDate = tvCompulsoryInsuranceDate;
    this.tvLastMaintenanceKM = tvLastMaintenanceKM;
    this.tvMaintenanceDate = tvMaintenanceDate;
    this.tvMemberPlate = tvMemberPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberMotorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes; the view gets its params
    // only when a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params for parent while
    // still returning the layout's root for bind.
    View root = inflater.inflate(R.layout.view_member_motor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberMotorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The six lookups run in the order written, and id is set before each so that a break leaves
      // it naming the missing view. Example: if tvMaintenanceDate is absent, motor_img through
      // tvLastMaintenanceKM have been found, the block exits, and tv_member_plate is never
      // searched.
      id = R.id.motor_img;
      ImageView motorImg = ViewBindings.findChildViewById(rootView, id);
      if (motorImg == null) {
        break missingId;
      }

      id = R.id.tvCheckDate;
      TextView tvCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDate == null) {
        break missingId;
      }

      id = R.id.tvCompulsoryInsuranceDate;
      TextView tvCompulsoryInsuranceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompulsoryInsuranceDate == null) {
        break missingId;
      }

      id = R.id.tvLastMaintenanceKM;
      TextView tvLastMaintenanceKM = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMaintenanceKM == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceDate;
      TextView tvMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.tv_member_plate;
      TextView tvMemberPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPlate == null) {
        break missingId;
      }

      // Reached only when all six views were found; throws ClassCastException if the root is not a
      // LinearLayout.
      return new ViewMemberMotorBinding((LinearLayout) rootView, motorImg, tvCheckDate,
          tvCompulsoryInsuranceDate, tvLastMaintenanceKM, tvMaintenanceDate, tvMemberPlate);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
