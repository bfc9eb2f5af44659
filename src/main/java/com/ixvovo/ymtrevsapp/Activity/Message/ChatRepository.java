package com.ixvovo.ymtrevsapp.Activity.Message;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

/**
 * 單例
 * 提供從數據庫獲取聊天相關數據的單例類
 */
public final class ChatRepository {

    // 聊天記錄集合字段
    private static final String CHAT_COLLECTION = "rooms";
    private static final String MESSAGE_COLLECTION = "messages";

    private static volatile ChatRepository instance;

    private ChatRepository() {
    }

    /**
     * 返回單例
     */
    public static ChatRepository getInstance() {
        if (instance == null) {
            synchronized (ChatRepository.class) {
                if (instance == null) {
                    instance = new ChatRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 取得已建立聊天記錄集合
     */
    public CollectionReference getChatRoomCollection() {
        // Top-level rooms collection. Each room document holds a messages subcollection.
        return FirebaseFirestore.getInstance().collection(CHAT_COLLECTION);
    }
    /* 返回聊天室的訊息集合 */
    public CollectionReference getChatMessageCollection(String roomID) {
        return FirebaseFirestore.getInstance().collection(CHAT_COLLECTION)
                .document(roomID).collection(MESSAGE_COLLECTION);
    }

    /**
     * 取得聊天室中依時間排序的最新50則訊息
     */
    public Query getAllMessageForChat(String roomID) {
        // Sorted oldest first and capped at the 50 most recent messages, so once a room has more
        // than 50 messages the latest 50 are returned, still in ascending order.
        return getChatRoomCollection()
                .document(roomID)
                .collection(MESSAGE_COLLECTION)
                .orderBy("createTimestamp", Query.Direction.ASCENDING)
                .limitToLast(50);
    }

}
