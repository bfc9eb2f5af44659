/*
 * Holds one chat-room summary for a member's chat list, annotated so Firestore's object mapping
 * ignores unknown fields. Most string getters turn null into an empty string, and getDate turns
 * the stored epoch-millisecond string into "yyyy-MM-dd HH:mm" text using the default locale and
 * time zone. The short constructor covers only identity and read state; the full one also sets
 * document id, last message, timestamp and image.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

@IgnoreExtraProperties
public class MyChatData {
    private String store_name;
    private String store_type;
    private String storeId;
    private String userId;
    private String updTimestamp;
    private String lastMessage;
    private String documentID;
    private String storeImg;

    /**
     * Package-private; read through isUserIsRead.
     */
    boolean userIsRead;

    public String getUserId() {
        return userId;
    }

    public String getStoreId() {
        return null == storeId ? "" : storeId;
    }

    public String getStore_name() {
        // Also treats the literal text "null" as a missing name.
        return null == store_name || store_name.equals("null") ? "" : store_name;
    }

    public String getStore_type() {
        return null == store_type ? "" : store_type;
    }

    public String getLastMessage() {
        return null == lastMessage ? "" : lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }


    public String getDate() {
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // updTimestamp must hold a decimal epoch-millisecond value; null or non-numeric text makes
        // parseLong throw NumberFormatException.
        Date d = new Date(Long.parseLong(updTimestamp));
        return f.format(d);
    }

    public String getSorDate() {
        return null != getDate() ? getDate() : "";
    }

    public String getStoreImg() {
        return storeImg;
    }

    public void setUpdTimestamp(String updTimestamp) {
        this.updTimestamp = updTimestamp;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public String getDocumentID() {
        return documentID == null ? "" : documentID;
    }

    /**
     * Leaves documentID, lastMessage, updTimestamp and storeImg null, so setUpdTimestamp is needed
     * before getDate can succeed.
     */
    public MyChatData(String store_name, String store_type, String storeId, String userId, boolean userIsRead) {
        this.store_name = store_name;
        this.store_type = store_type;
        this.storeId = storeId;
        this.userId = userId;
        this.userIsRead = userIsRead;
    }

    public boolean isUserIsRead() {
        return userIsRead;
    }

    public MyChatData(String store_name, String store_type, String storeId, String userId, String documentID, String lastMessage, String updTimestamp, String storeImg, boolean userIsRead) {
        this.store_name = store_name;
        this.store_type = store_type;
        this.storeId = storeId;
        this.userId = userId;
        this.documentID = documentID;
        this.lastMessage = lastMessage;
        this.updTimestamp = updTimestamp;
        this.storeImg = storeImg;
        this.userIsRead = userIsRead;
    }

    /**
     * Lists only the store, user and last-message fields, leaving out timestamp, document id,
     * image and read flag.
     */
    @Override
    public String toString() {
        return "Chat{" +
                "store_name='" + store_name + '\'' +
                ", store_type='" + store_type + '\'' +
                ", storeId='" + storeId + '\'' +
                ", userId='" + userId + '\'' +
                ", lastMessage='" + lastMessage + '\'' +
                '}';
    }
}
