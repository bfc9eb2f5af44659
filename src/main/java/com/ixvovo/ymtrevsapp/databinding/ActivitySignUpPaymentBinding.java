/*
 * Binds the sign-up payment screen's layout to typed view references. Either inflate method builds
 * the view tree from the layout and passes its root to bind, which looks up seventeen required
 * descendants in a fixed order and stops at the first one it cannot find. bind can also be called
 * directly on a tree inflated elsewhere. The result keeps the NestedScrollView root and every view
 * it found as final fields, so callers reach views through it instead of repeating id lookups. The
 * included title bar is exposed as its own binding.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.Activity.applyactivity.formItem.FormView;
import com.ixvovo.ymtrevsapp.R;

public final class ActivitySignUpPaymentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout constrainInside;

  @NonNull
  public final ConstraintLayout constrainOutside;

  @NonNull
  public final EditText etpaynum;

  @NonNull
  public final FormView formView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LinearLayout llWebView;

  /**
   * Holds the binding of the included title bar rather than the raw View, because bind wraps the
   * found view with ViewTitleBarBinding.bind before building this object.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSignupName;

  @NonNull
  public final TextView tvdate;

  @NonNull
  public final TextView tvmember;

  @NonNull
  public final TextView tvpay;

  @NonNull
  public final TextView tvpaycheck;

  @NonNull
  public final TextView tvplate;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivitySignUpPaymentBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSend,
      @NonNull ConstraintLayout constrainInside, @NonNull ConstraintLayout constrainOutside,
      @NonNull EditText etpaynum, @NonNull FormView formView, @NonNull Guideline guideline4,
      @NonNull LinearLayout llWebView, @NonNull ViewTitleBarBinding titleBar,
      @NonNull TextView tvSignupName, @NonNull TextView tvdate, @NonNull TextView tvmember,
      @NonNull TextView tvpay, @NonNull TextView tvpaycheck, @NonNull TextView tvplate,
      @NonNull View view2, @NonNull View view3, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.constrainInside = constrainInside;
    this.constrainOutside = constrainOutside;
    this.etpaynum = etpaynum;
    this.formView = formView;
    this.guideline4 = guideline4;
    this.llWebView = llWebView;
    this.titleBar = titleBar;
    this.tvSignupName = tvSignupName;
    this.tvdate = tvdate;
    this.tvmember = tvmember;
    this.tvpay = tvpay;
    this.tvpaycheck = tvpaycheck;
    this.tvplate = tvplate;
    this.view2 = view2;
    this.view3 = view3;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params come from a container and nothing is attached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true inflate would return
    // the parent instead of the inflated root that bind needs. The parent is still used to work
    // out layout params, and the attach is done below.
    View root = inflater.inflate(R.layout.activity_sign_up_payment, parent, false);
    // With attachToParent true, parent is dereferenced directly and must not be null; with false,
    // a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.constrain_inside;
      ConstraintLayout constrainInside = ViewBindings.findChildViewById(rootView, id);
      if (constrainInside == null) {
        break missingId;
      }

      id = R.id.constrain_outside;
      ConstraintLayout constrainOutside = ViewBindings.findChildViewById(rootView, id);
      if (constrainOutside == null) {
        break missingId;
      }

      id = R.id.etpaynum;
      EditText etpaynum = ViewBindings.findChildViewById(rootView, id);
      if (etpaynum == null) {
        break missingId;
      }

      id = R.id.form_view;
      FormView formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ll_web_view;
      LinearLayout llWebView = ViewBindings.findChildViewById(rootView, id);
      if (llWebView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound as soon as it is found, so its own lookups run in the middle of
      // this sequence, before tv_signup_name and the later views are checked.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_signup_name;
      TextView tvSignupName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupName == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      id = R.id.tvmember;
      TextView tvmember = ViewBindings.findChildViewById(rootView, id);
      if (tvmember == null) {
        break missingId;
      }

      id = R.id.tvpay;
      TextView tvpay = ViewBindings.findChildViewById(rootView, id);
      if (tvpay == null) {
        break missingId;
      }

      id = R.id.tvpaycheck;
      TextView tvpaycheck = ViewBindings.findChildViewById(rootView, id);
      if (tvpaycheck == null) {
        break missingId;
      }

      id = R.id.tvplate;
      TextView tvplate = ViewBindings.findChildViewById(rootView, id);
      if (tvplate == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The argument order must match
      // the constructor's parameter order, because six TextViews, two ConstraintLayouts and two
      // plain Views share types, and a swap would still compile.
      return new ActivitySignUpPaymentBinding((NestedScrollView) rootView, btnSend,
          constrainInside, constrainOutside, etpaynum, formView, guideline4, llWebView,
          binding_titleBar, tvSignupName, tvdate, tvmember, tvpay, tvpaycheck, tvplate, view2,
          view3, webView);
    }
    // id still holds the lookup that broke out. For example, if btn_send and constrain_inside are
    // found but constrain_outside is not, id is R.id.constrain_outside, and its package:type/entry
    // name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
