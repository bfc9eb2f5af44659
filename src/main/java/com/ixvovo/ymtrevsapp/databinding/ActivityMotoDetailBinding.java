/*
 * Gives typed access to the seventeen views of the activity_moto_detail layout. Three of them are
 * EditText fields, one uses a third-party rounded image view class, and the title bar is an
 * included layout that is held as its own ViewTitleBarBinding. Both inflate methods turn the
 * layout into views and pass the root to bind. bind looks up each ID in a fixed order, binds the
 * include through its own class, and creates the holder only after every lookup succeeds. The
 * first view it cannot find ends the call with a NullPointerException naming that resource.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvovo.ymtrevsapp.R;

public final class ActivityMotoDetailBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind casts the root to ConstraintLayout, so the
   * layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etEngineNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  /**
   * This is the binding of the included title bar layout rather than a view. Its inner views are
   * reached through this object, and the include's own root is its getRoot.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvDisplacement;

  @NonNull
  public final TextView tvInspectionStatus;

  @NonNull
  public final TextView tvInsuranceDate;

  @NonNull
  public final TextView tvLicenseDate;

  @NonNull
  public final TextView tvPlate;

  /**
   * Private, so bind is the only path to an instance, and every argument is already known to be
   * non-null.
   */
  private ActivityMotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRemove, @NonNull TextView btnSave, @NonNull EditText etEngineNum,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView imageView3,
      @NonNull RoundedImageView roundedImageView, @NonNull TextView textView15,
      @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvBrand,
      @NonNull TextView tvDisplacement, @NonNull TextView tvInspectionStatus,
      @NonNull TextView tvInsuranceDate, @NonNull TextView tvLicenseDate,
      @NonNull TextView tvPlate) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnSave = btnSave;
    this.etEngineNum = etEngineNum;
    this.etName = etName;
    this.etPhone = etPhone;
    this.imageView3 = imageView3;
    this.roundedImageView = roundedImageView;
    this.textView15 = textView15;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.titleBar = titleBar;
    this.tvBrand = tvBrand;
    this.tvDisplacement = tvDisplacement;
    this.tvInspectionStatus = tvInspectionStatus;
    this.tvInsuranceDate = tvInsuranceDate;
    this.tvLicenseDate = tvLicenseDate;
    this.tvPlate = tvPlate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, and bind then
    // sees the expected root view. Attaching, when wanted, happens just below.
    View root = inflater.inflate(R.layout.activity_moto_detail, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; passing null together with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out of this labelled block leaves it holding the
    // ID of the first view not found. The lookup order therefore decides which missing view gets
    // reported.
    missingId: {
      id = R.id.btn_remove;
      TextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_engine_num;
      EditText etEngineNum = ViewBindings.findChildViewById(rootView, id);
      if (etEngineNum == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.roundedImageView;
      // The generic lookup casts to RoundedImageView at this assignment, so a view with this ID of
      // any other class throws ClassCastException.
      RoundedImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The include is found only as a plain View through the ID given on the include tag; its
      // inner views are checked by the nested bind below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind can throw for a view missing inside the title bar layout, so such an error
      // may name an ID that does not appear in activity_moto_detail itself.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_displacement;
      TextView tvDisplacement = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplacement == null) {
        break missingId;
      }

      id = R.id.tv_inspection_status;
      TextView tvInspectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_insurance_date;
      TextView tvInsuranceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceDate == null) {
        break missingId;
      }

      id = R.id.tv_license_date;
      TextView tvLicenseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseDate == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed; the root is cast to ConstraintLayout here.
      return new ActivityMotoDetailBinding((ConstraintLayout) rootView, btnRemove, btnSave,
          etEngineNum, etName, etPhone, imageView3, roundedImageView, textView15, textView19,
          textView20, binding_titleBar, tvBrand, tvDisplacement, tvInspectionStatus, tvInsuranceDate,
          tvLicenseDate, tvPlate);
    }
    // Converts the numeric ID left by the break into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
