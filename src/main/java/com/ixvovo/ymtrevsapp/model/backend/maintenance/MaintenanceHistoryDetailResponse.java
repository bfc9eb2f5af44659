/*
 * Response wrapper whose result holds one MaintenanceDetail.
 */
package com.ixvovo.ymtrevsapp.model.backend.maintenance;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class MaintenanceHistoryDetailResponse extends BaseResponse<MaintenanceHistoryDetailResponse.Results> {
    public class Results {
        private MaintenanceDetail maintenance_info;

        /**
         * Returns the field with no guard, so it can be null even when isEmpty is false.
         */
        public MaintenanceDetail getMaintenance_info() {
            return maintenance_info;
        }
    }

    @Override
    public Results getData() {
        return result;
    }

    /**
     * Adds a null-result check to the base test; it does not look inside Results.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }
}
