/*
 * Inflates the view_paytransaction_detail layout, whose root is a LinearLayout, and holds a nested
 * LinearLayout and two text views from it. Instances come only from bind, reached through either
 * inflate overload or called directly with an already inflated root. bind throws if any of the
 * three children is absent.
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

public final class ViewPaytransactionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemQuantity;

  private ViewPaytransactionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout1, @NonNull TextView tvItemName,
      @NonNull TextView tvItemQuantity) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.tvItemName = tvItemName;
    this.tvItemQuantity = tvItemQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaytransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaytransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a given parent only shapes the root's layout parameters,
    // and addView below needs that parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_paytransaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaytransactionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID just searched, so a break reports exactly that one; for a root that has
    // layout1 but no tv_item_name, the message names tv_item_name and the quantity lookup is
    // skipped.
    missingId: {
      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_quantity;
      TextView tvItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuantity == null) {
        break missingId;
      }

      // The given root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ViewPaytransactionDetailBinding((LinearLayout) rootView, layout1, tvItemName,
          tvItemQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
