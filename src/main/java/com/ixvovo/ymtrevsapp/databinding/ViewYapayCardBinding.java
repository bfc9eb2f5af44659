/*
 * Binds the card layout view_yapay_card: inflate builds the view tree and hands its root to bind,
 * which finds two images and four text views by ID and keeps them as public fields. Construction
 * happens only through bind, so a binding exists only when all six children were found; otherwise
 * bind throws naming the first missing ID.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ViewYapayCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCardType;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNoMask;

  @NonNull
  public final TextView tvDefault;

  private ViewYapayCardBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull ImageView imgCardType, @NonNull TextView tvBankName, @NonNull TextView tvCardName,
      @NonNull TextView tvCardNoMask, @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.img = img;
    this.imgCardType = imgCardType;
    this.tvBankName = tvBankName;
    this.tvCardName = tvCardName;
    this.tvCardNoMask = tvCardNoMask;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYapayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYapayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding manually lets parent provide layout params
    // without attaching; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_yapay_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYapayCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; id is set before each one so the
    // failure path below knows which view was missing.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_CardType;
      ImageView imgCardType = ViewBindings.findChildViewById(rootView, id);
      if (imgCardType == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_CardNoMask;
      TextView tvCardNoMask = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNoMask == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // The root must be the CardView at the top of the layout, otherwise this cast throws
      // ClassCastException.
      return new ViewYapayCardBinding((CardView) rootView, img, imgCardType, tvBankName, tvCardName,
          tvCardNoMask, tvDefault);
    }
    // Reached only via break: if img and img_CardType are found but tv_bank_name is not, id is
    // R.id.tv_bank_name and getResourceName turns it into package:id/tv_bank_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
