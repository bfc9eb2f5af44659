/*
 * Holds typed references to the views of the fragment_garage layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up every required child by ID, wraps the two included sub-layouts in their own binding
 * classes, and passes everything to the private constructor. A missing child stops binding with a
 * NullPointerException naming the first absent ID, so a constructed instance has every field
 * filled. All fields are final, so the references stay fixed for the life of the binding object.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class FragmentGarageBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and handed out only through getRoot, which is
   * what callers attach to a parent or return as the fragment's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final LinearLayout appView;

  @NonNull
  public final TextView btnGarageAdd;

  @NonNull
  public final TextView btnInstructions;

  @NonNull
  public final TextView btnInsurance;

  @NonNull
  public final TextView btnMaintenanceInfo;

  @NonNull
  public final TextView btnMotorCheck;

  @NonNull
  public final TextView btnMotorFuel;

  @NonNull
  public final TextView btnMotorInfo;

  @NonNull
  public final TextView btnMotorRepair;

  @NonNull
  public final TextView btnMotorReserve;

  @NonNull
  public final TextView btnMotorSort;

  @NonNull
  public final TextView btnPartsPrice;

  @NonNull
  public final TextView btnRoadAssistant;

  @NonNull
  public final TextView btnRoadWarning;

  @NonNull
  public final TextView btnSop;

  @NonNull
  public final TextView btnTpms;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the binding of an included sub-layout rather than the raw view, so the views inside that
   * sub-layout are reached through this object.
   */
  @NonNull
  public final ViewBannerBinding myMotor;

  /**
   * Same nested-binding form as myMotor, built from the view whose ID is no_moto_view.
   */
  @NonNull
  public final ViewNoMotoBinding noMotoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final LinearLayout viewMotorDetail;

  @NonNull
  public final LinearLayout viewMotorHelp;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found; the constructor stores them without further checks.
   */
  private FragmentGarageBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView appList,
      @NonNull LinearLayout appView, @NonNull TextView btnGarageAdd,
      @NonNull TextView btnInstructions, @NonNull TextView btnInsurance,
      @NonNull TextView btnMaintenanceInfo, @NonNull TextView btnMotorCheck,
      @NonNull TextView btnMotorFuel, @NonNull TextView btnMotorInfo,
      @NonNull TextView btnMotorRepair, @NonNull TextView btnMotorReserve,
      @NonNull TextView btnMotorSort, @NonNull TextView btnPartsPrice,
      @NonNull TextView btnRoadAssistant, @NonNull TextView btnRoadWarning,
      @NonNull TextView btnSop, @NonNull TextView btnTpms, @NonNull Guideline guidelineV1,
      @NonNull ImageView imageView, @NonNull ViewBannerBinding myMotor,
      @NonNull ViewNoMotoBinding noMotoView, @NonNull ProgressBar progressBar,
      @NonNull TextView textView, @NonNull ConstraintLayout topbar,
      @NonNull LinearLayout viewMotorDetail, @NonNull LinearLayout viewMotorHelp) {
    this.rootView = rootView;
    this.appList = appList;
    this.appView = appView;
    this.btnGarageAdd = btnGarageAdd;
    this.btnInstructions = btnInstructions;
    this.btnInsurance = btnInsurance;
    this.btnMaintenanceInfo = btnMaintenanceInfo;
    this.btnMotorCheck = btnMotorCheck;
    this.btnMotorFuel = btnMotorFuel;
    this.btnMotorInfo = btnMotorInfo;
    this.btnMotorRepair = btnMotorRepair;
    this.btnMotorReserve = btnMotorReserve;
    this.btnMotorSort = btnMotorSort;
    this.btnPartsPrice = btnPartsPrice;
    this.btnRoadAssistant = btnRoadAssistant;
    this.btnRoadWarning = btnRoadWarning;
    this.btnSop = btnSop;
    this.btnTpms = btnTpms;
    this.guidelineV1 = guidelineV1;
    this.imageView = imageView;
    this.myMotor = myMotor;
    this.noMotoView = noMotoView;
    this.progressBar = progressBar;
    this.textView = textView;
    this.topbar = topbar;
    this.viewMotorDetail = viewMotorDetail;
    this.viewMotorHelp = viewMotorHelp;
  }

  /**
   * Satisfies the ViewBinding contract, so generic code can take the root without knowing this
   * concrete class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container, so the root element's layout attributes have nothing to
   * resolve against until the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is wanted. Inflating with
    // attach true returns the parent rather than the new root, and bind needs the layout's own
    // root view.
    View root = inflater.inflate(R.layout.fragment_garage, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: any failed lookup breaks out to the code after the block, where id still
    // holds the ID that failed, so one error path serves every lookup. Example: if btn_sop were
    // absent, the fifteen earlier lookups succeed, id is set to R.id.btn_sop, that check breaks
    // out, and the exception names that ID.
    missingId: {
      // id is assigned before each lookup rather than after it, because the break path reads id to
      // report which view was missing.
      id = R.id.appList;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.appView;
      LinearLayout appView = ViewBindings.findChildViewById(rootView, id);
      if (appView == null) {
        break missingId;
      }

      id = R.id.btn_garageAdd;
      TextView btnGarageAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnGarageAdd == null) {
        break missingId;
      }

      id = R.id.btn_instructions;
      TextView btnInstructions = ViewBindings.findChildViewById(rootView, id);
      if (btnInstructions == null) {
        break missingId;
      }

      id = R.id.btn_insurance;
      TextView btnInsurance = ViewBindings.findChildViewById(rootView, id);
      if (btnInsurance == null) {
        break missingId;
      }

      id = R.id.btn_maintenance_info;
      TextView btnMaintenanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMaintenanceInfo == null) {
        break missingId;
      }

      id = R.id.btn_motor_check;
      TextView btnMotorCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnMotorCheck == null) {
        break missingId;
      }

      id = R.id.btn_motor_fuel;
      TextView btnMotorFuel = ViewBindings.findChildViewById(rootView, id);
      if (btnMotorFuel == null) {
        break missingId;
      }

      id = R.id.btn_motor_info;
      TextView btnMotorInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMotorInfo == null) {
        break missingId;
      }

      id = R.id.btn_motor_repair;
      TextView btnMotorRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnMotorRepair == null) {
        break missingId;
      }

      id = R.id.btn_motor_reserve;
      TextView btnMotorReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnMotorReserve == null) {
        break missingId;
      }

      id = R.id.btn_motor_sort;
      TextView btnMotorSort = ViewBindings.findChildViewById(rootView, id);
      if (btnMotorSort == null) {
        break missingId;
      }

      id = R.id.btn_parts_price;
      TextView btnPartsPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPartsPrice == null) {
        break missingId;
      }

      id = R.id.btn_road_assistant;
      TextView btnRoadAssistant = ViewBindings.findChildViewById(rootView, id);
      if (btnRoadAssistant == null) {
        break missingId;
      }

      id = R.id.btn_road_warning;
      TextView btnRoadWarning = ViewBindings.findChildViewById(rootView, id);
      if (btnRoadWarning == null) {
        break missingId;
      }

      id = R.id.btn_sop;
      TextView btnSop = ViewBindings.findChildViewById(rootView, id);
      if (btnSop == null) {
        break missingId;
      }

      id = R.id.btn_tpms;
      TextView btnTpms = ViewBindings.findChildViewById(rootView, id);
      if (btnTpms == null) {
        break missingId;
      }

      id = R.id.guidelineV1;
      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.myMotor;
      // Looked up as a plain View because the included layout is stored through
      // ViewBannerBinding.bind below, not directly.
      View myMotor = ViewBindings.findChildViewById(rootView, id);
      if (myMotor == null) {
        break missingId;
      }
      // The nested binding is created immediately, so its own lookups run before the remaining
      // checks of this layout.
      ViewBannerBinding binding_myMotor = ViewBannerBinding.bind(myMotor);

      id = R.id.no_moto_view;
      View noMotoView = ViewBindings.findChildViewById(rootView, id);
      if (noMotoView == null) {
        break missingId;
      }
      // Built the same way as the myMotor binding, and likewise before the lookups that follow.
      ViewNoMotoBinding binding_noMotoView = ViewNoMotoBinding.bind(noMotoView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.view_motorDetail;
      LinearLayout viewMotorDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewMotorDetail == null) {
        break missingId;
      }

      id = R.id.view_motorHelp;
      LinearLayout viewMotorHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewMotorHelp == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires rootView itself to be
      // a ConstraintLayout; otherwise a ClassCastException is thrown here.
      return new FragmentGarageBinding((ConstraintLayout) rootView, appList, appView,
          btnGarageAdd, btnInstructions, btnInsurance, btnMaintenanceInfo, btnMotorCheck,
          btnMotorFuel, btnMotorInfo, btnMotorRepair, btnMotorReserve, btnMotorSort,
          btnPartsPrice, btnRoadAssistant, btnRoadWarning, btnSop, btnTpms, guidelineV1,
          imageView, binding_myMotor, binding_noMotoView, progressBar, textView, topbar,
          viewMotorDetail, viewMotorHelp);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException matches the @NonNull contract of the field that could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
