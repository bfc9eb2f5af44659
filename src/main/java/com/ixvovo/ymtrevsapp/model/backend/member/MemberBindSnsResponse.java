/*
 * Response wrapper with an empty Results and no overrides, so it relies wholly on BaseResponse.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class MemberBindSnsResponse extends BaseResponse<MemberBindSnsResponse.Results> {
    public class Results {

    }
}
