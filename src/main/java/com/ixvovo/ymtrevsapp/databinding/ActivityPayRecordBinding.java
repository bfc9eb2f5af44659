/*
 * Gives typed access to the views of the pay record screen. inflate creates the tree from
 * activity_pay_record and passes the root to bind. bind looks up eight required children in a
 * fixed order and throws at the first one missing. The binding keeps two LinearLayout bars, a
 * RecyclerView, a nested title bar binding and four TextViews, with a ConstraintLayout as the
 * root. All fields are set once in the private constructor and never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ActivityPayRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDdl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout secondBar;

  /**
   * A nested binding rather than a raw view, so the title bar's inner views are reached through
   * it.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvType;

  private ActivityPayRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutDdl, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout secondBar, @NonNull ViewTitleBarBinding titleBar,
      @NonNull TextView tvEmpty, @NonNull TextView tvPay, @NonNull TextView tvRefund,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layoutDdl = layoutDdl;
    this.recyclerView = recyclerView;
    this.secondBar = secondBar;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
    this.tvPay = tvPay;
    this.tvRefund = tvRefund;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; when attachToParent is true the
    // root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The check order decides which id is reported when several are absent: if both recycler_view
    // and tv_type are missing, the error names recycler_view, because it is checked second and
    // tv_type last.
    missingId: {
      id = R.id.layout_ddl;
      LinearLayout layoutDdl = ViewBindings.findChildViewById(rootView, id);
      if (layoutDdl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_bar;
      LinearLayout secondBar = ViewBindings.findChildViewById(rootView, id);
      if (secondBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The found view is wrapped by the title bar's own binding, so a missing child inside the
      // bar fails in that call rather than in this block.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException even though every child was found.
      return new ActivityPayRecordBinding((ConstraintLayout) rootView, layoutDdl, recyclerView,
          secondBar, binding_titleBar, tvEmpty, tvPay, tvRefund, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
