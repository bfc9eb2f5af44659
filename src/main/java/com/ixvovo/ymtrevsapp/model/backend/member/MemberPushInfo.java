/*
 * Gson model of one push message, with each field mapped by its SerializedName key. The String
 * getters turn a missing value into an empty string, and is_read is the only field with a setter.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Member解析-推播訊息
 */
public class MemberPushInfo implements Serializable {

    /**
     * 編號（通知已讀時送回）
     */
    @Expose
    @SerializedName("seq")
    private String seq;

    /**
     * 類型：NOTIFY、REPAIR、SURVEY、ACTIVITY
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("date")
    private String date;

    /**
     * 連結，空字串表示無連結
     */
    @Expose
    @SerializedName("link")
    private String link;

    /**
     * 是否已讀
     */
    @Expose
    @SerializedName("is_read")
    private boolean is_read;

    /**
     * Returns an empty string rather than null when seq is missing, as every getter of a String
     * field here does.
     */
    public String getSeq() {
        return seq != null ? seq : "";
    }

    public String getType() {
        return type != null ? type : "";
    }

    public String getTitle() {
        return title != null ? title : "";
    }

    public String getBody() {
        return body != null ? body : "";
    }

    public String getDate() {
        return date != null ? date : "";
    }

    public String getLink() {
        return link != null ? link : "";
    }

    /**
     * A primitive, so a message whose JSON lacks is_read reads as false.
     */
    public boolean getIsRead() {
        return is_read;
    }

    /**
     * Changes this object only; nothing here tells the backend.
     */
    public void setIsRead(boolean isRead) {
        this.is_read = isRead;
    }
}
