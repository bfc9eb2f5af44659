/*
 * Response wrapper whose result lists SNS types as strings.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.List;

public class MemberBoundSnsResponse extends BaseResponse<MemberBoundSnsResponse.Results> {
    public class Results {
        private List<String> sns_type;

        /**
         * Unlike most list getters here, this one returns null when the field is missing, so
         * callers must check before iterating.
         */
        public List<String> getSns_type() {
            return sns_type;
        }
    }

    @Override
    public Results getData() {
        return result;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }
}
