/*
 * Gives typed access to the views of the transaction detail screen. inflate builds the tree from
 * activity_pay_transaction_detail and hands the root to bind. bind looks up ten children by id in
 * a fixed order, and the first one absent ends the search with an exception naming it. The binding
 * keeps a CardView, a RecyclerView, a nested title bar binding and seven TextViews under a
 * ConstraintLayout root. The constructor is private, so every instance has been built by bind with
 * all ten views present.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ActivityPayTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView layout1;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding for the included title bar, so its inner views come through this object
   * rather than through separate fields here.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvCardNoMask;

  @NonNull
  public final TextView tvComName;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionSeq;

  /**
   * Only bind calls this, and only after all ten lookups have returned non-null views.
   */
  private ActivityPayTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView layout1, @NonNull RecyclerView recyclerView,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvAmt,
      @NonNull TextView tvCardNoMask, @NonNull TextView tvComName, @NonNull TextView tvDetail,
      @NonNull TextView tvStatus, @NonNull TextView tvTransactionDate,
      @NonNull TextView tvTransactionSeq) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvAmt = tvAmt;
    this.tvCardNoMask = tvCardNoMask;
    this.tvComName = tvComName;
    this.tvDetail = tvDetail;
    this.tvStatus = tvStatus;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionSeq = tvTransactionSeq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater only takes layout parameters from the parent because attach is false; the root is
   * added afterwards when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityPayTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayTransactionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup searches beneath the root's children, so an id set on rootView itself is not
    // found. Check order sets which missing id is reported: with layout1 and tv_status both
    // absent, layout1 is named because it comes first.
    missingId: {
      id = R.id.layout1;
      CardView layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View, then wrapped by ViewTitleBarBinding.bind, which checks the bar's
      // own children; any failure there propagates out of this method.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      // The id keeps its mixed case, tv_CardNoMask, and the lookup must match it exactly for the
      // field to be found.
      id = R.id.tv_CardNoMask;
      TextView tvCardNoMask = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNoMask == null) {
        break missingId;
      }

      id = R.id.tv_comName;
      TextView tvComName = ViewBindings.findChildViewById(rootView, id);
      if (tvComName == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_seq;
      TextView tvTransactionSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionSeq == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException after the ten lookups have succeeded.
      return new ActivityPayTransactionDetailBinding((ConstraintLayout) rootView, layout1,
          recyclerView, binding_titleBar, tvAmt, tvCardNoMask, tvComName, tvDetail, tvStatus,
          tvTransactionDate, tvTransactionSeq);
    }
    // getResourceName turns the int id into a full name, so a missing tv_amt reads as "Missing
    // required view with ID: com.ixvovo.ymtrevsapp:id/tv_amt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
