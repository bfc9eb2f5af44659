/*
 * Holds the views of the activity_card_info layout as typed, non-null fields: a Switch, three
 * EditText inputs, two TextView controls and the nested title bar. Both inflate overloads produce
 * a view tree and hand it to bind. bind finds the seven required children in order and then builds
 * the binding through the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first one missing rather than returning a partly filled binding.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ActivityCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch swDefault;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  /**
   * Despite the tv prefix, tvCardName, tvCardNoMask and tvCardbank are typed as EditText, so their
   * text is editable, not just displayed.
   */
  @NonNull
  public final EditText tvCardName;

  @NonNull
  public final EditText tvCardNoMask;

  @NonNull
  public final EditText tvCardbank;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  private ActivityCardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Switch swDefault,
      @NonNull ViewTitleBarBinding titleBar, @NonNull EditText tvCardName,
      @NonNull EditText tvCardNoMask, @NonNull EditText tvCardbank, @NonNull TextView tvDelete,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.swDefault = swDefault;
    this.titleBar = titleBar;
    this.tvCardName = tvCardName;
    this.tvCardNoMask = tvCardNoMask;
    this.tvCardbank = tvCardbank;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually below. Passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardInfoBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with the missing view's ID.
    int id;
    // The seven lookups run in this order. If, say, tv_cardbank and tv_save are both missing, only
    // tv_cardbank is reported, because the block breaks at the first failure.
    missingId: {
      id = R.id.sw_default;
      Switch swDefault = ViewBindings.findChildViewById(rootView, id);
      if (swDefault == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_card_name;
      EditText tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_CardNoMask;
      EditText tvCardNoMask = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNoMask == null) {
        break missingId;
      }

      id = R.id.tv_cardbank;
      EditText tvCardbank = ViewBindings.findChildViewById(rootView, id);
      if (tvCardbank == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All seven children are non-null here. The root must be a ConstraintLayout for the cast to
      // succeed.
      return new ActivityCardInfoBinding((ConstraintLayout) rootView, swDefault, binding_titleBar,
          tvCardName, tvCardNoMask, tvCardbank, tvDelete, tvSave);
    }
    // id holds the ID of the lookup that failed. getResourceName turns it into its
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
