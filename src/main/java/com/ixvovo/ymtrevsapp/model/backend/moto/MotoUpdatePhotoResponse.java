/*
 * Response for a photo update whose Results declares no fields.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class MotoUpdatePhotoResponse extends BaseResponse<MotoUpdatePhotoResponse.Results> {

    public class Results {
    }

    @Override
    public Results getData() {
        return result;
    }

    @Override
    public boolean isEmpty() {
        // Not empty only means a Results object was parsed and the base check passed.
        return super.isEmpty() || getData() == null;
    }
}
