/*
 * Base RecyclerView adapter for a list of T, with no headers, an optional single footer row, and
 * one placeholder row in place of content when the list is empty. Subclasses create the normal
 * holder in setViewHolder and fill it in onBindData; addAll and clear change the list and redraw
 * everything. Empty image, empty text and footer text and state are applied when the holders are
 * created, not when they are bound, so later changes reach only holders created afterwards.
 */
package com.ixvovo.ymtrevsapp.widget;

import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvovo.ymtrevsapp.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends AbsoluteRecyclerViewAdapter {
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Footer states: BOTTOM hides the footer's progress bar, any other state shows it.
     */
    public static final int LOAD_MORE = 1;
    public static final int BOTTOM = 2;

    public Context mContext;

    private ArrayList<T> mdata = new ArrayList<>();
    /**
     * Either 0 or 1, set by setFooterState.
     */
    private int footerItemCount = 0;
    /**
     * Controls only whether the placeholder is visible; the placeholder row exists whenever the
     * list is empty, whatever this flag says.
     */
    private boolean isEmpty = false;
    @DrawableRes
    private int emptyImage;
    private String emptyText;
    private String footerText;
    private int footerState;

    public @interface FooterState {
    }

    public BaseAdapter(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected int getHeaderItemCount() {
        return 0;
    }

    @Override
    protected int getFooterItemCount() {
        return footerItemCount;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more, parent, false);
        ProgressBar progressBar = footerView.findViewById(R.id.pb_load);
        TextView textView = footerView.findViewById(R.id.tv_loadText);

        // Read once here, since onBindFooterViewHolder does nothing.
        progressBar.setVisibility(footerState == BOTTOM ? View.GONE : View.VISIBLE);
        textView.setText(footerText);
        return new FooterViewHolder(footerView);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Example: 0 items gives 1 row (the placeholder), 3 items give 3 rows.
     */
    @Override
    protected int getContentItemCount() {
        // one item is kept for the empty view when there is no data
        return (mdata != null && mdata.size() > 0) ? mdata.size() : 1;
    }

    @Override
    protected int getContentItemViewType(int position) {
        // Depends on list size rather than position, so an empty list yields only the empty type.
        return (mdata != null && mdata.size() > 0) ? VIEW_TYPE_NORMAL : VIEW_TYPE_EMPTY;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_EMPTY:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty, parent, false);
                ImageView mImageView = view.findViewById(R.id.empty_image);
                TextView mTextView = view.findViewById(R.id.empty_text);

                mImageView.setImageResource(emptyImage);
                mTextView.setText(emptyText);

                return new EmptyViewHolder(view);

            default:
                // Every non-empty type goes to the subclass's holder.
                return setViewHolder(parent);
        }
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty list the placeholder row is present but hidden until setEmpty(true), so
        // callers decide when the empty message appears.
        if (getContentItemViewType(position) == VIEW_TYPE_EMPTY) {
            ((EmptyViewHolder) holder).emptyView.setVisibility((isEmpty) ? View.VISIBLE : View.GONE);

        } else {
            // Uses position directly as the list index.
            onBindData(holder, mdata.get(position));
        }
    }

    public abstract void onBindData(RecyclerView.ViewHolder holder, T data);

    public abstract RecyclerView.ViewHolder setViewHolder(ViewGroup parent);

    public void setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public void setEmptyImage(@DrawableRes int image) {
        this.emptyImage = image;
    }

    public void setEmptyText(String text) {
        this.emptyText = text;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    /**
     * Does not notify the adapter; the caller must trigger a redraw for the footer to appear or
     * disappear.
     */
    public void setFooterState(boolean isShowFooter, @FooterState int footerState) {
        this.footerItemCount = isShowFooter ? 1 : 0;
        this.footerState = footerState;
    }

    public void addAll(List<T> data) {
        // A null argument is treated as an empty list, so the call still redraws.
        if (mdata == null)
            mdata = new ArrayList<>();

        if (data == null)
            data = new ArrayList<>();

        mdata.addAll(data);
        // Full refresh, because the row count can switch between the single placeholder row and
        // the data rows.
        notifyDataSetChanged();
    }

    public void clear() {
        // After clearing, the count falls back to the single placeholder row.
        mdata.clear();
        notifyDataSetChanged();
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_view)
        View emptyView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView field emptyView through its binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            // No fields are annotated here, so this binds nothing.
            ButterKnife.bind(this, itemView);
        }
    }
}
