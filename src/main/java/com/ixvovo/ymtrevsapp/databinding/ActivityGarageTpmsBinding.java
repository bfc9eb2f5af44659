/*
 * Gives typed, final fields for the named child views of the activity_garage_tpms layout, so
 * callers do not have to look each view up by hand. Both inflate overloads end in bind, and
 * callers can also call bind directly on a view that was inflated elsewhere. bind searches for
 * each child by resource id in a fixed order and wraps the nested title bar in its own binding
 * before it builds the instance. The first id it cannot find stops the search and raises a
 * NullPointerException that names that id. getRoot hands back the exact view given to bind, which
 * must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvovo.ymtrevsapp.R;

/**
 * Instances come only from bind, because the constructor is private, and every field points into
 * the one view tree under rootView.
 */
public final class ActivityGarageTpmsBinding implements ViewBinding {
    /**
     * The view given to bind, kept private and exposed only through getRoot so callers receive it
     * already typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnFrontScan;

    @NonNull
    public final ImageView btnRearScan;

    @NonNull
    public final ImageView btnTips;

    @NonNull
    public final ImageView btnTpmsSetting;

    @NonNull
    public final TextView frontID;

    @NonNull
    public final TextView frontPsi;

    @NonNull
    public final TextView frontTemperature;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final LinearLayout layoutFrontID;

    @NonNull
    public final ConstraintLayout layoutFrontTpms;

    @NonNull
    public final LinearLayout layoutRearID;

    @NonNull
    public final ConstraintLayout layoutRearTpms;

    @NonNull
    public final TextView rearID;

    @NonNull
    public final TextView rearPsi;

    @NonNull
    public final TextView rearTemperature;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView23;

    /**
     * The included title bar is held as its own binding, built by ViewTitleBarBinding.bind from
     * the view under R.id.title_bar, so its inner views are reached through this object and not as
     * fields of this class.
     */
    @NonNull
    public final ViewTitleBarBinding titleBar;

    private ActivityGarageTpmsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFrontScan,
            @NonNull ImageView btnRearScan, @NonNull ImageView btnTips, @NonNull ImageView btnTpmsSetting,
            @NonNull TextView frontID, @NonNull TextView frontPsi, @NonNull TextView frontTemperature,
            @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull LinearLayout layoutFrontID,
            @NonNull ConstraintLayout layoutFrontTpms, @NonNull LinearLayout layoutRearID,
            @NonNull ConstraintLayout layoutRearTpms, @NonNull TextView rearID, @NonNull TextView rearPsi,
            @NonNull TextView rearTemperature, @NonNull TextView textView18, @NonNull TextView textView19,
            @NonNull TextView textView22, @NonNull TextView textView23, @NonNull ViewTitleBarBinding titleBar) {
        this.rootView = rootView;
        this.btnFrontScan = btnFrontScan;
        this.btnRearScan = btnRearScan;
        this.btnTips = btnTips;
        this.btnTpmsSetting = btnTpmsSetting;
        this.frontID = frontID;
        this.frontPsi = frontPsi;
        this.frontTemperature = frontTemperature;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.layoutFrontID = layoutFrontID;
        this.layoutFrontTpms = layoutFrontTpms;
        this.layoutRearID = layoutRearID;
        this.layoutRearTpms = layoutRearTpms;
        this.rearID = rearID;
        this.rearPsi = rearPsi;
        this.rearTemperature = rearTemperature;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned root has no parent and no layout params from
     * a container, and the caller must add it to the screen, for example with
     * setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityGarageTpmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGarageTpmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always false here even when the caller asked to attach; the parent is
        // still passed so the root gets layout params that suit that parent, and attaching happens
        // in the separate addView step.
        View root = inflater.inflate(R.layout.activity_garage_tpms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every path to a binding goes through bind, so a view inflated here gets the same
        // missing-view check as one passed in from outside.
        return bind(root);
    }

    /**
     * rootView must be the root of an inflated activity_garage_tpms layout, because the children
     * are searched for beneath it and the final cast needs a ConstraintLayout.
     */
    @NonNull
    public static ActivityGarageTpmsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block is a single exit for failure: each step writes its id into id before
        // searching, so after a break id still names the view that was absent. For example, if
        // btn_rearScan is missing, id holds R.id.btn_rearScan when control leaves the block, and
        // no view after it is searched.
        missingId: {
            id = R.id.btn_frontScan;
            ImageView btnFrontScan = ViewBindings.findChildViewById(rootView, id);
            if (btnFrontScan == null) {
                break missingId;
            }

            id = R.id.btn_rearScan;
            ImageView btnRearScan = ViewBindings.findChildViewById(rootView, id);
            if (btnRearScan == null) {
                break missingId;
            }

            id = R.id.btn_tips;
            ImageView btnTips = ViewBindings.findChildViewById(rootView, id);
            if (btnTips == null) {
                break missingId;
            }

            id = R.id.btn_tpmsSetting;
            ImageView btnTpmsSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnTpmsSetting == null) {
                break missingId;
            }

            id = R.id.frontID;
            TextView frontID = ViewBindings.findChildViewById(rootView, id);
            if (frontID == null) {
                break missingId;
            }

            id = R.id.frontPsi;
            TextView frontPsi = ViewBindings.findChildViewById(rootView, id);
            if (frontPsi == null) {
                break missingId;
            }

            id = R.id.frontTemperature;
            TextView frontTemperature = ViewBindings.findChildViewById(rootView, id);
            if (frontTemperature == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.layout_frontID;
            LinearLayout layoutFrontID = ViewBindings.findChildViewById(rootView, id);
            if (layoutFrontID == null) {
                break missingId;
            }

            id = R.id.layout_frontTpms;
            ConstraintLayout layoutFrontTpms = ViewBindings.findChildViewById(rootView, id);
            if (layoutFrontTpms == null) {
                break missingId;
            }

            id = R.id.layout_rearID;
            LinearLayout layoutRearID = ViewBindings.findChildViewById(rootView, id);
            if (layoutRearID == null) {
                break missingId;
            }

            id = R.id.layout_rearTpms;
            ConstraintLayout layoutRearTpms = ViewBindings.findChildViewById(rootView, id);
            if (layoutRearTpms == null) {
                break missingId;
            }

            id = R.id.rearID;
            TextView rearID = ViewBindings.findChildViewById(rootView, id);
            if (rearID == null) {
                break missingId;
            }

            id = R.id.rearPsi;
            TextView rearPsi = ViewBindings.findChildViewById(rootView, id);
            if (rearPsi == null) {
                break missingId;
            }

            id = R.id.rearTemperature;
            TextView rearTemperature = ViewBindings.findChildViewById(rootView, id);
            if (rearTemperature == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.textView19;
            TextView textView19 = ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            // The title bar is found as a plain View and passed to ViewTitleBarBinding.bind, which
            // makes its own lookups inside that subtree and can fail with its own missing-view
            // error.
            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

            // Reached only when all lookups have succeeded; if the root is not a ConstraintLayout,
            // this cast throws ClassCastException.
            return new ActivityGarageTpmsBinding((ConstraintLayout) rootView, btnFrontScan, btnRearScan, btnTips,
                    btnTpmsSetting, frontID, frontPsi, frontTemperature, guideline, guideline2, layoutFrontID,
                    layoutFrontTpms, layoutRearID, layoutRearTpms, rearID, rearPsi, rearTemperature, textView18,
                    textView19, textView22, textView23, binding_titleBar);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message says which view is absent; if the id is unknown to these resources, it throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
