/*
 * Registration response whose payload holds the temporary token that the verify, resend and
 * change-mobile bodies carry.
 */
package com.ixvovo.ymtrevsapp.model.backend.register;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class RegisterResponse extends BaseResponse<RegisterResponse.Results> {

    public class Results {

        private String temp_token;

        /**
         * Returns an empty string instead of null, so callers need no null check.
         */
        public String getTemp_token() {
            return temp_token == null ? "" : temp_token;
        }

    }

    @Override
    public boolean isEmpty() {
        // Also empty when the parsed result is null, so a false answer means getData returns a
        // non-null Results.
        return super.isEmpty() || getData() == null;
    }

    @Override
    public Results getData() {
        return result;
    }
}
