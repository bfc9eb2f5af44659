package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

/**
 * This class, including abstract class, is the basic item of the form view.
 */
public abstract class FormItemView {

    /**
     * The one-argument constructor sets this to an empty string. The other keeps whatever was
     * passed, including null.
     */
    private String type;
    private View rootView;

    /**
     * getLayoutId runs here, before any subclass field is assigned, so implementations must not
     * depend on those fields. The view is inflated without a parent.
     */
    public FormItemView(@NonNull Context context) {
        this.type = "";
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

    public FormItemView(@NonNull Context context, String type) {
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        this.type = type;
    }

    /**
     * Only stored and returned; nothing here applies it to the view.
     */
    private boolean clickable = true;

    public abstract String getErrorMsg();

    public abstract @LayoutRes
    int getLayoutId();

    /**
     * @return according to Layout Id tag.
     */
    public String getTag() {
        // setTag must have been called first, because the view's tag is null until then.
        return rootView.getTag().toString();
    }

    /**
     * @return according to Layout type.
     */
    public String getType() {
        return type;
    }

    /**
     * @return according to Layout View.
     */
    public View getView() {
        return rootView;
    }

    /**
     * True if this item is marked clickable, false otherwise.
     */
    public boolean isClickable() {
        return clickable;
    }

    public void refresh() {
        // Optional hook for subclasses; does nothing by default.
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Set Layout Id tag.
     *
     * @param tag String
     */
    public void setTag(String tag) {
        rootView.setTag(tag);
    }
}
