/*
 * Binds item_reservationlist_info: a ConstraintLayout root holding an image, a LinearLayout
 * content group and two text views. inflate builds the tree and passes it to bind. bind finds each
 * required child in order and throws, naming the first missing id. reservationRoot is the root
 * view under a second name, so it equals getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * The ViewBinding for item_reservationlist_info.xml.
 *
 */
public final class ItemReservationlistInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout reservationContent;

  @NonNull
  public final ConstraintLayout reservationRoot;

  @NonNull
  public final TextView reservationState;

  @NonNull
  public final TextView tvReservationTitle;

  private ItemReservationlistInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull LinearLayout reservationContent,
      @NonNull ConstraintLayout reservationRoot, @NonNull TextView reservationState,
      @NonNull TextView tvReservationTitle) {
    this.rootView = rootView;
    this.img = img;
    this.reservationContent = reservationContent;
    this.reservationRoot = reservationRoot;
    this.reservationState = reservationState;
    this.tvReservationTitle = tvReservationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationlistInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationlistInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the item root and not the parent. The parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_reservationlist_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationlistInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null result leaves the labeled block and skips the constructor, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.reservation_content;
      LinearLayout reservationContent = ViewBindings.findChildViewById(rootView, id);
      if (reservationContent == null) {
        break missingId;
      }

      // No lookup is needed because this is the root. Its cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout reservationRoot = (ConstraintLayout) rootView;

      id = R.id.reservation_state;
      TextView reservationState = ViewBindings.findChildViewById(rootView, id);
      if (reservationState == null) {
        break missingId;
      }

      id = R.id.tv_reservationTitle;
      TextView tvReservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationTitle == null) {
        break missingId;
      }

      return new ItemReservationlistInfoBinding((ConstraintLayout) rootView, img, reservationContent,
          reservationRoot, reservationState, tvReservationTitle);
    }
    // If tv_reservationTitle were absent, for example, the message would end with a name of the
    // form package:id/tv_reservationTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
