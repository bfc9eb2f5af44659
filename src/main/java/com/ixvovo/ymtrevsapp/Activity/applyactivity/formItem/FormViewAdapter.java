/*
 * Holds the ordered list of form rows, hands their views to FormView by position, and makes
 * registered observers rebuild when notifyDataSetChanged is called. add, remove and removeAll
 * change only the list and notify no one, so callers must call notifyDataSetChanged afterwards. It
 * also validates rows and collects their error messages.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity.formItem;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.IntStream;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FormViewAdapter {
    private final DataSetObservable observable = new DataSetObservable();
    private final List<FormItemView> items = new ArrayList<>();

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        // DataSetObservable throws when the observer is not registered; catching that makes a
        // repeated unregister harmless.
        try {
            observable.unregisterObserver(observer);
        } catch (Exception e) {
            // do nothing
        }
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public View getView(int position) {
        // Positions at or past the item count yield null instead of throwing.
        if (position < items.size()) {
            return items.get(position).getView();
        }
        return null;
    }

    public FormItemView getItemView(int position) {
        if (position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public int getFirstPosition(String tag){
        // Scans from the start for the first item whose tag equals tag; with no match getAsInt
        // throws NoSuchElementException, and tag must be non-null.
        return IntStream.range(0,items.size()).filter(i->tag.equals(items.get(i).getTag())).findFirst().getAsInt();
    }

    public int getLastPosition(String tag){
        // Same scan, but returns the highest match, e.g. tags a, b, a give 2 for a.
        return IntStream.range(0,items.size()).filter(i->tag.equals(items.get(i).getTag())).findLast().getAsInt();
    }

    public void add(FormItemView itemView) {
        items.add(itemView);
    }

    public void add(int position, FormItemView itemView) {
        items.add(position, itemView);
    }

    public void remove(int position) {
        items.remove(position);
    }

    public void removeAll() {
        items.clear();
    }

    public int getCount() {
        return items.size();
    }

    public void refreshAll() {
        for (FormItemView itemView : items) {
            itemView.refresh();
        }
    }

    public boolean checkForm() {
        for (FormItemView itemView : items) {
            // A null or empty message counts as valid, so an empty adapter passes.
            if (!TextUtils.isEmpty(itemView.getErrorMsg())) {
                return false;
            }
        }

        return true;
    }

    public String getErrorMsg() {
        ArrayList<FormError> errorMsgs = new ArrayList<>();
        for (FormItemView itemView : items) {
            if (!TextUtils.isEmpty(itemView.getErrorMsg())) {
                FormError error = new FormError();
                error.setType(itemView.getType());
                error.setErrorMsg(itemView.getErrorMsg());
                errorMsgs.add(error);
            }
        }
        // Rows without a message are left out, so a valid form serializes as an empty JSON array.
        return new Gson().toJson(errorMsgs);
    }
}
