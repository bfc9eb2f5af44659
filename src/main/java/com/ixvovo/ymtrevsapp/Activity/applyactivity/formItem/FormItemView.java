/*
 * Base for one form row: the constructor inflates the subclass's layout, and the row exposes that
 * root view, a type string, a clickable flag and a tag kept on the view.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity.formItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class FormItemView {
    private View view;
    private boolean clickable = true;
    private String type = "";

    /**
     * getLayoutId runs here, inside the base constructor and before subclass fields are assigned,
     * so it must not read instance state.
     */
    public FormItemView(Context context) {
        view = LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

    public FormItemView(Context context, String type) {
        view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        this.type = type;
    }

    public abstract int getLayoutId();

    public abstract String getErrorMsg();

    public void refresh() {
    }

    public View getView() {
        return view;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public String getType() {
        return type;
    }

    public void setTag(String tag) {
        view.setTag(tag);
    }

    public String getTag() {
        Object tag = view.getTag();
        // A missing tag reads as an empty string.
        return tag == null ? "" : tag.toString();
    }

}
