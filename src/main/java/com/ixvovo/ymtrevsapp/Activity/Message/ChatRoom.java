/*
 * Holds a chat room document between the member and one store, with a read flag for each side plus
 * the last message and update time. Its field names match the keys that ChatListActivity reads
 * from room documents.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.ixvovo.ymtrevsapp.MyApplication;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

@IgnoreExtraProperties
public class ChatRoom extends AbstractChatRoom {

    private String userID;
    private String storeID;
    private String storeName;
    private String storeType;
    private boolean storeIsRead;  //是否已讀
    private boolean userIsRead;  //是否已讀
    private long   updTimestamp; //最後更新時間
    private String updMsg;       //最後訊息
    private String userName;     //用戶名稱

    @Override
    public String getUserID() {
        return userID;
    }

    @Override
    public String getStoreID() {
        return storeID;
    }

    @Override
    public String getStoreName() {
        return storeName;
    }

    @Override
    public String getStoreType() {
        return storeType;
    }

    @Override
    public boolean isStoreIsRead() {
        return storeIsRead;
    }

    @Override
    public boolean isUserIsRead() {
        return userIsRead;
    }

    @Override
    public long getUpdTimestamp() {
        return updTimestamp;
    }

    @Override
    public String getUpdMsg() {
        return updMsg;
    }

    @Override
    public String getUserName() {
        return userName;

    }

    /**
     * Builds a room the member opens: the store has not read it yet, the member has, the last
     * message is empty and the update time is now.
     */
    public ChatRoom(String storeID, String storeName, String storeType, String userName) {
        this.storeID = storeID;
        this.storeIsRead = false;
        this.storeName = storeName;
        this.storeType = storeType;
        this.updMsg = "";
        this.updTimestamp = System.currentTimeMillis();
        // userID is the access token, the same value ChatListActivity filters rooms on, so a room
        // created here appears in that member's list.
        this.userID = MemberHelper.getAccessToken(MyApplication.getInstance().getContext());
        this.userIsRead = true;
        this.userName = userName;
    }
}
