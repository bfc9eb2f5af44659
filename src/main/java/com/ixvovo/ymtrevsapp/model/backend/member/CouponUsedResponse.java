/*
 * Response wrapper whose Results has no fields, so getData and isEmpty only tell whether a result
 * object was present.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class CouponUsedResponse extends BaseResponse<CouponUsedResponse.Results> {
    public class Results {
        
    }

    @Override
    public Results getData() {
        return result;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }
}
