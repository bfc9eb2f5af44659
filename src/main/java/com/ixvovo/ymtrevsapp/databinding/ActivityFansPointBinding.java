/*
 * Binds the activity_fans_point layout, whose root is a LinearLayout, to typed fields: two
 * RecyclerViews, three text views and two included sections. Each section is wrapped in a nested
 * binding, ItemPointMainBinding for fansPoint_main and ViewTitleBarBinding for fansPoint_title, so
 * its own children are reachable as fields. Inflation passes the new tree to bind, which checks
 * each ID in order and throws with the first missing ID's resource name.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ActivityFansPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the view found under fansPoint_main, rather than that view as a plain
   * field.
   */
  @NonNull
  public final ItemPointMainBinding fansPointMain;

  /**
   * Same idea for fansPoint_title, bound through ViewTitleBarBinding.
   */
  @NonNull
  public final ViewTitleBarBinding fansPointTitle;

  @NonNull
  public final RecyclerView pointReceiveView;

  @NonNull
  public final RecyclerView pointSpendView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSpend;

  /**
   * Only bind calls this, after all seven lookups succeed.
   */
  private ActivityFansPointBinding(@NonNull LinearLayout rootView,
      @NonNull ItemPointMainBinding fansPointMain, @NonNull ViewTitleBarBinding fansPointTitle,
      @NonNull RecyclerView pointReceiveView, @NonNull RecyclerView pointSpendView,
      @NonNull TextView tvHint, @NonNull TextView tvReceive, @NonNull TextView tvSpend) {
    this.rootView = rootView;
    this.fansPointMain = fansPointMain;
    this.fansPointTitle = fansPointTitle;
    this.pointReceiveView = pointReceiveView;
    this.pointSpendView = pointSpendView;
    this.tvHint = tvHint;
    this.tvReceive = tvReceive;
    this.tvSpend = tvSpend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansPointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. parent, if given, only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fans_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast needs a LinearLayout root; a ConstraintLayout root would throw
   * ClassCastException.
   */
  @NonNull
  public static ActivityFansPointBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.fansPoint_main;
      View fansPointMain = ViewBindings.findChildViewById(rootView, id);
      if (fansPointMain == null) {
        break missingId;
      }
      // Each nested section is bound right after its lookup, before later IDs are checked.
      ItemPointMainBinding binding_fansPointMain = ItemPointMainBinding.bind(fansPointMain);

      id = R.id.fansPoint_title;
      View fansPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (fansPointTitle == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_fansPointTitle = ViewTitleBarBinding.bind(fansPointTitle);

      id = R.id.point_receive_view;
      RecyclerView pointReceiveView = ViewBindings.findChildViewById(rootView, id);
      if (pointReceiveView == null) {
        break missingId;
      }

      id = R.id.point_spend_view;
      RecyclerView pointSpendView = ViewBindings.findChildViewById(rootView, id);
      if (pointSpendView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_spend;
      TextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      return new ActivityFansPointBinding((LinearLayout) rootView, binding_fansPointMain,
          binding_fansPointTitle, pointReceiveView, pointSpendView, tvHint, tvReceive, tvSpend);
    }
    // For example, if both RecyclerViews are missing, only point_receive_view is reported, since
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
