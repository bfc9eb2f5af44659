/*
 * Gives typed fields for the activity_garage_tpmssetting layout, which holds two
 * CrystalRangeSeekbar widgets, their TextViews, a guideline and a nested title bar. It follows the
 * same path as the other screen bindings: inflate inflates the layout and always hands the result
 * to bind. bind finds each child by id under the root, wraps the title bar in ViewTitleBarBinding
 * and then builds the instance. A missing id throws a NullPointerException that names it.
 */
package com.ixvovo.ymtrevsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.ixvovo.ymtrevsapp.R;

/**
 * Built only through bind, since the constructor is private, and all fields are final references
 * into one view tree.
 */
public final class ActivityGarageTpmssettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnSetting;

    /**
     * This widget comes from the crystalrangeseekbar library; if the view under front_psi_seekbar
     * is of another type, the typed assignment in bind throws ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final CrystalRangeSeekbar frontPsiSeekbar;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final CrystalRangeSeekbar rearPsiSeekbar;

    @NonNull
    public final TextView textFrontTire;

    @NonNull
    public final TextView textFrontTireMax;

    @NonNull
    public final TextView textFrontTireMin;

    @NonNull
    public final TextView textRearTire;

    @NonNull
    public final TextView textRearTireMax;

    @NonNull
    public final TextView textRearTireMin;

    @NonNull
    public final ViewTitleBarBinding titleBar;

    /**
     * Assigns the views without checking them, relying on bind to have rejected any null lookup
     * first.
     */
    private ActivityGarageTpmssettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSetting,
            @NonNull CrystalRangeSeekbar frontPsiSeekbar, @NonNull Guideline guideline,
            @NonNull CrystalRangeSeekbar rearPsiSeekbar, @NonNull TextView textFrontTire,
            @NonNull TextView textFrontTireMax, @NonNull TextView textFrontTireMin, @NonNull TextView textRearTire,
            @NonNull TextView textRearTireMax, @NonNull TextView textRearTireMin,
            @NonNull ViewTitleBarBinding titleBar) {
        this.rootView = rootView;
        this.btnSetting = btnSetting;
        this.frontPsiSeekbar = frontPsiSeekbar;
        this.guideline = guideline;
        this.rearPsiSeekbar = rearPsiSeekbar;
        this.textFrontTire = textFrontTire;
        this.textFrontTireMax = textFrontTireMax;
        this.textFrontTireMin = textFrontTireMin;
        this.textRearTire = textRearTire;
        this.textRearTireMax = textRearTireMax;
        this.textRearTireMin = textRearTireMin;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGarageTpmssettingBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back without a parent; the caller must attach it, for example by passing
        // getRoot to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGarageTpmssettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself; the parent only shapes the root's layout params, and
        // addView does the attaching when the caller asks for it.
        View root = inflater.inflate(R.layout.activity_garage_tpmssetting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the inflated root of this layout, because every child is searched for
     * beneath it and the result is cast to ConstraintLayout.
     */
    @NonNull
    public static ActivityGarageTpmssettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first view
        // that could not be found. For example, a layout without rear_psi_seekbar stops here with
        // that id, and the text views after it are never looked up.
        missingId: {
            id = R.id.btn_Setting;
            TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.front_psi_seekbar;
            CrystalRangeSeekbar frontPsiSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (frontPsiSeekbar == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.rear_psi_seekbar;
            CrystalRangeSeekbar rearPsiSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (rearPsiSeekbar == null) {
                break missingId;
            }

            id = R.id.textFrontTire;
            TextView textFrontTire = ViewBindings.findChildViewById(rootView, id);
            if (textFrontTire == null) {
                break missingId;
            }

            id = R.id.textFrontTireMax;
            TextView textFrontTireMax = ViewBindings.findChildViewById(rootView, id);
            if (textFrontTireMax == null) {
                break missingId;
            }

            id = R.id.textFrontTireMin;
            TextView textFrontTireMin = ViewBindings.findChildViewById(rootView, id);
            if (textFrontTireMin == null) {
                break missingId;
            }

            id = R.id.textRearTire;
            TextView textRearTire = ViewBindings.findChildViewById(rootView, id);
            if (textRearTire == null) {
                break missingId;
            }

            // The id names mix styles (text_rear_tire_max beside textFrontTireMax), so renaming a
            // view in the layout means matching the id exactly, not the field name.
            id = R.id.text_rear_tire_max;
            TextView textRearTireMax = ViewBindings.findChildViewById(rootView, id);
            if (textRearTireMax == null) {
                break missingId;
            }

            id = R.id.text_rear_tire_min;
            TextView textRearTireMin = ViewBindings.findChildViewById(rootView, id);
            if (textRearTireMin == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The title bar subtree is checked by its own bind call, which can throw before this
            // binding is built.
            ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

            // Reached only after all lookups and the nested bind have succeeded; the root cast
            // fails if the root is not a ConstraintLayout.
            return new ActivityGarageTpmssettingBinding((ConstraintLayout) rootView, btnSetting, frontPsiSeekbar,
                    guideline, rearPsiSeekbar, textFrontTire, textFrontTireMax, textFrontTireMin, textRearTire,
                    textRearTireMax, textRearTireMin, binding_titleBar);
        }
        // Turns the stored numeric id into its resource name for the message; an id unknown to
        // these resources makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
