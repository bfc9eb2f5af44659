/*
 * Binds the activity_my_coupon_list layout: a TextView, two RecyclerViews, and an included title
 * bar held as a ViewTitleBarBinding. inflate produces the views and hands the root to bind. bind
 * resolves each ID in order and binds the include through its own class. It returns the holder
 * only when every lookup succeeds, and otherwise it throws a NullPointerException naming the first
 * missing view.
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

import com.ixvovo.ymtrevsapp.R;

public final class ActivityMyCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRedeem;

  /**
   * Both couponList and couponTab are RecyclerViews, so the two are told apart only by their IDs,
   * not by their types.
   */
  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final RecyclerView couponTab;

  @NonNull
  public final ViewTitleBarBinding include;

  private ActivityMyCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRedeem, @NonNull RecyclerView couponList,
      @NonNull RecyclerView couponTab, @NonNull ViewTitleBarBinding include) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.couponList = couponList;
    this.couponTab = couponTab;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent. A null parent
    // combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so breaking out leaves it naming the first view that was not
    // found.
    missingId: {
      id = R.id.btn_redeem;
      TextView btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.couponList;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.couponTab;
      RecyclerView couponTab = ViewBindings.findChildViewById(rootView, id);
      if (couponTab == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The title bar's own views are checked by this nested bind, which may throw with an ID from
      // the title bar layout.
      ViewTitleBarBinding binding_include = ViewTitleBarBinding.bind(include);

      // Reached only after all four parts are present; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityMyCouponListBinding((ConstraintLayout) rootView, btnRedeem, couponList,
          couponTab, binding_include);
    }
    // Turns the failed numeric ID into its resource name so the exception says which required view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
