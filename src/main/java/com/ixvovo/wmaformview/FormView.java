/*
 * Lays out form items in a vertical column by asking a FormViewAdapter for one view per position
 * and adding each at full width. An observer registered on the adapter rebuilds the whole column
 * when the adapter reports a change. setAdapter moves that observer from the old adapter to the
 * new one.
 */
package com.ixvovo.wmaformview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvovo.wmaformview.adapter.FormViewAdapter;

/**
 * A vertical list of form items: shows the view of each item of its FormViewAdapter, in order,
 * and shows them again whenever the adapter's notifyDataSetChanged is called.
 */
public class FormView extends LinearLayout {
    private FormViewAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showItems();
        }
    };

    public FormView(Context context) {
        this(context, null);
    }

    public FormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Unregistering from the old adapter first means that its later changes no longer rebuild this
     * view.
     */
    public void setAdapter(FormViewAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        showItems();
    }

    /**
     * Removes every row and asks the adapter for each one again, so a change to any item rebuilds
     * the whole column.
     */
    private void showItems() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i);
            // A view the adapter hands back may still sit in another parent, and addView throws
            // IllegalStateException for a child that has one, so it is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
