/*
 * Splits adapter positions into headers, content and footers. getItemCount adds the three counts.
 * getItemViewType, onCreateViewHolder and onBindViewHolder place each position by comparing it
 * with the header count and with headers plus content, then shift it so each hook sees a position
 * within its own part. All headers share one reserved view type and all footers another, while
 * content types come from getContentItemViewType. The counts are read again on every call.
 */
package com.ixvovo.ymtrevsapp.widget;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * A RecyclerView adapter in three parts, in this order: header items, content items, footer
 * items. Subclasses give each part's count, holders and binding; content positions and view types
 * are handed to them counted from the first content item.
 */
public abstract class AbsoluteRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reserved types at the bottom of the int range. A content type equal to either of them would
     * be routed to the header or footer holder creation.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    protected abstract int getHeaderItemCount();

    protected abstract int getContentItemCount();

    protected abstract int getFooterItemCount();

    protected abstract int getContentItemViewType(int position);

    protected abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getHeaderItemCount() + getContentItemCount() + getFooterItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderItemCount();
        if (position < headers) {
            return TYPE_HEADER;
        }
        if (position < headers + getContentItemCount()) {
            // Example with 2 headers, 5 content items and 1 footer: positions 0 and 1 are headers,
            // positions 2 to 6 reach the content hooks as 0 to 4, and position 7 is the footer.
            return getContentItemViewType(position - headers);
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The viewType passed on here is the reserved constant, not a type the subclass chose.
            return onCreateHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headers = getHeaderItemCount();
        int contents = getContentItemCount();
        if (position < headers) {
            onBindHeaderViewHolder(holder, position);
        } else if (position < headers + contents) {
            onBindItemViewHolder(holder, position - headers);
        } else {
            // Footer positions count from the first footer, so position 7 in the example arrives
            // as 0.
            onBindFooterViewHolder(holder, position - headers - contents);
        }
    }
}
