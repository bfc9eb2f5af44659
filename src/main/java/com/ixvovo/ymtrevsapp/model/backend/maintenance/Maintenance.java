/*
 * Holds one titled group of maintenance entries; the getters give "" for a missing title and an
 * empty list for a missing list.
 */
package com.ixvovo.ymtrevsapp.model.backend.maintenance;

import java.util.ArrayList;
import java.util.List;

public class Maintenance {
    private String group_title;
    private List<MaintenanceInfo> maintenance_info;

    public String getGroup_title() {
        return group_title == null ? "" : group_title;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    /**
     * The fallback list is made anew on each call and is not kept, so items added to it are lost
     * until setMaintenance_info stores a real list.
     */
    public List<MaintenanceInfo> getMaintenance_info() {
        return maintenance_info == null ? new ArrayList<>() : maintenance_info;
    }

    public void setMaintenance_info(List<MaintenanceInfo> maintenance_info) {
        this.maintenance_info = maintenance_info;
    }
}
