/*
 * Verification response whose payload carries an access token and a secret token; isEmpty is also
 * true when no payload was parsed.
 */
package com.ixvovo.ymtrevsapp.model.backend.register;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class RegisterVerifyResponse extends BaseResponse<RegisterVerifyResponse.Results> {
    public class Results {
        private String access_token;
        private String secret_token;

        public String getAccess_token() {
            return access_token == null ? "" : access_token;
        }

        /**
         * Unlike getAccess_token, this returns the raw value, which is null when the field is
         * absent.
         */
        public String getSecret_token() {
            return secret_token;
        }
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }

    @Override
    public Results getData() {
        return result;
    }
}
