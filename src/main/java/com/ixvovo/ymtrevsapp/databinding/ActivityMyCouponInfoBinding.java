/*
 * Binds the activity_my_coupon_info layout, which has three clickable-looking TextViews, a
 * LinearLayout, two text fields, and two included layouts. The included coupon item is held as an
 * ItemCouponBinding and the title bar as a ViewTitleBarBinding. inflate passes the root to bind.
 * bind checks each ID in a fixed order and binds both includes through their own classes. It
 * returns the holder only when all eight parts exist, and otherwise it throws a
 * NullPointerException naming the first missing view.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ActivityMyCouponInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final TextView btnShow;

  /**
   * The binding of the included coupon item layout, so the same item binding class serves here as
   * a single embedded view; its inner views are reached through this object.
   */
  @NonNull
  public final ItemCouponBinding coupon;

  /**
   * The title bar include's binding; the field takes the include's ID as its name.
   */
  @NonNull
  public final ViewTitleBarBinding include;

  @NonNull
  public final LinearLayout llResendBarcode;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDetail;

  private ActivityMyCouponInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDetail, @NonNull TextView btnResend, @NonNull TextView btnShow,
      @NonNull ItemCouponBinding coupon, @NonNull ViewTitleBarBinding include,
      @NonNull LinearLayout llResendBarcode, @NonNull TextView tvCompany,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnResend = btnResend;
    this.btnShow = btnShow;
    this.coupon = coupon;
    this.include = include;
    this.llResendBarcode = llResendBarcode;
    this.tvCompany = tvCompany;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind. A true attachToParent
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_coupon_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id on the ID that was just searched, so the first view not found, in this
    // order, is the one reported.
    missingId: {
      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_show;
      TextView btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.coupon;
      View coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }
      // The nested bind checks the coupon item's own views and can throw with an ID from that
      // layout, before the title bar is even looked up.
      ItemCouponBinding binding_coupon = ItemCouponBinding.bind(coupon);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The second include is bound the same way, so a failure may name an ID from the title bar
      // layout.
      ViewTitleBarBinding binding_include = ViewTitleBarBinding.bind(include);

      id = R.id.ll_resend_barcode;
      LinearLayout llResendBarcode = ViewBindings.findChildViewById(rootView, id);
      if (llResendBarcode == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Runs only after all eight parts are found; the cast requires a ConstraintLayout root.
      return new ActivityMyCouponInfoBinding((ConstraintLayout) rootView, btnDetail, btnResend,
          btnShow, binding_coupon, binding_include, llResendBarcode, tvCompany, tvDetail);
    }
    // Resolves the ID left by the break to its package:type/entry name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
