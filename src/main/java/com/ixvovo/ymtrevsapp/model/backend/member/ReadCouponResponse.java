/*
 * Response whose Results declares no fields of its own.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class ReadCouponResponse extends BaseResponse<ReadCouponResponse.Results>{

    public class Results
    {

    }
}
