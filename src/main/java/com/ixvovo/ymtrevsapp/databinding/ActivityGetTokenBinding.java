/*
 * Gives typed fields for the activity_get_token layout: image views, text views, an EditText,
 * several container layouts and two nested bindings, one for a banner and one for the title bar.
 * As in the other screen bindings, inflate inflates the layout and passes the root to bind. bind
 * checks each id in order, binds each included view to its own binding class as soon as it is
 * found, and builds the instance only if nothing is missing. The first missing id ends the search
 * with a NullPointerException that names it.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field refers
 * into the tree under rootView.
 */
public final class ActivityGetTokenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView barcode;

    @NonNull
    public final TextView barcodeText;

    @NonNull
    public final ImageView invalid;

    @NonNull
    public final LinearLayout layoutCountdown;

    @NonNull
    public final ConstraintLayout layoutGetToken;

    @NonNull
    public final LinearLayout layoutInit;

    @NonNull
    public final ConstraintLayout layoutPayPwd;

    /**
     * The included banner is exposed as a ViewBannerBinding built from the view under R.id.myCard,
     * so its own children are reached through this object.
     */
    @NonNull
    public final ViewBannerBinding myCard;

    @NonNull
    public final ImageView pwdBox1;

    @NonNull
    public final ImageView pwdBox2;

    @NonNull
    public final ImageView pwdBox3;

    @NonNull
    public final ImageView pwdBox4;

    @NonNull
    public final ImageView qrcode;

    @NonNull
    public final ImageView reload;

    @NonNull
    public final ViewTitleBarBinding titleBar;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvForgetPwd;

    /**
     * Unlike the other fields, this is an EditText, so text that the user types can be read from
     * it through getText.
     */
    @NonNull
    public final EditText tvPwd;

    @NonNull
    public final TextView tvUseBio;

    /**
     * Stores already-found views; bind guarantees none of them is null before it gets here.
     */
    private ActivityGetTokenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barcode,
            @NonNull TextView barcodeText, @NonNull ImageView invalid, @NonNull LinearLayout layoutCountdown,
            @NonNull ConstraintLayout layoutGetToken, @NonNull LinearLayout layoutInit,
            @NonNull ConstraintLayout layoutPayPwd, @NonNull ViewBannerBinding myCard, @NonNull ImageView pwdBox1,
            @NonNull ImageView pwdBox2, @NonNull ImageView pwdBox3, @NonNull ImageView pwdBox4,
            @NonNull ImageView qrcode, @NonNull ImageView reload, @NonNull ViewTitleBarBinding titleBar,
            @NonNull TextView tvCountDown, @NonNull TextView tvForgetPwd, @NonNull EditText tvPwd,
            @NonNull TextView tvUseBio) {
        this.rootView = rootView;
        this.barcode = barcode;
        this.barcodeText = barcodeText;
        this.invalid = invalid;
        this.layoutCountdown = layoutCountdown;
        this.layoutGetToken = layoutGetToken;
        this.layoutInit = layoutInit;
        this.layoutPayPwd = layoutPayPwd;
        this.myCard = myCard;
        this.pwdBox1 = pwdBox1;
        this.pwdBox2 = pwdBox2;
        this.pwdBox3 = pwdBox3;
        this.pwdBox4 = pwdBox4;
        this.qrcode = qrcode;
        this.reload = reload;
        this.titleBar = titleBar;
        this.tvCountDown = tvCountDown;
        this.tvForgetPwd = tvForgetPwd;
        this.tvPwd = tvPwd;
        this.tvUseBio = tvUseBio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetTokenBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives back an unattached root; the caller must add it, for example with
        // setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGetTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told never to attach; the parent only supplies layout params, and the
        // optional addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_get_token, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of an inflated activity_get_token layout, since every child is
     * searched for beneath it and the result is cast to ConstraintLayout.
     */
    @NonNull
    public static ActivityGetTokenBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first records its id, so a break leaves id naming the view that is absent.
        // For example, if pwdBox3 is missing, the search stops with R.id.pwdBox3, after myCard has
        // already been bound, and tvPwd is never searched for.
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

            id = R.id.invalid;
            ImageView invalid = ViewBindings.findChildViewById(rootView, id);
            if (invalid == null) {
                break missingId;
            }

            id = R.id.layout_countdown;
            LinearLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountdown == null) {
                break missingId;
            }

            id = R.id.layout_getToken;
            ConstraintLayout layoutGetToken = ViewBindings.findChildViewById(rootView, id);
            if (layoutGetToken == null) {
                break missingId;
            }

            id = R.id.layout_init;
            LinearLayout layoutInit = ViewBindings.findChildViewById(rootView, id);
            if (layoutInit == null) {
                break missingId;
            }

            id = R.id.layout_payPwd;
            ConstraintLayout layoutPayPwd = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayPwd == null) {
                break missingId;
            }

            id = R.id.myCard;
            View myCard = ViewBindings.findChildViewById(rootView, id);
            if (myCard == null) {
                break missingId;
            }
            // The banner is bound as soon as it is found, in the middle of the sequence, so an
            // error inside ViewBannerBinding.bind shows up before the pwdBox views are checked.
            ViewBannerBinding binding_myCard = ViewBannerBinding.bind(myCard);

            id = R.id.pwdBox1;
            ImageView pwdBox1 = ViewBindings.findChildViewById(rootView, id);
            if (pwdBox1 == null) {
                break missingId;
            }

            id = R.id.pwdBox2;
            ImageView pwdBox2 = ViewBindings.findChildViewById(rootView, id);
            if (pwdBox2 == null) {
                break missingId;
            }

            id = R.id.pwdBox3;
            ImageView pwdBox3 = ViewBindings.findChildViewById(rootView, id);
            if (pwdBox3 == null) {
                break missingId;
            }

            id = R.id.pwdBox4;
            ImageView pwdBox4 = ViewBindings.findChildViewById(rootView, id);
            if (pwdBox4 == null) {
                break missingId;
            }

            id = R.id.qrcode;
            ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
            if (qrcode == null) {
                break missingId;
            }

            id = R.id.reload;
            ImageView reload = ViewBindings.findChildViewById(rootView, id);
            if (reload == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // As with the banner, the title bar subtree is checked by its own bind, which can
            // throw its own missing-view error.
            ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

            id = R.id.tv_countDown;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tvForgetPwd;
            TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            id = R.id.tvPwd;
            EditText tvPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvPwd == null) {
                break missingId;
            }

            id = R.id.tvUseBio;
            TextView tvUseBio = ViewBindings.findChildViewById(rootView, id);
            if (tvUseBio == null) {
                break missingId;
            }

            // Reached only when every lookup and both nested binds have succeeded; the cast needs
            // the root to be a ConstraintLayout.
            return new ActivityGetTokenBinding((ConstraintLayout) rootView, barcode, barcodeText, invalid,
                    layoutCountdown, layoutGetToken, layoutInit, layoutPayPwd, binding_myCard, pwdBox1, pwdBox2,
                    pwdBox3, pwdBox4, qrcode, reload, binding_titleBar, tvCountDown, tvForgetPwd, tvPwd, tvUseBio);
        }
        // getResourceName gives the full name of the stored id for the message, and it throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
