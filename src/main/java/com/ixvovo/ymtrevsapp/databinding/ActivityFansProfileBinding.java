/*
 * Gives callers typed references to the views of the activity_fans_profile layout, so they need no
 * ID lookups of their own. Both inflate methods build the view tree from that layout and pass its
 * root to bind. bind finds each required child by ID in a fixed order and either stores all of
 * them in a new instance or throws on the first one it cannot find. The included title bar is
 * stored as its own ViewTitleBarBinding rather than as a bare view. A built instance only returns
 * the references it was given and does no further lookups.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * Every field is final and set once by the private constructor, so an instance always refers to
 * one inflated tree; a new tree needs a new call to inflate or bind.
 */
public final class ActivityFansProfileBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so a root of any
     * other type fails with ClassCastException before an instance exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnChangeMobile;

    @NonNull
    public final LinearLayout llDeleteButtons;

    @NonNull
    public final LinearLayout llDeleteStatement;

    @NonNull
    public final LinearLayout llDeleteTitle;

    @NonNull
    public final LinearLayout llSave;

    @NonNull
    public final NestedScrollView nsvFansProfile;

    @NonNull
    public final Spinner spCity;

    @NonNull
    public final Spinner spCounty;

    /**
     * Typed as TextView, unlike spCity and spCounty, so it offers no Spinner selection methods
     * without a cast.
     */
    @NonNull
    public final TextView spGender2;

    @NonNull
    public final EditText textAccessToken;

    @NonNull
    public final EditText textAccount;

    @NonNull
    public final EditText textAddress;

    /**
     * Typed as TextView rather than EditText, so getText here returns a CharSequence, not an
     * Editable as it does for the EditText fields.
     */
    @NonNull
    public final TextView textBirthDate;

    @NonNull
    public final EditText textEmail;

    @NonNull
    public final EditText textName;

    @NonNull
    public final EditText textReedeem;

    @NonNull
    public final EditText textTel;

    @NonNull
    public final EditText textWritetime;

    /**
     * Not a view but the nested binding that ViewTitleBarBinding.bind built from the view found
     * under R.id.title_bar; the title bar's own views are reached through it.
     */
    @NonNull
    public final ViewTitleBarBinding titleBar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDeleteAccount;

    /**
     * A WebView despite the tv prefix, so it has no setText and its content goes through WebView
     * methods.
     */
    @NonNull
    public final WebView tvDeleteStatement;

    @NonNull
    public final TextView tvDeleteTitle;

    @NonNull
    public final TextView tvReedeem;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTextCountyCity;

    @NonNull
    public final LinearLayout viewSpinnerCountyCity;

    /**
     * Private so instances come only from bind, which has already null-checked every argument;
     * parameters are matched by position, and many neighbours share a type, so a swapped pair
     * would still compile.
     */
    private ActivityFansProfileBinding(ConstraintLayout rootView,
            @NonNull TextView btnChangeMobile,
            @NonNull LinearLayout llDeleteButtons, @NonNull LinearLayout llDeleteStatement,
            @NonNull LinearLayout llDeleteTitle, @NonNull LinearLayout llSave,
            @NonNull NestedScrollView nsvFansProfile, @NonNull Spinner spCity,
            @NonNull Spinner spCounty, @NonNull TextView spGender2,
            @NonNull EditText textAccessToken, @NonNull EditText textAccount,
            @NonNull EditText textAddress, @NonNull TextView textBirthDate, @NonNull EditText textEmail,
            @NonNull EditText textName, @NonNull EditText textReedeem, @NonNull EditText textTel,
            @NonNull EditText textWritetime, @NonNull ViewTitleBarBinding titleBar,
            @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvDeleteAccount,
            @NonNull WebView tvDeleteStatement,
            @NonNull TextView tvDeleteTitle, @NonNull TextView tvReedeem, @NonNull TextView tvSave,
            @NonNull TextView tvTextCountyCity, @NonNull LinearLayout viewSpinnerCountyCity) {
        this.rootView = rootView;
        this.btnChangeMobile = btnChangeMobile;
        this.llDeleteButtons = llDeleteButtons;
        this.llDeleteStatement = llDeleteStatement;
        this.llDeleteTitle = llDeleteTitle;
        this.llSave = llSave;
        this.nsvFansProfile = nsvFansProfile;
        this.spCity = spCity;
        this.spCounty = spCounty;
        this.spGender2 = spGender2;
        this.textAccessToken = textAccessToken;
        this.textAccount = textAccount;
        this.textAddress = textAddress;
        this.textBirthDate = textBirthDate;
        this.textEmail = textEmail;
        this.textName = textName;
        this.textReedeem = textReedeem;
        this.textTel = textTel;
        this.textWritetime = textWritetime;
        this.titleBar = titleBar;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvDeleteStatement = tvDeleteStatement;
        this.tvDeleteTitle = tvDeleteTitle;
        this.tvReedeem = tvReedeem;
        this.tvSave = tvSave;
        this.tvTextCountyCity = tvTextCountyCity;
        this.viewSpinnerCountyCity = viewSpinnerCountyCity;
    }

    /**
     * Returns the view bind received, cast to ConstraintLayout; every other field was found below
     * it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the root gets no layout params from a parent and
     * is not attached anywhere.
     */
    @NonNull
    public static ActivityFansProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFansProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns this layout's own root rather than
        // the parent, while a non-null parent still lets it build matching layout params.
        View root = inflater.inflate(R.layout.activity_fans_profile, parent, false);
        // Attaching is done by hand here instead; with attachToParent true the parent must be
        // non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the tree is already in the parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, not only one from inflate, as long as rootView is a
     * ConstraintLayout and all twenty-eight IDs exist below it; it returns an instance or throws,
     * never null.
     */
    @NonNull
    public static ActivityFansProfileBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on a missing view; id then holds the missing view's ID.
        int id;
        // The labelled block lets each failed lookup jump straight to the exception code after it,
        // skipping the constructor call; the block's last statement returns, so break is the only
        // way out.
        missingId: {
            id = R.id.btn_changeMobile;
            // The generic result is cast to the declared type on assignment, so a view of another
            // class under this ID fails with ClassCastException here rather than with the
            // missing-view exception.
            TextView btnChangeMobile = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeMobile == null) {
                break missingId;
            }

            id = R.id.ll_deleteButtons;
            LinearLayout llDeleteButtons = ViewBindings.findChildViewById(rootView, id);
            if (llDeleteButtons == null) {
                break missingId;
            }

            id = R.id.ll_deleteStatement;
            LinearLayout llDeleteStatement = ViewBindings.findChildViewById(rootView, id);
            if (llDeleteStatement == null) {
                break missingId;
            }

            id = R.id.ll_deleteTitle;
            LinearLayout llDeleteTitle = ViewBindings.findChildViewById(rootView, id);
            if (llDeleteTitle == null) {
                break missingId;
            }

            id = R.id.ll_save;
            LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
            if (llSave == null) {
                break missingId;
            }

            id = R.id.nsv_fansProfile;
            NestedScrollView nsvFansProfile = ViewBindings.findChildViewById(rootView, id);
            if (nsvFansProfile == null) {
                break missingId;
            }

            id = R.id.sp_city;
            Spinner spCity = ViewBindings.findChildViewById(rootView, id);
            if (spCity == null) {
                break missingId;
            }

            id = R.id.sp_county;
            Spinner spCounty = ViewBindings.findChildViewById(rootView, id);
            if (spCounty == null) {
                break missingId;
            }

            id = R.id.sp_gender2;
            TextView spGender2 = ViewBindings.findChildViewById(rootView, id);
            if (spGender2 == null) {
                break missingId;
            }

            id = R.id.text_accessToken;
            EditText textAccessToken = ViewBindings.findChildViewById(rootView, id);
            if (textAccessToken == null) {
                break missingId;
            }

            id = R.id.text_account;
            EditText textAccount = ViewBindings.findChildViewById(rootView, id);
            if (textAccount == null) {
                break missingId;
            }

            id = R.id.text_address;
            EditText textAddress = ViewBindings.findChildViewById(rootView, id);
            if (textAddress == null) {
                break missingId;
            }

            id = R.id.text_BirthDate;
            TextView textBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (textBirthDate == null) {
                break missingId;
            }

            id = R.id.text_email;
            EditText textEmail = ViewBindings.findChildViewById(rootView, id);
            if (textEmail == null) {
                break missingId;
            }

            id = R.id.text_name;
            EditText textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_reedeem;
            EditText textReedeem = ViewBindings.findChildViewById(rootView, id);
            if (textReedeem == null) {
                break missingId;
            }

            id = R.id.text_tel;
            EditText textTel = ViewBindings.findChildViewById(rootView, id);
            if (textTel == null) {
                break missingId;
            }

            id = R.id.text_writetime;
            EditText textWritetime = ViewBindings.findChildViewById(rootView, id);
            if (textWritetime == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // Looked up as a plain View because it is only handed to ViewTitleBarBinding.bind; the
            // nested binding, not this view, is what gets stored.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so if this call throws, it does so before
            // tv_cancel and the later IDs are checked.
            ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_deleteAccount;
            TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccount == null) {
                break missingId;
            }

            id = R.id.tv_deleteStatement;
            WebView tvDeleteStatement = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteStatement == null) {
                break missingId;
            }

            id = R.id.tv_deleteTitle;
            TextView tvDeleteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteTitle == null) {
                break missingId;
            }

            id = R.id.tv_reedeem;
            TextView tvReedeem = ViewBindings.findChildViewById(rootView, id);
            if (tvReedeem == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_textCountyCity;
            TextView tvTextCountyCity = ViewBindings.findChildViewById(rootView, id);
            if (tvTextCountyCity == null) {
                break missingId;
            }

            id = R.id.view_spinnerCountyCity;
            LinearLayout viewSpinnerCountyCity = ViewBindings.findChildViewById(rootView, id);
            if (viewSpinnerCountyCity == null) {
                break missingId;
            }

            // Reached only when every lookup found a view, so all arguments meet the constructor's
            // non-null annotations.
            return new ActivityFansProfileBinding((ConstraintLayout) rootView, btnChangeMobile,
                    llDeleteButtons, llDeleteStatement, llDeleteTitle, llSave, nsvFansProfile,
                    spCity, spCounty, spGender2, textAccessToken, textAccount, textAddress,
                    textBirthDate, textEmail, textName, textReedeem, textTel, textWritetime,
                    binding_titleBar, tvCancel, tvDelete, tvDeleteAccount, tvDeleteStatement,
                    tvDeleteTitle, tvReedeem, tvSave, tvTextCountyCity, viewSpinnerCountyCity);
        }
        // Turns the numeric ID into its full resource name for the message, e.g. "Missing required
        // view with ID: com.ixvovo.ymtrevsapp:id/tv_save".
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor inflate declares it, and a
        // missing view ends the caller's code unless it is caught.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
