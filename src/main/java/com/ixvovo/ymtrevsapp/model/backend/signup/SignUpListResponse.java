/*
 * Wraps a list of Signup entries; isEmpty is true when the base check is true or no payload was
 * parsed.
 */
package com.ixvovo.ymtrevsapp.model.backend.signup;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SignUpListResponse extends BaseResponse<SignUpListResponse.Results> {

    /**
     * Unlike the other Results classes this one is static, so it holds no reference to an
     * enclosing response.
     */
    public static class Results {
        private List<Signup> signup_list;

        /**
         * A missing list becomes a new empty list that is not stored back.
         */
        public List<Signup> getSignupList() {
            return signup_list == null ? new ArrayList<>() : signup_list;
        }

    }

    // region override methods
    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }

    @Override
    public Results getData() {
        return result;
    }
    // endregion
}
