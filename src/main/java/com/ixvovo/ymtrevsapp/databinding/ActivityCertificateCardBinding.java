/*
 * Holds the views of the activity_certificate_card layout in typed, non-null fields. These include
 * two ShapeableImageView images, two plain ImageView images, several TextView labels and seven
 * Guideline helpers. Both inflate overloads build the view tree and hand it to bind. bind checks
 * all sixteen required children in a fixed order before calling the private constructor. The first
 * missing child aborts the process with a NullPointerException that names its resource, so callers
 * never get a binding with an empty field. Unlike the other layouts, this one has no nested title
 * bar binding, so every field is a direct child view.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvovo.ymtrevsapp.R;

public final class ActivityCertificateCardBinding implements ViewBinding {
  /**
   * The layout's top element, returned by getRoot. It must be a ConstraintLayout for the cast in
   * bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ShapeableImageView certificateImage;

  @NonNull
  public final ShapeableImageView certificateImageBack;

  @NonNull
  public final TextView describeText;

  /**
   * The guideline fields are required like any other view. Removing a Guideline from the layout
   * makes bind throw, even though guidelines only position other views.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView useTicket;

  private ActivityCertificateCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcode, @NonNull TextView barcodeText, @NonNull TextView btnClose,
      @NonNull ShapeableImageView certificateImage,
      @NonNull ShapeableImageView certificateImageBack, @NonNull TextView describeText,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guidelineV1,
      @NonNull Guideline guidelineV2, @NonNull TextView name, @NonNull ImageView qrcode,
      @NonNull TextView useTicket) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcodeText = barcodeText;
    this.btnClose = btnClose;
    this.certificateImage = certificateImage;
    this.certificateImageBack = certificateImageBack;
    this.describeText = describeText;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.name = name;
    this.qrcode = qrcode;
    this.useTicket = useTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below. The parent only supplies layout params.
    // Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_certificate_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateCardBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with the missing view's ID.
    int id;
    // Lookups run in field order, and each one sets id before searching. If both guideline3 and
    // qrcode are missing, the block breaks at guideline3, so only guideline3 appears in the
    // message.
    missingId: {
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_text;
      TextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.certificate_image;
      ShapeableImageView certificateImage = ViewBindings.findChildViewById(rootView, id);
      if (certificateImage == null) {
        break missingId;
      }

      id = R.id.certificate_image_back;
      ShapeableImageView certificateImageBack = ViewBindings.findChildViewById(rootView, id);
      if (certificateImageBack == null) {
        break missingId;
      }

      id = R.id.describe_text;
      TextView describeText = ViewBindings.findChildViewById(rootView, id);
      if (describeText == null) {
        break missingId;
      }

      // guideline1 through guideline5 are then checked one after another, followed by guidelineV1
      // and guidelineV2, before the remaining views.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guidelineV1;
      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guidelineV2;
      Guideline guidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.useTicket;
      TextView useTicket = ViewBindings.findChildViewById(rootView, id);
      if (useTicket == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their views. A root of another type fails the
      // cast with a ClassCastException instead.
      return new ActivityCertificateCardBinding((ConstraintLayout) rootView, barcode, barcodeText,
          btnClose, certificateImage, certificateImageBack, describeText, guideline1, guideline2,
          guideline3, guideline4, guideline5, guidelineV1, guidelineV2, name, qrcode, useTicket);
    }
    // id still holds the ID that was not found. getResourceName turns it into a package:id/entry
    // name so the message points at the right element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
