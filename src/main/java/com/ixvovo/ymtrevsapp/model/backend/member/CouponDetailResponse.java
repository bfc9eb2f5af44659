/*
 * Response wrapper whose result holds a list of coupon details; only the first entry is exposed.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.List;

public class CouponDetailResponse extends BaseResponse<CouponDetailResponse.Results> {
    @Override
    public CouponDetailInfo getData() {
        return result.getCoupon_detail();
    }

    public class Results {
        private List<CouponDetailInfo> coupon_detail;

        /**
         * The list must be non-null and hold at least one item, because get(0) on an empty list
         * throws IndexOutOfBoundsException.
         */
        public CouponDetailInfo getCoupon_detail() {
            return coupon_detail.get(0);
        }
    }
    
    /**
     * getData is reached only when the base test returns false, and it needs result to be non-null
     * at that point.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }
}
