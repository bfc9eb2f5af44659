/*
 * Response whose Results holds a nested MemberInfo, which in turn carries the profile fields.
 * isEmpty treats a missing MemberInfo as empty, so callers can read it once that check is false.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

/**
 * Member解析-取得會員簡要資訊 Response
 */
public class MemberProfileResponse extends BaseResponse<MemberProfileResponse.Results> {


    public class Results
    {
        /**
         * 會員資訊
         */
        private MemberInfo member_info;

        /**
         * Getter-會員資訊
         * @return - 會員資訊
         */
        public MemberInfo getMember_info() {
            return member_info;
        }
    }

    /**
     *  Getter-取得會員簡要資訊 Results
     * @return - 取得會員簡要資訊 Results
     */
    @Override
    public Results getData()
    {
        return result;
    }

    /**
     * 確認回應資料是否為空
     * @return 回應資料為空回傳true,反之回傳false
     */
    @Override
    public boolean isEmpty()
    {
        // Order matters: getData() == null is tested before result.getMember_info(), so the
        // dereference only runs when result is non-null.
        return super.isEmpty() || getData() == null || result.getMember_info() == null;
    }
}
