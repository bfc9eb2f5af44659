/*
 * Response wrapper whose result holds a list of CouponListInfo entries.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CouponListResponse extends BaseResponse<CouponListResponse.Results> {
    public class Results {
        private List<CouponListInfo> coupon_list_info;

        public List<CouponListInfo> getCoupon_list_info() {
            return coupon_list_info == null ? new ArrayList<>() : coupon_list_info;
        }
    }

    /**
     * Needs a non-null result; a null list inside it comes back as a new empty list.
     */
    @Override
    public List<CouponListInfo> getData() {
        return result.getCoupon_list_info();
    }

    /**
     * Once result exists getData is never null, so an empty coupon list counts as non-empty here;
     * check its size for that case.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }
}
