/*
 * Binds the views of the item_motorecord_suggest layout, rooted in a ConstraintLayout, to typed
 * fields. inflate builds the tree and optionally attaches it, then bind looks up five children in
 * order. bind returns an immutable holder only if all five are present, and otherwise throws with
 * the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * suggestRoot and the private rootView are the same ConstraintLayout. The other five fields are
 * its descendants.
 */
public final class ItemMotorecordSuggestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView suggestContent;

  @NonNull
  public final TextView suggestContent2;

  @NonNull
  public final TextView suggestDate;

  @NonNull
  public final ImageView suggestImage;

  /**
   * Filled from the cast root in bind, not from a child search.
   */
  @NonNull
  public final ConstraintLayout suggestRoot;

  @NonNull
  public final TextView suggestTitle;

  private ItemMotorecordSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView suggestContent, @NonNull TextView suggestContent2,
      @NonNull TextView suggestDate, @NonNull ImageView suggestImage,
      @NonNull ConstraintLayout suggestRoot, @NonNull TextView suggestTitle) {
    this.rootView = rootView;
    this.suggestContent = suggestContent;
    this.suggestContent2 = suggestContent2;
    this.suggestDate = suggestDate;
    this.suggestImage = suggestImage;
    this.suggestRoot = suggestRoot;
    this.suggestTitle = suggestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotorecordSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params and always inflates unattached, then calls addView itself
   * when attachToParent is true; that path needs a non-null parent.
   */
  @NonNull
  public static ItemMotorecordSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_motorecord_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotorecordSuggestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.suggest_content;
      TextView suggestContent = ViewBindings.findChildViewById(rootView, id);
      if (suggestContent == null) {
        break missingId;
      }

      id = R.id.suggest_content2;
      TextView suggestContent2 = ViewBindings.findChildViewById(rootView, id);
      if (suggestContent2 == null) {
        break missingId;
      }

      id = R.id.suggest_date;
      TextView suggestDate = ViewBindings.findChildViewById(rootView, id);
      if (suggestDate == null) {
        break missingId;
      }

      id = R.id.suggestImage;
      ImageView suggestImage = ViewBindings.findChildViewById(rootView, id);
      if (suggestImage == null) {
        break missingId;
      }

      // Cast without a null check. The same cast is repeated for rootView in the constructor call.
      ConstraintLayout suggestRoot = (ConstraintLayout) rootView;

      id = R.id.suggest_title;
      TextView suggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestTitle == null) {
        break missingId;
      }

      return new ItemMotorecordSuggestBinding((ConstraintLayout) rootView, suggestContent,
          suggestContent2, suggestDate, suggestImage, suggestRoot, suggestTitle);
    }
    // Runs only after a break, with id naming the failed lookup. An id unknown to the resources
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
