/*
 * Push history response where Results wraps a list of MemberPushList read from the "list" key.
 * getData returns that list directly instead of the Results object.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Member解析-P取得歷史推播訊息 Response
 */
public class PushHistoryResponse extends BaseResponse<PushHistoryResponse.Results> {

    /**
     * 回應資料
     */
    public class Results
    {
        /**
         * 推播資料
         */
        @Expose
        @SerializedName("list")
        private List<MemberPushList> member_push_list;

        /**
         * Getter-推播資料
         * @return - 推播資料
         */
        public List<MemberPushList> getMember_push_list()
        {
            return member_push_list != null ? member_push_list : new ArrayList<>();
        }
    }

    /**
     * Getter-Member解析-取得歷史推播訊息 回應資料
     * @return Member解析-取得歷史推播訊息 回應資料
     */
    @Override
    public List<MemberPushList> getData()
    {
        // Reads through result directly, so a response without result throws NullPointerException;
        // a present result with no list gives an empty list.
        return result.getMember_push_list();
    }

    /**
     * 確認回應資料是否為空
     * @return 回應資料為空回傳true,反之回傳false
     */
    @Override
    public boolean isEmpty()
    {
        // super.isEmpty() runs first, and getData() is only called when it returns false; an empty
        // list then also counts as empty.
        return super.isEmpty() || getData().isEmpty();
    }
}
