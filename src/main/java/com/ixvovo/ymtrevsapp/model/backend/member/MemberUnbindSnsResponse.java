/*
 * Response whose Results declares no fields; any content comes from BaseResponse.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

/**
 * Member解析-SNS解除綁定 Response
 */
public class MemberUnbindSnsResponse extends BaseResponse<MemberUnbindSnsResponse.Results> {

    public class Results
    {

    }
}
