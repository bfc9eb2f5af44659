/*
 * Inflates the view_no_moto layout, whose root is a CardView, and holds three text views and one
 * ConstraintLayout from it as fields. inflate builds the views, and bind looks up all four
 * children by ID. bind returns a holder only when each child exists and otherwise throws with the
 * name of the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class ViewNoMotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addMoto;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ConstraintLayout unLoginView;

  /**
   * Private, so every instance comes from bind and each field is non-null.
   */
  private ViewNoMotoBinding(@NonNull CardView rootView, @NonNull TextView addMoto,
      @NonNull TextView textView2, @NonNull TextView textView8,
      @NonNull ConstraintLayout unLoginView) {
    this.rootView = rootView;
    this.addMoto = addMoto;
    this.textView2 = textView2;
    this.textView8 = textView8;
    this.unLoginView = unLoginView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoMotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoMotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_moto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoMotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched for, so breaking out leaves the first missing one for
    // the message; with add_moto and textView2 found but textView8 absent, the error names
    // textView8 and un_login_view is never looked up.
    missingId: {
      id = R.id.add_moto;
      TextView addMoto = ViewBindings.findChildViewById(rootView, id);
      if (addMoto == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.un_login_view;
      ConstraintLayout unLoginView = ViewBindings.findChildViewById(rootView, id);
      if (unLoginView == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ViewNoMotoBinding((CardView) rootView, addMoto, textView2, textView8,
          unLoginView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
