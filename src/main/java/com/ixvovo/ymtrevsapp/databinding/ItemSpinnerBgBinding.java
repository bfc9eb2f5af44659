/*
 * Binds item_spinner_bg, whose only view is its root, an AppCompatCheckedTextView. bind wraps that
 * view without any child lookup.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvovo.ymtrevsapp.R;

/**
 * The ViewBinding for item_spinner_bg.xml.
 *
 */
public final class ItemSpinnerBgBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView text1;

  private ItemSpinnerBgBinding(@NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so inflate returns the text view itself; addView attaches it afterwards
    // when asked.
    View root = inflater.inflate(R.layout.item_spinner_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBgBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts below and the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, so text1 and getRoot return the same view. A root of another type
    // throws ClassCastException.
    AppCompatCheckedTextView text1 = (AppCompatCheckedTextView) rootView;

    return new ItemSpinnerBgBinding((AppCompatCheckedTextView) rootView, text1);
  }
}
