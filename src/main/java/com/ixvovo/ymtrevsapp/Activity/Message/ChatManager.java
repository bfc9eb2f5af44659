/*
 * Gives screens one shared entry point for chat queries, passing each request straight to the
 * ChatRepository singleton, and supplies sortTime for ordering chat list rows.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.Query;

import java.util.Comparator;

/**
 * 提供有關聊天室相關請求的單例類
 */
public class ChatManager {

    /* 維護類中的單例 */
    private static volatile ChatManager instance;
    private ChatRepository chatRepository;

    private ChatManager() {
        this.chatRepository = ChatRepository.getInstance();
    }

    /* 返回單例 */
    public static ChatManager getInstance() {
        // Double-checked locking on a volatile field creates the instance at most once, even when
        // several threads call this at the same time.
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null)
                    instance = new ChatManager();
            }
        }
        return instance;
    }

    /**
     * 取得聊天室訊息的查詢
     */
    public Query getAllMessageForChat(String docID) {
        return chatRepository.getAllMessageForChat(docID);
    }

    /**
     * 返回聊天室集合
     */
    public CollectionReference getChatRoomCollection() {
        return chatRepository.getChatRoomCollection();
    }

    public CollectionReference getChatMessageCollection(String roomID) {
        return chatRepository.getChatMessageCollection(roomID);
    }
    /**
     * Sorts in descending getSorDate order by comparing the second argument with the first.
     */
    public static class sortTime implements Comparator<MyChatData> {

        @Override
        public int compare(MyChatData o1, MyChatData o2) {
            return o2.getSorDate().compareTo(o1.getSorDate());
        }
    }
}
