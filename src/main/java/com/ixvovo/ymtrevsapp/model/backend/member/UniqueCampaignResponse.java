/*
 * Campaign info response whose getData unwraps Results into its list of CampaignInfo, falling back
 * to an empty list when either level is missing.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Member解析-取得會員專屬活動資訊 Response
 */
public class UniqueCampaignResponse extends BaseResponse<UniqueCampaignResponse.Results> {
    public class Results
    {
        /**
         * 活動資訊
         */
        private List<CampaignInfo> campaign_info;

        /**
         * Getter-活動資訊
         * @return - 活動資訊
         */
        public List<CampaignInfo> getCampaign_info()
        {
            return campaign_info != null ? campaign_info : new ArrayList<>();
        }
    }

    /**
     * Getter-取得會員專屬活動資訊 回應資料
     * @return 取得會員專屬活動資訊 回應資料
     */
    @Override
    public List<CampaignInfo> getData() {
        // A null result gives a new empty list, and so does a null campaign_info list, so getData
        // does not return null here.
        return result != null ? result.getCampaign_info() : new ArrayList<>();
    }

    /**
     * 確認回應資料是否為空
     * @return 回應資料為空回傳true,反之回傳false
     */
    @Override
    public boolean isEmpty()
    {
        return super.isEmpty() || getData() == null;
    }
}
