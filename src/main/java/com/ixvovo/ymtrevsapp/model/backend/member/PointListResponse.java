/*
 * Points history response: Results holds two PointList lists, one of received and one of spent
 * points, plus the remaining points and an expiry string, all bound to JSON keys through Gson
 * annotations. The list getters return an empty list when a key is absent, so callers can iterate
 * without null checks. It does not override getData or isEmpty, so both come from BaseResponse
 * unchanged.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Member解析-點數歷程查詢 Response
 */
public class PointListResponse extends BaseResponse<PointListResponse.Results> {

    /**
     * 回應資料
     */
    public class Results
    {
        /**
         * R 獲得點數清單
         *
         * S 花費點數清單
         */
        @Expose
        @SerializedName(value = "receiveList")
        private List<PointList> receiveList;
        @Expose
        @SerializedName(value = "spendList")
        private List<PointList> spendList;

        /**
         * 剩餘點數
         */
        @Expose
        @SerializedName(value = "remainPoints")
        private int remainPoints;

        /**
         * 使用期限
         */
        @Expose
        @SerializedName(value = "disabled")
        private String disabled;

        /**
         * Getter-R 獲得點數清單
         * @return - R 獲得點數清單
         */
        public List<PointList> getReceiveList()
        {
            return receiveList != null ? receiveList : new ArrayList<>();
        }

        /**
         * Getter-S 花費點數清單
         * @return - S 花費點數清單
         */
        public List<PointList> getSpendList()
        {
            return spendList != null ? spendList : new ArrayList<>();
        }

        /**
         * Getter-剩餘點數
         * @return - 剩餘點數
         */
        public int getRemainPoint()
        {
            // remainPoints is an int, so a missing key leaves 0, which looks the same as a real
            // zero balance.
            return remainPoints;
        }

        /**
         * Getter-使用期限
         * @return - 使用期限
         */
        public String getDisabled()
        {
            // Unlike the list getters, this returns null, not "", when the disabled key is absent.
            return disabled;
        }
    }
}
