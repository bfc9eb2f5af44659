/*
 * Response wrapper whose result carries the same comID and comName pair as MaintenanceLastService,
 * with no null substitution.
 */
package com.ixvovo.ymtrevsapp.model.backend.maintenance;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class MaintenanceLastServiceResponse extends BaseResponse<MaintenanceLastServiceResponse.Results> {
    @Override
    public Results getData() {
        return result;
    }

    /**
     * Empty when the base test says so or the result object is missing; a null comID or comName
     * inside a present result is not detected.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }

    public class Results {
        private String comID;
        private String comName;

        public String getComID() {
            return comID;
        }

        public String getComName() {
            return comName;
        }
    }
}
