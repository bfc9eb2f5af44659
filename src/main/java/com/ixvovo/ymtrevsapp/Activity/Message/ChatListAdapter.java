/*
 * Binds each MyChatData row to an item view showing the store image, the name (or the store ID
 * when the name is blank), the last message, the date and an unread badge. Row taps go to the
 * listener that ChatListActivity sets.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ItemChatBinding;
import com.ixvovo.ymtrevsapp.utils.BaseBindingAdapter;

public class ChatListAdapter extends BaseBindingAdapter<MyChatData, ItemChatBinding> {

    private onClickListener sClickListener;

    public void setOnItemClickListener(onClickListener listener){
        sClickListener = listener;
    }

    public ChatListAdapter(Context context) {
        super(context, false);
    }

    @Override
    public void onBindViewHolders(ItemChatBinding binding, MyChatData data, int i, View view) {
        //圖片
        Glide.with(BASE_CONTEXT)
             .load(data.getStoreImg())
             .placeholder(R.mipmap.misc_service_icon_ysp)
             .into(binding.storeImage);

        binding.storeName.setText(!TextUtils.isEmpty(data.getStore_name().trim()) ?
                data.getStore_name() :data.getStoreId());
        binding.content.setText(data.getLastMessage());
        binding.tvDate.setText(data.getDate());
        // The unread badge is visible whenever the user has not read the room's latest update.
        binding.tvUnread.setVisibility(data.isUserIsRead() ? View.GONE : View.VISIBLE);


        // setOnItemClickListener must have been called before a row is tapped, because the tap
        // goes straight to sClickListener.
        view.setOnClickListener(v -> sClickListener.onItemClick(data));
    }

    /**
     * BASE_CONTEXT must be an Activity, because the refresh is posted through runOnUiThread.
     */
    public void clear() {
        dataList.clear();
        ((Activity)BASE_CONTEXT).runOnUiThread(this::notifyDataSetChanged);
    }

    public interface onClickListener{
        void onItemClick(MyChatData myChatData);
    }
}
