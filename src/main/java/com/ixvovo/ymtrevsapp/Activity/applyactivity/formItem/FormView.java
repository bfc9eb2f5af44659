/*
 * Lays out a FormViewAdapter's item views as children of this LinearLayout and rebuilds them
 * whenever the adapter reports a change. setAdapter moves the observer to the new adapter and
 * rebuilds at once. Attaching to and detaching from the window register and drop the observer, and
 * observerRegistered stops a second registration. One item click listener serves all rows and is
 * reapplied after each rebuild.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity.formItem;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class FormView extends LinearLayout {
    private FormViewAdapter adapter;
    private OnItemClickListener itemClickListener;
    private DataSetObserver dataSetObserver = new AdapterDataObserver();
    /**
     * Tracks whether dataSetObserver is currently held by adapter, because DataSetObservable
     * throws if the same observer is registered twice.
     */
    private boolean observerRegistered;

    public FormView(Context context) {
        super(context);
    }

    public FormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FormViewAdapter adapter) {
        // Passing the adapter already in use does nothing, not even a rebuild.
        if (this.adapter != adapter) {
            if (this.adapter != null && observerRegistered) {
                this.adapter.unregisterDataSetObserver(dataSetObserver);
                observerRegistered = false;
            }
            this.adapter = adapter;
            if (adapter != null) {
                adapter.registerDataSetObserver(dataSetObserver);
                observerRegistered = true;
            }
            rebuildViews();
        }
    }

    public FormViewAdapter getAdapter() {
        return adapter;
    }

    private void rebuildViews() {
        // Every child is removed before re-adding, so the children mirror the adapter's items in
        // order; null views are skipped.
        this.removeAllViews();
        if (adapter != null) {
            for (int index = 0; index < adapter.getCount(); index++) {
                View childView = adapter.getView(index);
                if (childView != null) {
                    this.addView(childView);
                }
            }

            if (itemClickListener != null) {
                // Handlers live on the item views themselves, so reapplying them here covers items
                // added since the listener was set.
                setOnItemClickListener(itemClickListener);
            }

            this.requestLayout();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        if (adapter == null) {
            return;
        }

        for (int index = 0; index < adapter.getCount(); index++) {
            final int position = index;
            // Only items whose isClickable is true get a handler; position is copied on each pass
            // so each handler reports its own index, e.g. the third item reports 2.
            if(adapter.getItemView(index).isClickable())
                adapter.getView(index).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v, position);
                    }
                });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (adapter != null && !observerRegistered) {
            adapter.registerDataSetObserver(dataSetObserver);
            observerRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (adapter != null && observerRegistered) {
            adapter.unregisterDataSetObserver(dataSetObserver);
            observerRegistered = false;
        }
    }

    private class AdapterDataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            rebuildViews();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
