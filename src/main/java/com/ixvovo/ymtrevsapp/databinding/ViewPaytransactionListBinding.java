/*
 * Inflates the view_paytransaction_list layout and holds its root LinearLayout and four text views
 * as fields. bind is the single path to an instance: it looks up each text view by ID in a fixed
 * order and throws a NullPointerException naming the first missing ID. A returned holder therefore
 * always has all four fields set.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ViewPaytransactionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvComName;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionStatus;

  private ViewPaytransactionListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmt,
      @NonNull TextView tvComName, @NonNull TextView tvTransactionDate,
      @NonNull TextView tvTransactionStatus) {
    this.rootView = rootView;
    this.tvAmt = tvAmt;
    this.tvComName = tvComName;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionStatus = tvTransactionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaytransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root comes back detached and
    // without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaytransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if any, only provides layout parameters, and with
    // attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.view_paytransaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaytransactionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its search, so on a break id holds the one not found; a root
    // missing only tv_transaction_status passes three lookups and then fails naming that ID.
    missingId: {
      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_com_name;
      TextView tvComName = ViewBindings.findChildViewById(rootView, id);
      if (tvComName == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_status;
      TextView tvTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionStatus == null) {
        break missingId;
      }

      return new ViewPaytransactionListBinding((LinearLayout) rootView, tvAmt, tvComName,
          tvTransactionDate, tvTransactionStatus);
    }
    // getResourceName turns the numeric ID into its full resource name, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
