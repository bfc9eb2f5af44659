/*
 * Response wrapper whose result lists business hours as strings.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceHourResponse extends BaseResponse<MaintenanceHourResponse.Results> {
    public class Results {
        private List<String> business_hours;

        /**
         * A null field becomes a new empty list that is not stored, so a result with no hours
         * still counts as non-empty through isEmpty.
         */
        public List<String> getBusiness_hours() {
            return business_hours == null ? new ArrayList<>() : business_hours;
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
