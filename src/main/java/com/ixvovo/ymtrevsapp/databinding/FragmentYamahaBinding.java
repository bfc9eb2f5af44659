/*
 * Gives typed access to the views of the layout this class inflates, in place of per-view lookups.
 * inflate creates the root and calls bind. bind finds each required child by id in a fixed order,
 * wraps two included layouts (myBanner in a ViewBannerBinding and un_login_view in a
 * ViewLoginBinding), and passes them all to the private constructor. A null lookup anywhere aborts
 * with a NullPointerException naming the missing id, so no partly bound object is returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

public final class FragmentYamahaBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is only ever set from bind's cast of the view it is given,
   * so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnFb;

  @NonNull
  public final ConstraintLayout btnIg;

  @NonNull
  public final TextView btnYt;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewig;

  /**
   * Binding of an included layout rather than its bare view, so the banner's own children are
   * reached through this nested object.
   */
  @NonNull
  public final ViewBannerBinding myBanner;

  @NonNull
  public final LinearLayout myView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView promoteList;

  @NonNull
  public final LinearLayout promoteView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTestRide;

  @NonNull
  public final TextView tvYaShop;

  @NonNull
  public final TextView tvYamahaCUP;

  @NonNull
  public final TextView tvYamahaOfficialWebsite;

  @NonNull
  public final ViewLoginBinding unLoginView;

  /**
   * Only bind calls this constructor, after every reference has been found non-null. The order of
   * the many same-typed parameters, such as the TextViews, must match the call in bind, or views
   * end up in the wrong fields without any compile error.
   */
  private FragmentYamahaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnFb, @NonNull ConstraintLayout btnIg, @NonNull TextView btnYt,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageViewig,
      @NonNull ViewBannerBinding myBanner, @NonNull LinearLayout myView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView promoteList,
      @NonNull LinearLayout promoteView, @NonNull TextView textView, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull ConstraintLayout topbar, @NonNull TextView tvEvent,
      @NonNull TextView tvService, @NonNull TextView tvTestRide, @NonNull TextView tvYaShop,
      @NonNull TextView tvYamahaCUP, @NonNull TextView tvYamahaOfficialWebsite,
      @NonNull ViewLoginBinding unLoginView) {
    this.rootView = rootView;
    this.btnFb = btnFb;
    this.btnIg = btnIg;
    this.btnYt = btnYt;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageViewig = imageViewig;
    this.myBanner = myBanner;
    this.myView = myView;
    this.nestedScrollView = nestedScrollView;
    this.promoteList = promoteList;
    this.promoteView = promoteView;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.topbar = topbar;
    this.tvEvent = tvEvent;
    this.tvService = tvService;
    this.tvTestRide = tvTestRide;
    this.tvYaShop = tvYaShop;
    this.tvYamahaCUP = tvYamahaCUP;
    this.tvYamahaOfficialWebsite = tvYamahaOfficialWebsite;
    this.unLoginView = unLoginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYamahaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment: the root gets no container-derived layout params, and the
    // caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYamahaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so LayoutInflater returns the inflated root itself and not the parent. The
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_yamaha, parent, false);
    // attachToParent true with a null parent would call addView on null, so callers pair true only
    // with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYamahaBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, reported below.
    int id;
    // Each null lookup breaks out of this block, leaving id set to the view that was not found.
    // Only the first absent view in this order is named, even if later ones are missing too.
    missingId: {
      id = R.id.btn_fb;
      // The declared type must match the view's class in the layout. Here btn_fb is bound as a
      // ConstraintLayout while btn_yt is a TextView, and a mismatch fails with a
      // ClassCastException on assignment.
      ConstraintLayout btnFb = ViewBindings.findChildViewById(rootView, id);
      if (btnFb == null) {
        break missingId;
      }

      id = R.id.btn_ig;
      ConstraintLayout btnIg = ViewBindings.findChildViewById(rootView, id);
      if (btnIg == null) {
        break missingId;
      }

      id = R.id.btn_yt;
      TextView btnYt = ViewBindings.findChildViewById(rootView, id);
      if (btnYt == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewig;
      ImageView imageViewig = ViewBindings.findChildViewById(rootView, id);
      if (imageViewig == null) {
        break missingId;
      }

      id = R.id.myBanner;
      View myBanner = ViewBindings.findChildViewById(rootView, id);
      if (myBanner == null) {
        break missingId;
      }
      // The banner binding is built as soon as its view is found, before the remaining lookups. If
      // a later view is missing, this nested binding is discarded along with everything else.
      ViewBannerBinding binding_myBanner = ViewBannerBinding.bind(myBanner);

      id = R.id.myView;
      LinearLayout myView = ViewBindings.findChildViewById(rootView, id);
      if (myView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.promoteList;
      RecyclerView promoteList = ViewBindings.findChildViewById(rootView, id);
      if (promoteList == null) {
        break missingId;
      }

      id = R.id.promoteView;
      LinearLayout promoteView = ViewBindings.findChildViewById(rootView, id);
      if (promoteView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvTestRide;
      TextView tvTestRide = ViewBindings.findChildViewById(rootView, id);
      if (tvTestRide == null) {
        break missingId;
      }

      id = R.id.tvYaShop;
      TextView tvYaShop = ViewBindings.findChildViewById(rootView, id);
      if (tvYaShop == null) {
        break missingId;
      }

      id = R.id.tvYamahaCUP;
      TextView tvYamahaCUP = ViewBindings.findChildViewById(rootView, id);
      if (tvYamahaCUP == null) {
        break missingId;
      }

      id = R.id.tvYamahaOfficialWebsite;
      TextView tvYamahaOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvYamahaOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.un_login_view;
      View unLoginView = ViewBindings.findChildViewById(rootView, id);
      if (unLoginView == null) {
        break missingId;
      }
      // The included login view is wrapped last, after every other required view in this layout
      // has been confirmed present.
      ViewLoginBinding binding_unLoginView = ViewLoginBinding.bind(unLoginView);

      // The root cast requires a ConstraintLayout root. The two nested bindings, not their raw
      // views, are what the constructor stores.
      return new FragmentYamahaBinding((ConstraintLayout) rootView, btnFb, btnIg, btnYt, imageView,
          imageView2, imageViewig, binding_myBanner, myView, nestedScrollView, promoteList,
          promoteView, textView, textView3, textView4, textView5, textView6, textView7, topbar,
          tvEvent, tvService, tvTestRide, tvYaShop, tvYamahaCUP, tvYamahaOfficialWebsite,
          binding_unLoginView);
    }
    // For example, a missing myView yields "com.ixvovo.ymtrevsapp:id/myView" here.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means inflate and bind never hand back an object with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
