/*
 * Supplies a fixed row of three quick-reply phrases, each shown in a TextView built in code, and
 * reports the tapped phrase to a single listener. The holder applies colour, background, padding
 * and text size once at creation; binding only sets the text and the click handler.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.R;

import java.util.ArrayList;

public class DefaultWordsAdapter extends RecyclerView.Adapter<DefaultWordsAdapter.SimpleViewHolder> {

    /**
     * Filled only by the constructor, so positions 0 to 2 always map to the same three phrases.
     */
    private ArrayList<String> mData = new ArrayList<>();
    /**
     * The listener belongs to this instance. It must be set before the first tap.
     */
    private onClickListener sClickListener;

    public void setOnItemClickListener(onClickListener clickListener) {
        sClickListener = clickListener;
    }

    public DefaultWordsAdapter() {
        mData.add("您好!");
        mData.add("OK!");
        mData.add("謝謝!");
    }

    public interface onClickListener {
        void onItemClick(String phrase);
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        final RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins here and padding in the holder are raw pixel values, so their on-screen size
        // varies with screen density.
        params.setMargins(16, 0, 16, 0);
        view.setLayoutParams(params);
        return new SimpleViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        holder.myTextView.setText(mData.get(position));
        // The handler is replaced on every bind and looks up the phrase by the bound position,
        // which stays valid because the list never changes.
        holder.myTextView.setOnClickListener(v -> sClickListener.onItemClick(mData.get(position)));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class SimpleViewHolder extends RecyclerView.ViewHolder {

        TextView myTextView;

        @SuppressLint("WrongConstant")
        SimpleViewHolder(Context context, View itemView) {
            super(itemView);
            // The item view is the TextView itself, so this cast matches what onCreateViewHolder
            // builds.
            myTextView = (TextView) itemView;
            myTextView.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            myTextView.setBackgroundResource(R.drawable.round_lightblue_15r);
            myTextView.setGravity(Gravity.CENTER);
            myTextView.setPadding(48, 16, 48, 16);
            myTextView.setTextSize(16f);
        }
    }
}
