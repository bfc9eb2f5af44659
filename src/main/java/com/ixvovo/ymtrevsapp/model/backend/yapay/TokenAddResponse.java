/*
 * Base response whose result wraps a TokenAddRequest under the key Request. getData is inherited,
 * and isEmpty also reports true when it returns null.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class TokenAddResponse  extends BaseResponse<TokenAddResponse.Results>  {

    public class Results {
        @Expose
        @SerializedName("Request")
        private TokenAddRequest Request;

        public TokenAddRequest getRequest() {
            return Request;
        }
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }
}
