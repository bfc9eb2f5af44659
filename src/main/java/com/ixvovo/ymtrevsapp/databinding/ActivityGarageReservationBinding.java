/*
 * Binds the activity_garage_reservation layout to typed fields; its required children include a
 * RecyclerView, a SwipeRefreshLayout and a NestedScrollView. inflate builds the tree, optionally
 * adds it to a parent, and passes it to bind. bind looks up nineteen ids in a fixed order and
 * gives the found views to the private constructor, wrapping the title bar in a nested
 * ViewTitleBarBinding. If any id is absent, bind throws a NullPointerException naming the first
 * one missed, so no instance ever holds a null field.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvovo.ymtrevsapp.R;

/**
 * Created only through bind; the fields refer to views of one inflated tree and are never
 * reassigned.
 */
public final class ActivityGarageReservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconCam;

  /**
   * Found by the id main under rootView and typed NestedScrollView; getRoot returns the
   * ConstraintLayout root, not this view.
   */
  @NonNull
  public final NestedScrollView main;

  /**
   * Typed ImageButton rather than ImageView, so a plain ImageView under motorPic makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageButton motorPic;

  @NonNull
  public final RecyclerView reservationRecyclerView;

  /**
   * bind checks only that this container exists and has the right type; it sets no refresh
   * listener.
   */
  @NonNull
  public final SwipeRefreshLayout reservationSwipeRefresh;

  @NonNull
  public final LinearLayout secondBar;

  @NonNull
  public final TextView textDate;

  /**
   * The lookups for text_description and text_mileage cast to TextInputEditText, so those ids must
   * name that class or a subclass.
   */
  @NonNull
  public final TextInputEditText textDescription;

  @NonNull
  public final TextInputEditText textMileage;

  @NonNull
  public final TextView textServiceid;

  @NonNull
  public final TextView textView13;

  /**
   * Nested binding built from the title_bar child, not the raw view.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvType;

  /**
   * Assigns each checked view. Many TextView parameters sit side by side, so the argument order
   * must match the call at the end of bind, because a swap would still compile.
   */
  private ActivityGarageReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconCam, @NonNull NestedScrollView main, @NonNull ImageButton motorPic,
      @NonNull RecyclerView reservationRecyclerView,
      @NonNull SwipeRefreshLayout reservationSwipeRefresh, @NonNull LinearLayout secondBar,
      @NonNull TextView textDate, @NonNull TextInputEditText textDescription,
      @NonNull TextInputEditText textMileage, @NonNull TextView textServiceid,
      @NonNull TextView textView13, @NonNull ViewTitleBarBinding titleBar,
      @NonNull TextView titleDate, @NonNull TextView tvApply, @NonNull TextView tvHours,
      @NonNull TextView tvList, @NonNull TextView tvPlate, @NonNull TextView tvSend,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.iconCam = iconCam;
    this.main = main;
    this.motorPic = motorPic;
    this.reservationRecyclerView = reservationRecyclerView;
    this.reservationSwipeRefresh = reservationSwipeRefresh;
    this.secondBar = secondBar;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textMileage = textMileage;
    this.textServiceid = textServiceid;
    this.textView13 = textView13;
    this.titleBar = titleBar;
    this.titleDate = titleDate;
    this.tvApply = tvApply;
    this.tvHours = tvHours;
    this.tvList = tvList;
    this.tvPlate = tvPlate;
    this.tvSend = tvSend;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarageReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarageReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the inflated view; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_garage_reservation, parent, false);
    if (attachToParent) {
      // An attachToParent of true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarageReservationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each check sets id before looking up, so a break leaves id on the first absent view. For
    // example, if main and tv_type are both absent, id stays at R.id.main because its check comes
    // first.
    missingId: {
      id = R.id.icon_cam;
      ImageView iconCam = ViewBindings.findChildViewById(rootView, id);
      if (iconCam == null) {
        break missingId;
      }

      id = R.id.main;
      // The assignment casts the lookup to NestedScrollView, so a view of another class under main
      // throws ClassCastException, not the missing-view error.
      NestedScrollView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.motorPic;
      ImageButton motorPic = ViewBindings.findChildViewById(rootView, id);
      if (motorPic == null) {
        break missingId;
      }

      id = R.id.reservation_recycler_view;
      RecyclerView reservationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reservationRecyclerView == null) {
        break missingId;
      }

      id = R.id.reservation_swipe_refresh;
      SwipeRefreshLayout reservationSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (reservationSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.second_bar;
      LinearLayout secondBar = ViewBindings.findChildViewById(rootView, id);
      if (secondBar == null) {
        break missingId;
      }

      id = R.id.text_Date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextInputEditText textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_mileage;
      TextInputEditText textMileage = ViewBindings.findChildViewById(rootView, id);
      if (textMileage == null) {
        break missingId;
      }

      id = R.id.text_serviceid;
      TextView textServiceid = ViewBindings.findChildViewById(rootView, id);
      if (textServiceid == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Taken as a plain View because only the nested binding below needs it.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run and is passed to the
      // constructor in place of the view.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.title_date;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException unless
      // rootView is a ConstraintLayout.
      return new ActivityGarageReservationBinding((ConstraintLayout) rootView, iconCam, main,
          motorPic, reservationRecyclerView, reservationSwipeRefresh, secondBar, textDate,
          textDescription, textMileage, textServiceid, textView13, binding_titleBar, titleDate,
          tvApply, tvHours, tvList, tvPlate, tvSend, tvType);
    }
    // Turns the id left by the break into its resource name so the message names the view, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops here instead of returning an object whose @NonNull fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
