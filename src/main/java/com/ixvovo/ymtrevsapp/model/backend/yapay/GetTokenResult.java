/*
 * Base response whose result wraps a GetTokenResponse under the key Response. getData is not
 * overridden here, so isEmpty uses the inherited getData and also reports true when it returns
 * null.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class GetTokenResult extends BaseResponse<GetTokenResult.Results> {

    public class Results {
        @Expose
        @SerializedName("Response")
        private GetTokenResponse Response;

        public GetTokenResponse getResponse() {
            return Response;
        }
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }
}
