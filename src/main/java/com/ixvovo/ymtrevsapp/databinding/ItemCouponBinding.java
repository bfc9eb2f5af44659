/*
 * Holds the views of one coupon row by id so callers use fields instead of repeated lookups. Both
 * inflate overloads end in bind, which searches for the five children in a fixed order and builds
 * the object only when all are found; otherwise it throws, naming the first id that was missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * The ViewBinding for item_coupon.xml, also bound as an included layout by the coupon screens.
 *
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponDeadline;

  @NonNull
  public final TextView couponId;

  @NonNull
  public final ImageView couponImg;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView unAvailable;

  /**
   * Private, so bind is the only caller, and bind runs it only after every lookup has succeeded;
   * that is what keeps each field non-null.
   */
  private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView couponDeadline,
      @NonNull TextView couponId, @NonNull ImageView couponImg, @NonNull TextView couponTitle,
      @NonNull TextView unAvailable) {
    this.rootView = rootView;
    this.couponDeadline = couponDeadline;
    this.couponId = couponId;
    this.couponImg = couponImg;
    this.couponTitle = couponTitle;
    this.unAvailable = unAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout root rather than the parent;
    // attaching is done by hand below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so that, after a break, it names the view that was not found.
      // Example: with coupon_img absent, the block exits holding R.id.coupon_img, and coupon_title
      // and un_available are never searched.
      id = R.id.coupon_deadline;
      TextView couponDeadline = ViewBindings.findChildViewById(rootView, id);
      if (couponDeadline == null) {
        break missingId;
      }

      id = R.id.coupon_id;
      TextView couponId = ViewBindings.findChildViewById(rootView, id);
      if (couponId == null) {
        break missingId;
      }

      id = R.id.coupon_img;
      ImageView couponImg = ViewBindings.findChildViewById(rootView, id);
      if (couponImg == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.un_available;
      TextView unAvailable = ViewBindings.findChildViewById(rootView, id);
      if (unAvailable == null) {
        break missingId;
      }

      return new ItemCouponBinding((ConstraintLayout) rootView, couponDeadline, couponId, couponImg,
          couponTitle, unAvailable);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
