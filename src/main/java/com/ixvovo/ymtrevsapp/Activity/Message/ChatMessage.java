/*
 * Holds one chat message as stored in a room's messages subcollection: its text, an optional image
 * path, its creation time and its sender fields. @IgnoreExtraProperties lets documents carry
 * fields that this class lacks.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.ixvovo.ymtrevsapp.MyApplication;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

@IgnoreExtraProperties
public class ChatMessage extends AbstractChatMessage{

    private String content;    // 訊息內容
    private String url = ""; // 圖片網址
    private long createTimestamp;
    private String senderID;        // 發話者用戶
    private String senderName;  // 發話者用戶名
    private String senderComID;  //發話者店家ID
    private String senderComName;  //發話者店家名稱
    /**
     * Firestore needs a no-argument constructor to build messages from documents.
     */
    public ChatMessage() {
    }

    /**
     * 建立一則由目前會員發出的訊息
     */
    public ChatMessage(String content, String url) {

        this.content = content;
        // ChatRepository orders a room's messages by this createTimestamp field.
        this.createTimestamp = System.currentTimeMillis(); //紀錄訊息時間
        senderComID = "";
        senderComName = "";
        // The sender ID is the member's access token, which ChatMessageHolder compares against to
        // decide on which side a message is drawn.
        this.senderID = MemberHelper.getAccessToken(MyApplication.getInstance().getContext());
        this.senderName = MemberHelper.getMemberInfo(MyApplication.getInstance().getContext()).getData().getName();

        this.url = url;

    }

    @Override
    public String getContent() {
        return content;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    @Override
    public String getSenderID() {
        return senderID;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    public String getUrl(){return url ;}
    public String getSenderComID() {
        return senderComID;
    }

    public String getSenderComName() {
        return senderComName;
    }
}
