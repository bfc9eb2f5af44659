/*
 * Binds the views of the fragment_member layout to typed final fields so callers can reach them
 * without calling findViewById each time. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each required child by id in a fixed order, wraps the included
 * un_login_view in a ViewLoginBinding, and hands everything to the private constructor. If any
 * lookup returns null, bind stops at that id and throws a NullPointerException naming it, so it
 * never returns a partly filled binding.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.HorProBar;

public final class FragmentMemberBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCardmanage;

  @NonNull
  public final TextView btnCertificate;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final TextView btnEventAd;

  @NonNull
  public final TextView btnMemberInfo;

  @NonNull
  public final TextView btnMemberPasswordSetting;

  @NonNull
  public final TextView btnNorm;

  @NonNull
  public final TextView btnNotificationSetting;

  @NonNull
  public final TextView btnPayPwd;

  @NonNull
  public final TextView btnPayrecord;

  @NonNull
  public final TextView btnPoint;

  @NonNull
  public final TextView btnQa;

  @NonNull
  public final TextView btnRating;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnShop;

  @NonNull
  public final TextView btnTicket;

  @NonNull
  public final TextView btnVersion;

  @NonNull
  public final TextView btnVersionNo;

  @NonNull
  public final TextView btnYapay;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutMemberFunction;

  @NonNull
  public final LinearLayout layoutMemberInfo;

  @NonNull
  public final LinearLayout layoutYapay;

  @NonNull
  public final RoundedImageView memberImg;

  @NonNull
  public final ConstraintLayout memberLevelView;

  @NonNull
  public final HorProBar probar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvProgress;

  /**
   * Held as the included layout's own binding object rather than a plain View, so the included
   * layout's children are reached through this nested binding.
   */
  @NonNull
  public final ViewLoginBinding unLoginView;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null by then. Many parameters share the TextView type, so a reorder here that is
   * not matched in bind's call would silently swap views rather than fail to compile.
   */
  private FragmentMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCardmanage,
      @NonNull TextView btnCertificate, @NonNull TextView btnContact, @NonNull TextView btnEventAd,
      @NonNull TextView btnMemberInfo, @NonNull TextView btnMemberPasswordSetting,
      @NonNull TextView btnNorm, @NonNull TextView btnNotificationSetting,
      @NonNull TextView btnPayPwd, @NonNull TextView btnPayrecord, @NonNull TextView btnPoint,
      @NonNull TextView btnQa, @NonNull TextView btnRating, @NonNull TextView btnShare,
      @NonNull TextView btnShop, @NonNull TextView btnTicket, @NonNull TextView btnVersion,
      @NonNull TextView btnVersionNo, @NonNull TextView btnYapay, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutMemberFunction, @NonNull LinearLayout layoutMemberInfo,
      @NonNull LinearLayout layoutYapay, @NonNull RoundedImageView memberImg,
      @NonNull ConstraintLayout memberLevelView, @NonNull HorProBar probar,
      @NonNull ProgressBar progressBar, @NonNull TextView textView,
      @NonNull ConstraintLayout topbar, @NonNull TextView tvExp, @NonNull TextView tvLogout,
      @NonNull TextView tvMemberLevel, @NonNull TextView tvMemberName, @NonNull TextView tvProgress,
      @NonNull ViewLoginBinding unLoginView) {
    this.rootView = rootView;
    this.btnCardmanage = btnCardmanage;
    this.btnCertificate = btnCertificate;
    this.btnContact = btnContact;
    this.btnEventAd = btnEventAd;
    this.btnMemberInfo = btnMemberInfo;
    this.btnMemberPasswordSetting = btnMemberPasswordSetting;
    this.btnNorm = btnNorm;
    this.btnNotificationSetting = btnNotificationSetting;
    this.btnPayPwd = btnPayPwd;
    this.btnPayrecord = btnPayrecord;
    this.btnPoint = btnPoint;
    this.btnQa = btnQa;
    this.btnRating = btnRating;
    this.btnShare = btnShare;
    this.btnShop = btnShop;
    this.btnTicket = btnTicket;
    this.btnVersion = btnVersion;
    this.btnVersionNo = btnVersionNo;
    this.btnYapay = btnYapay;
    this.imageView = imageView;
    this.layoutMemberFunction = layoutMemberFunction;
    this.layoutMemberInfo = layoutMemberInfo;
    this.layoutYapay = layoutYapay;
    this.memberImg = memberImg;
    this.memberLevelView = memberLevelView;
    this.probar = probar;
    this.progressBar = progressBar;
    this.textView = textView;
    this.topbar = topbar;
    this.tvExp = tvExp;
    this.tvLogout = tvLogout;
    this.tvMemberLevel = tvMemberLevel;
    this.tvMemberName = tvMemberName;
    this.tvProgress = tvProgress;
    this.unLoginView = unLoginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root then gets no layout params from a container and is not
    // attached anywhere; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would search the wrong view. The parent is still passed so
    // that the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been attached. A missing view therefore throws while the
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that failed; the only way to leave the block normally is the return at its
    // end. Because lookups run in this fixed order, only the first missing view is reported when
    // several are absent, for example btn_cardmanage rather than tvLogout.
    missingId: {
      id = R.id.btn_cardmanage;
      // findChildViewById searches below rootView, and its generic result is checked against the
      // declared type on assignment. A view with this id but a different class therefore fails
      // with a ClassCastException, not with the missing-view error.
      TextView btnCardmanage = ViewBindings.findChildViewById(rootView, id);
      if (btnCardmanage == null) {
        break missingId;
      }

      id = R.id.btn_certificate;
      TextView btnCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnCertificate == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_event_ad;
      TextView btnEventAd = ViewBindings.findChildViewById(rootView, id);
      if (btnEventAd == null) {
        break missingId;
      }

      id = R.id.btn_member_info;
      TextView btnMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberInfo == null) {
        break missingId;
      }

      id = R.id.btn_member_password_setting;
      TextView btnMemberPasswordSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberPasswordSetting == null) {
        break missingId;
      }

      id = R.id.btn_norm;
      TextView btnNorm = ViewBindings.findChildViewById(rootView, id);
      if (btnNorm == null) {
        break missingId;
      }

      id = R.id.btn_notification_setting;
      TextView btnNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationSetting == null) {
        break missingId;
      }

      id = R.id.btn_payPwd;
      TextView btnPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnPayPwd == null) {
        break missingId;
      }

      id = R.id.btn_payrecord;
      TextView btnPayrecord = ViewBindings.findChildViewById(rootView, id);
      if (btnPayrecord == null) {
        break missingId;
      }

      id = R.id.btn_point;
      TextView btnPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.id.btn_qa;
      TextView btnQa = ViewBindings.findChildViewById(rootView, id);
      if (btnQa == null) {
        break missingId;
      }

      id = R.id.btn_rating;
      TextView btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_shop;
      TextView btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.btn_ticket;
      TextView btnTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnTicket == null) {
        break missingId;
      }

      id = R.id.btn_version;
      TextView btnVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnVersion == null) {
        break missingId;
      }

      id = R.id.btn_versionNo;
      TextView btnVersionNo = ViewBindings.findChildViewById(rootView, id);
      if (btnVersionNo == null) {
        break missingId;
      }

      id = R.id.btn_yapay;
      TextView btnYapay = ViewBindings.findChildViewById(rootView, id);
      if (btnYapay == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_memberFunction;
      LinearLayout layoutMemberFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberFunction == null) {
        break missingId;
      }

      id = R.id.layout_memberInfo;
      LinearLayout layoutMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberInfo == null) {
        break missingId;
      }

      id = R.id.layout_yapay;
      LinearLayout layoutYapay = ViewBindings.findChildViewById(rootView, id);
      if (layoutYapay == null) {
        break missingId;
      }

      id = R.id.member_img;
      RoundedImageView memberImg = ViewBindings.findChildViewById(rootView, id);
      if (memberImg == null) {
        break missingId;
      }

      id = R.id.member_level_view;
      ConstraintLayout memberLevelView = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelView == null) {
        break missingId;
      }

      id = R.id.probar;
      HorProBar probar = ViewBindings.findChildViewById(rootView, id);
      if (probar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_member_level;
      TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View, since only its wrapper binding is
      // stored. It is the last required view checked.
      id = R.id.un_login_view;
      View unLoginView = ViewBindings.findChildViewById(rootView, id);
      if (unLoginView == null) {
        break missingId;
      }
      // ViewLoginBinding.bind resolves the included layout's children from this view. It runs only
      // after every other required view in this layout has been found.
      ViewLoginBinding binding_unLoginView = ViewLoginBinding.bind(unLoginView);

      // Arguments must follow the constructor's parameter order exactly. The cast assumes the
      // layout root is a ConstraintLayout.
      return new FragmentMemberBinding((ConstraintLayout) rootView, btnCardmanage, btnCertificate,
          btnContact, btnEventAd, btnMemberInfo, btnMemberPasswordSetting, btnNorm,
          btnNotificationSetting, btnPayPwd, btnPayrecord, btnPoint, btnQa, btnRating, btnShare,
          btnShop, btnTicket, btnVersion, btnVersionNo, btnYapay, imageView, layoutMemberFunction,
          layoutMemberInfo, layoutYapay, memberImg, memberLevelView, probar, progressBar, textView,
          topbar, tvExp, tvLogout, tvMemberLevel, tvMemberName, tvProgress, binding_unLoginView);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.ixvovo.ymtrevsapp:id/btn_cardmanage" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and inflate always receive
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
