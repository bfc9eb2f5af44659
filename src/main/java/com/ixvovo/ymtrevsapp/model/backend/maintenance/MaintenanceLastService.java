/*
 * Holds a comID and comName pair; both getters return the raw fields, which may be null.
 */
package com.ixvovo.ymtrevsapp.model.backend.maintenance;

public class MaintenanceLastService {
    private String comID;
    private String comName;

    public String getComID() {
        return comID;
    }

    public String getComName() {
        return comName;
    }
}
