/*
 * Gives typed access to the views of the payment result screen. inflate builds the tree from
 * activity_pay_result and hands the root to bind. bind looks up eight children by id in a fixed
 * order and throws with the first missing id's resource name. The binding holds five TextViews,
 * two ImageViews and a nested title bar binding under a ConstraintLayout root, all fixed once the
 * object is built.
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

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderMoneyText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView orderTtileText;

  @NonNull
  public final TextView pushContent;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final ImageView success;

  /**
   * Holds the title bar as a nested binding, so its inner views are reached through this field
   * rather than looked up again.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final ImageView typeImage;

  /**
   * Private, so an instance only exists after bind has found all eight children.
   */
  private ActivityPayResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderMoneyText, @NonNull TextView orderTimeText,
      @NonNull TextView orderTtileText, @NonNull TextView pushContent, @NonNull TextView pushTitle,
      @NonNull ImageView success, @NonNull ViewTitleBarBinding titleBar,
      @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.orderMoneyText = orderMoneyText;
    this.orderTimeText = orderTimeText;
    this.orderTtileText = orderTtileText;
    this.pushContent = pushContent;
    this.pushTitle = pushTitle;
    this.success = success;
    this.titleBar = titleBar;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach false so it only shapes layout parameters; the root is
   * attached afterwards by addView, which fails if attachToParent is true and parent is null.
   */
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported;
    // with both push_title and typeImage missing, the message names push_title.
    missingId: {
      id = R.id.orderMoney_text;
      TextView orderMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (orderMoneyText == null) {
        break missingId;
      }

      id = R.id.orderTime_text;
      TextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.orderTtile_text;
      TextView orderTtileText = ViewBindings.findChildViewById(rootView, id);
      if (orderTtileText == null) {
        break missingId;
      }

      id = R.id.push_content;
      TextView pushContent = ViewBindings.findChildViewById(rootView, id);
      if (pushContent == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.success;
      ImageView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The bar is found as a plain View and then bound through its own binding class, which
      // applies its own checks for the bar's children.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // This cast needs the layout root to be a ConstraintLayout, or ClassCastException is thrown
      // after the lookups have all passed.
      return new ActivityPayResultBinding((ConstraintLayout) rootView, orderMoneyText, orderTimeText,
          orderTtileText, pushContent, pushTitle, success, binding_titleBar, typeImage);
    }
    // The id is turned into its full resource name, so a missing success view produces "Missing
    // required view with ID: com.ixvovo.ymtrevsapp:id/success".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
