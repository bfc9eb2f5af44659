/*
 * Gives the coupon redemption screen typed access to its views, by inflating its layout and
 * binding it or by binding an existing tree. bind checks the ids one after another, from the OK
 * button through the result text, and throws naming the first one absent. The coupon card is bound
 * through its own binding class partway through, so its inner views are checked at that point in
 * the order.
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
 * Holds the views of R.layout.activity_redeem_coupon. The coupon card is held as a nested binding,
 * and every field is required.
 */
public final class ActivityRedeemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ItemCouponBinding coupon;

  @NonNull
  public final EditText etCode;

  /**
   * A ConstraintLayout kept as its own field, apart from the coupon include; bind requires it like
   * every other view.
   */
  @NonNull
  public final ConstraintLayout myCoupon;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvResult;

  private ActivityRedeemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull ItemCouponBinding coupon, @NonNull EditText etCode,
      @NonNull ConstraintLayout myCoupon, @NonNull TextView tvDetail, @NonNull TextView tvPlate,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.coupon = coupon;
    this.etCode = etCode;
    this.myCoupon = myCoupon;
    this.tvDetail = tvDetail;
    this.tvPlate = tvPlate;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; the root is added with addView instead, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_redeem_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.coupon;
      // An included layout is found as a plain View and handed to its own binding class,
      // whose bind can throw on its own for a view missing inside it.
      View coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }
      // This runs before et_code is checked, so a view missing inside the coupon card throws from
      // ItemCouponBinding even when a later view on this screen is also missing.
      ItemCouponBinding binding_coupon = ItemCouponBinding.bind(coupon);

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.my_coupon;
      // The lookup returns whatever view has this id, cast to the declared type, so a view of
      // another class here throws ClassCastException instead of reaching the missing-id path.
      ConstraintLayout myCoupon = ViewBindings.findChildViewById(rootView, id);
      if (myCoupon == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new ActivityRedeemCouponBinding((ConstraintLayout) rootView, btnOk, binding_coupon,
          etCode, myCoupon, tvDetail, tvPlate, tvResult);
    }
    // Reached only by a break; id is then the id of the failed lookup, for instance R.id.tv_plate
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
