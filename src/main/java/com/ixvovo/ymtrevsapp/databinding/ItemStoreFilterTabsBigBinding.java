/*
 * Binds item_store_filter_tabs_big, a ConstraintLayout root holding a RoundedImageView img and a
 * TextView tvTitle. inflate creates the tree and calls bind, which requires both children and
 * throws, naming the first missing id. ItemStoreFilterTabsSmallBinding has the same fields and
 * checks but inflates item_store_filter_tabs_small.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvovo.ymtrevsapp.R;

/**
 * The ViewBinding for item_store_filter_tabs_big.xml.
 *
 */
public final class ItemStoreFilterTabsBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final TextView tvTitle;

  private ItemStoreFilterTabsBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView img, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreFilterTabsBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreFilterTabsBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the item root is returned rather than the parent. addView
    // then attaches it if asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_filter_tabs_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreFilterTabsBigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      // The assignment casts to RoundedImageView, so a view with id img of another type throws
      // ClassCastException.
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemStoreFilterTabsBigBinding((ConstraintLayout) rootView, img, tvTitle);
    }
    // Reached only after a break. If img is absent, the message names img and tvTitle is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
