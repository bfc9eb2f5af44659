/*
 * Shows the signed-in member's chat rooms with stores as a live list and opens a room when a row
 * is tapped. onCreate builds the adapter and attaches a Firestore snapshot listener to the rooms
 * collection. Each added or modified document goes through setData, which turns it into a
 * MyChatData row keyed by store ID, re-sorts the shared myChatDatas list and refreshes the
 * adapter. After each snapshot the listener shows either the list or the empty text, then sets a
 * click handler that encrypts the room's identifiers into the intent for ChatRoomActivity.
 * onDestroy detaches the listener so that snapshots stop arriving once the screen is gone.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.annimon.stream.Stream;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ActivityChatListBinding;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberInfo;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;
import com.ixvovo.ymtrevsapp.utils.AESCrypt;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.StoreHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatListActivity extends BaseActivity<ActivityChatListBinding> {

    private static final String TAG = "ChatListActivity";
    private static final String INTENT_ACTION = "com.ixvovo.ymtrevsapp.CHATROOM_ACTION";
    // 加密聊天室參數用的金鑰
    private static final String ENCODE_KEY = "AES_KEY_16_BYTES";
    MemberInfo memberInfo = null;
    ChatListAdapter chatListAdapter;
    /**
     * Rows shown by the adapter, at most one per store ID; setData adds or replaces entries and
     * keeps them ordered with ChatManager.sortTime.
     */
    List<MyChatData> myChatDatas =new ArrayList<>();
    private ListenerRegistration chatListRegistration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("店家詢問列表", true);
        memberInfo = MemberHelper.getMemberInfo(mContext);
        getChatList();

        //說明
        binding.include.btnTips.setOnClickListener(v -> {
            WebActivity.launch(mContext, R.string.que_title, WebActivity.UrlType.que_chat);
        });

    }

    private void getChatList() {
        chatListAdapter = new ChatListAdapter(mContext);
        binding.chatList.setAdapter(chatListAdapter);
        // The listener stays attached until the screen is destroyed. The first snapshot reports
        // every matching room as ADDED, and later snapshots report only changes. Rooms are matched
        // on the access token stored as userID.
        chatListRegistration = ChatManager.getInstance().getChatRoomCollection()
                .whereEqualTo("userID", MemberHelper.getAccessToken(this))
                .addSnapshotListener((queryDocumentSnapshots, e) -> {

                    if (e != null) {
                        Log.w(TAG, "listen:error", e);
                        return;
                    }
                    if (queryDocumentSnapshots != null) {
                        // A REMOVED change is only logged, so a room deleted on the server keeps
                        // its row in myChatDatas.
                        for (DocumentChange dc : queryDocumentSnapshots.getDocumentChanges()) {
                            switch (dc.getType()) {
                                case ADDED:
                                    setData(dc.getDocument());
                                    break;
                                case MODIFIED:
                                    Log.d(TAG, "Modified : " + dc.getDocument().getData());
                                    setData(dc.getDocument());
                                    break;
                                case REMOVED:
                                    Log.d(TAG, "Removed : " + dc.getDocument().getData());
                                    break;
                            }
                        }
                    }

                    // Runs after every snapshot that arrives without an error, including an empty
                    // one, so the empty text appears whenever no room has been collected yet.
                    if (myChatDatas.size() > 0) {
                        chatListAdapter.setData(myChatDatas);
                        binding.emptyTextView.setVisibility(View.GONE);
                    } else
                        binding.emptyTextView.setVisibility(View.VISIBLE);

                    // The click handler is set again on each snapshot; the newest one replaces the
                    // earlier one in the adapter.
                    chatListAdapter.setOnItemClickListener(data -> {

                        Intent intent = new Intent(INTENT_ACTION);
                        intent.setClass(getApplicationContext(), ChatRoomActivity.class);
                        // Every extra is encrypted with ENCODE_KEY before it goes into the intent;
                        // if any encryption throws, the error is logged and no room is opened.
                        try {
                            String documentID = AESCrypt.encrypt(data.getDocumentID(), ENCODE_KEY);
                            String storeID = AESCrypt.encrypt(data.getStoreId(), ENCODE_KEY);
                            // A blank or whitespace-only store name falls back to the store ID,
                            // the same rule ChatListAdapter uses for display.
                            String storeName = AESCrypt.encrypt(!TextUtils.isEmpty(data.getStore_name().trim()) ?
                                    data.getStore_name() :data.getStoreId(), ENCODE_KEY);
                            String storeImg = AESCrypt.encrypt(data.getStoreImg(), ENCODE_KEY);
                            intent.putExtra("documentID", documentID);
                            intent.putExtra("storeID", storeID);
                            intent.putExtra("storeName", storeName);
                            intent.putExtra("storeImg", storeImg);
                            startActivity(intent);
                        } catch (Exception ex) {
                            Log.e(TAG, "處理點擊事件時發生錯誤");
                        }
                    });
                });

    }

    private void setData(QueryDocumentSnapshot queryDocument) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // String.valueOf turns a missing field into the text "null", so a room without storeName
        // gets that string rather than a null reference.
        String storeName = String.valueOf(queryDocument.get("storeName"));
        String storeType = String.valueOf(queryDocument.get("storeType"));
        String storeId = String.valueOf(queryDocument.get("storeID"));
        String userId = String.valueOf(queryDocument.get("userID"));
        String updTimestamp = String.valueOf(queryDocument.get("updTimestamp"));
        String content = String.valueOf(queryDocument.get("updMsg"));
        // A missing userIsRead field counts as unread (false).
        boolean isUserIsRead = queryDocument.getBoolean("userIsRead") != null ? queryDocument.getBoolean("userIsRead") : false;

        String storeImg = "";

        // The store photo comes from the cached store summaries; the last summary whose ID matches
        // wins, and the image stays empty when none match.
        for (StoreSummary summary : StoreHelper.getStoreSummaryList()) {
            if (storeId.equals(summary.getId())) {
                storeImg = summary.getPhoto();
            }
        }

        // Rows are keyed by storeID, not by document ID, so a second room for the same store
        // replaces the first row instead of adding a new one.
        if (!containsStore(storeId)) {
            MyChatData myChatData = new MyChatData(storeName, storeType, storeId, userId, queryDocument.getId(), content, updTimestamp, storeImg, isUserIsRead);
            //存入
            myChatDatas.add(myChatData);

        } else {
            Log.i("23525", "set  " + storeId+"    "+content);
            MyChatData myChatData = new MyChatData(storeName, storeType, storeId, userId, queryDocument.getId(), content, updTimestamp, storeImg, isUserIsRead);
            //存入
            myChatDatas.set(getIndex(storeId), myChatData);
        }

        // The list is re-sorted after every change so that an updated room moves to its place by
        // ChatManager.sortTime, which orders by getSorDate descending.
        Collections.sort(myChatDatas, new ChatManager.sortTime());

        chatListAdapter.notifyDataSetChanged();
    }

    public boolean containsStore(String storeId) {
        return Stream.of(myChatDatas).anyMatch(x -> x.getStoreId().equals(storeId));
    }

    /**
     * Returns the row index for a store ID, or -1 when it is absent. setData only calls this after
     * containsStore has found a match.
     */
    public Integer getIndex(String storeId) {
        for (int i = 0; i < myChatDatas.size(); i++)
            if (storeId.equals(myChatDatas.get(i).getStoreId()))
                return i;
        return -1;
    }

    @Override
    protected void onDestroy() {
        // Removing the registration stops Firestore callbacks that would otherwise touch the
        // binding after the activity is destroyed.
        if (chatListRegistration != null) {
            chatListRegistration.remove();
            chatListRegistration = null;
        }
        super.onDestroy();
    }

}
