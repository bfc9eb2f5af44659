/*
 * Response for a remark update; its Results declares no fields.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class MotoRecordRemarkResponse extends BaseResponse<MotoRecordRemarkResponse.Results> {

    public class Results {

    }
}
