/*
 * Binds item_signup_list, a ConstraintLayout root with image, status, title, content and address
 * views plus two LinearLayout groups. The inflate methods build the tree and call bind. bind
 * searches for each of the nine child ids in field order and builds the binding only when all are
 * found. The first missing id stops the search and is reported by name in a NullPointerException.
 * signupRoot is not searched for: it is the root view itself, the same object getRoot returns.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvovo.ymtrevsapp.R;

/**
 * The ViewBinding for item_signup_list.xml.
 *
 */
public final class ItemSignupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconMap;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final LinearLayout signupAddressRoot;

  @NonNull
  public final LinearLayout signupInfoRoot;

  @NonNull
  public final ConstraintLayout signupRoot;

  @NonNull
  public final ShapeableImageView statusBackground;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvaddress;

  @NonNull
  public final TextView tvcontent;

  @NonNull
  public final TextView tvtitle;

  private ItemSignupListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconMap,
      @NonNull ShapeableImageView img, @NonNull LinearLayout signupAddressRoot,
      @NonNull LinearLayout signupInfoRoot, @NonNull ConstraintLayout signupRoot,
      @NonNull ShapeableImageView statusBackground, @NonNull TextView statusText,
      @NonNull TextView tvaddress, @NonNull TextView tvcontent, @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.iconMap = iconMap;
    this.img = img;
    this.signupAddressRoot = signupAddressRoot;
    this.signupInfoRoot = signupInfoRoot;
    this.signupRoot = signupRoot;
    this.statusBackground = statusBackground;
    this.statusText = statusText;
    this.tvaddress = tvaddress;
    this.tvcontent = tvcontent;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignupListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the item root. The optional addView below
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_signup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignupListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // All nine lookups are guarded the same way. A null result jumps past the constructor, leaving
    // id on the view that was missing.
    missingId: {
      id = R.id.icon_map;
      ImageView iconMap = ViewBindings.findChildViewById(rootView, id);
      if (iconMap == null) {
        break missingId;
      }

      id = R.id.img;
      // The assignment casts the found view to ShapeableImageView, so a view with id img of
      // another type throws ClassCastException rather than the missing-view error.
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.signup_address_root;
      LinearLayout signupAddressRoot = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressRoot == null) {
        break missingId;
      }

      id = R.id.signup_info_root;
      LinearLayout signupInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (signupInfoRoot == null) {
        break missingId;
      }

      // Taken from the root with no search, so it can never be reported missing. A root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout signupRoot = (ConstraintLayout) rootView;

      id = R.id.status_background;
      ShapeableImageView statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvaddress;
      TextView tvaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvaddress == null) {
        break missingId;
      }

      id = R.id.tvcontent;
      TextView tvcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvcontent == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // Reached only when all nine children were found.
      return new ItemSignupListBinding((ConstraintLayout) rootView, iconMap, img,
          signupAddressRoot, signupInfoRoot, signupRoot, statusBackground, statusText, tvaddress,
          tvcontent, tvtitle);
    }
    // For example, when both tvaddress and tvcontent are absent only tvaddress is named, since its
    // lookup runs first and ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
