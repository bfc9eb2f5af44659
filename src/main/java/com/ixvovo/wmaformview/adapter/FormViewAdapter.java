/*
 * Keeps an ordered list of FormItemView objects for one form and runs checks across them:
 * pass/fail validation, a JSON error summary, and first or last position by tag. Validation calls
 * each item's getErrorMsg, and for some items, such as CheckItem, that call also restyles the
 * item, so checking the form can change what is shown. The DataSetObservable is separate from the
 * list: add, remove and removeAll do not notify observers, so callers must call
 * notifyDataSetChanged themselves.
 */
package com.ixvovo.wmaformview.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.IntStream;
import com.google.gson.Gson;
import com.ixvovo.wmaformview.formitem.FormItemView;
import com.ixvovo.wmaformview.model.FormError;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定義的List
 */
public class FormViewAdapter{
	private final DataSetObservable dataSetObservable = new DataSetObservable();
	private final List<FormItemView> items = new ArrayList<>();

	public void add(int idx, FormItemView view) {
		items.add(idx, view);
	}

	public void add(FormItemView view) {
		items.add(view);
	}

	public boolean checkForm() {
		for (FormItemView formItem : items) {
			// Stops at the first item with a non-empty message, so later items' getErrorMsg is not
			// called and their error styling is not refreshed. An empty list passes.
			if (!TextUtils.isEmpty(formItem.getErrorMsg())) {
				return false;
			}
		}
		return true;
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Unlike checkForm this visits every item, so every item's error styling is updated. The
	 * result has one FormError per failing item in list order, and is "[]" when nothing fails.
	 */
	public String getErrorMsg() {
		List<FormError> errors = new ArrayList<>();
		for (FormItemView formItem : items) {
			if (!TextUtils.isEmpty(formItem.getErrorMsg())) {
				FormError formError = new FormError();
				formError.setType(formItem.getType());
				formError.setErrorMsg(formItem.getErrorMsg());
				errors.add(formError);
			}
		}
		return new Gson().toJson(errors);
	}

	/**
	 * getAsInt throws when no item has this tag. A null type throws NullPointerException as soon
	 * as the list has any items.
	 */
	public int getFirstPosition(final String type) {
		return IntStream.range(0, items.size())
				.filter(position -> matchesTagAtIndex(type, position))
				.findFirst()
				.getAsInt();
	}

	public FormItemView getItemView(int position) {
		// Only the upper bound is checked, so a negative position still throws from List.get.
		return position < items.size() ? items.get(position) : null;
	}

	/**
	 * Same rules as getFirstPosition, but scans for the highest matching index.
	 */
	public int getLastPosition(final String type) {
		return IntStream.range(0, items.size())
				.filter(position -> matchesTagAt(type, position))
				.findLast()
				.getAsInt();
	}

	public View getView(int position) {
		// Same bounds rule as getItemView: an index past the end gives null, and a negative index
		// throws.
		return position < items.size() ? items.get(position).getView() : null;
	}

	public void notifyDataSetChanged() {
		dataSetObservable.notifyChanged();
	}

	public void refreshAll() {
		for (FormItemView formItem : items) {
			// Calls refresh on each item in list order and sends no observer notification.
			formItem.refresh();
		}
	}

	public void registerDataSetObserver(DataSetObserver observer) {
		dataSetObservable.registerObserver(observer);
	}

	public void remove(int idx) {
		items.remove(idx);
	}

	public void removeAll() {
		items.clear();
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		try {
			dataSetObservable.unregisterObserver(observer);
		} catch (Exception e) {
			// We're ignoring the exception if the DataSetObserver was
			// not registered but the programmer call the unregistration.
		}
	}

	private boolean matchesTagAt(String tag, int position) {
		return tag.equals(items.get(position).getTag());
	}

	private boolean matchesTagAtIndex(String tag, int index) {
		return tag.equals(items.get(index).getTag());
	}
}
