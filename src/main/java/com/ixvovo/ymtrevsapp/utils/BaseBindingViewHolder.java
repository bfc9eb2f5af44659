package com.ixvovo.ymtrevsapp.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The row holder of BaseBindingAdapter: keeps the row's binding, whose root is the item view.
 */
public class BaseBindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
    public final V binding;

    public BaseBindingViewHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
