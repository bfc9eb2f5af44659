/*
 * Provides a RecyclerView adapter base whose subclasses supply an item type T and a ViewBinding
 * type V, and only implement onBindViewHolders. Each view holder gets a binding that is inflated
 * by reflection from V's static inflate method. Rows are read from filterList when it exists,
 * otherwise from dataList. setData swaps dataList and posts a full refresh on the UI thread, so
 * the context given to the constructor must be an Activity.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有Adapter的父類別，目的是加入ViewBinding
 */
public abstract class BaseBindingAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter<BaseBindingViewHolder<V>> {
    public static final int VIEW_TYPE_EMPTY = 100;
    public static final int VIEW_TYPE_DATA = 101;

    public Context BASE_CONTEXT;
    public List<T> dataList;
    public List<T> filterList;

    /**
     * filterList is created only when dataFilter is true; a null filterList is what makes getCount
     * and onBindViewHolder fall back to dataList.
     */
    public BaseBindingAdapter(Context context, boolean dataFilter) {
        BASE_CONTEXT = context;
        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        if (dataFilter) {
            if (filterList == null) {
                filterList = new ArrayList<>();
            }
        }
    }

    /**
     * In filter mode rows come from filterList, so replacing dataList here changes what is shown
     * only once filterList is rebuilt. The cast throws ClassCastException for any Context that is
     * not an Activity.
     */
    public void setData(List<T> list) {
        dataList = list;
        ((Activity) BASE_CONTEXT).runOnUiThread(this::notifyDataSetChanged);
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseBindingViewHolder<>(getBinding(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<V> holder, int position) {
        if (getItemViewType(position) != VIEW_TYPE_EMPTY) {
            if (filterList == null) {
                onBindViewHolders(holder.binding, dataList.get(position), position, holder.itemView);
            } else {
                onBindViewHolders(holder.binding, filterList.get(position), position, holder.itemView);
            }
        }
    }

    public abstract void onBindViewHolders(@NonNull V binding, T data, int position, View view);


    /**
     * Works only when the runtime class directly extends this one with concrete type arguments,
     * because the cast to ParameterizedType and index 1 read its generic superclass. On any
     * reflection failure the stack trace is printed and null is returned, and the new view holder
     * then receives that null.
     */
    protected V getBinding(@NonNull ViewGroup parent) {
        // The binding class is the second type argument of the concrete subclass
        Class<V> cls = (Class<V>) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        try {
            return (V) cls.getDeclaredMethod("inflate",
                    LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The type depends on the list size, not on position: every row is VIEW_TYPE_DATA whenever any
     * item exists.
     */
    @Override
    public int getItemViewType(int position) {
        if (getCount() > 0) {
            return VIEW_TYPE_DATA;
        }

        return VIEW_TYPE_EMPTY;
    }

    @Override
    public int getItemCount() {
        if (getCount() == 0) {
            return 0;
        } else {
            return getCount();
        }
    }

    public int getCount() {
        return filterList == null ? dataList.size() : filterList.size();
    }

    public int getTotalCount() {
        return dataList != null ? dataList.size() : 0;
    }

}
