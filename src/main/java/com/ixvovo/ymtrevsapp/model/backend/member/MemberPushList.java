/*
 * Serializable group of push messages, holding a list of MemberPushInfo entries and a title
 * string, both mapped to JSON keys by Gson annotations; the getters substitute an empty list or ""
 * when fields are absent.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Member解析-推播訊息清單
 */
public class MemberPushList implements Serializable {

    /**
     * 推播資料
     */
    @Expose
    @SerializedName("member_push_info")
    private List<MemberPushInfo> member_push_info;

    /**
     * 推播代號
     */
    @Expose
    @SerializedName("noti_title")
    private String noti_title;

    /**
     * Getter-推播資料
     * @return - 推播資料
     */
    public List<MemberPushInfo> getMemberPushInfo() {
        // A new empty list is returned on each call while the field is null, so adding to it does
        // not change this object.
        return member_push_info != null ? member_push_info : new ArrayList<>();
    }

    /**
     * Getter-推播代號
     * @return - 推播代號
     */
    public String getNoti_title() {
        return noti_title != null ? noti_title : "";
    }

    /**
     * Setter-推播代號
     * @param noti_title - 推播代號
     */
    public void getNoti_title(String noti_title) {
        // This overload takes a value, assigns the title and returns nothing.
        this.noti_title = noti_title;
    }
}
