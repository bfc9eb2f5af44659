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

    public FormView(Context context) {
        super(context);
    }

    public FormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FormViewAdapter adapter) {
        if (this.adapter != adapter) {
            this.adapter = adapter;
            if (adapter != null) {
                adapter.registerDataSetObserver(dataSetObserver);
            }
            rebuildViews();
        }
    }

    public FormViewAdapter getAdapter() {
        return adapter;
    }

    private void rebuildViews() {
        this.removeAllViews();
        if (adapter != null) {
            for (int index = 0; index < adapter.getCount(); index++) {
                View childView = adapter.getView(index);
                if (childView != null) {
                    this.addView(childView);
                }
            }

            if (itemClickListener != null) {
                setOnItemClickListener(itemClickListener);
            }

            this.requestLayout();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;

        for (int index = 0; index < adapter.getCount(); index++) {
            final int position = index;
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
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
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
