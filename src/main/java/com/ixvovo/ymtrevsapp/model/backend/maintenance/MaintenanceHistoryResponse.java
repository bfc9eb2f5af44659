/*
 * Response wrapper whose result holds the maintenance history as a list of MaintenanceList groups.
 */
package com.ixvovo.ymtrevsapp.model.backend.maintenance;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceHistoryResponse extends BaseResponse<MaintenanceHistoryResponse.Results> {
    public class Results {
        private List<MaintenanceList> maintenance_list;

        /**
         * A null field gives a new empty list, so callers can iterate without a null check; that
         * list is not stored.
         */
        public List<MaintenanceList> getMaintenance() {
            return maintenance_list == null ? new ArrayList<>() : maintenance_list;
        }
    }

    @Override
    public Results getData() {
        return result;
    }

    /**
     * Empty only when the base test says so or no result object is present; an empty history list
     * still counts as non-empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }
}
