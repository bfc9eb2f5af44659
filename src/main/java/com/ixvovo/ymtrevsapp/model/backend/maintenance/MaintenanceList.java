/*
 * A titled group of maintenance entries mapped with Gson annotations and marked Serializable. It
 * has no setters and uses the same null-to-default getters as Maintenance.
 */
package com.ixvovo.ymtrevsapp.model.backend.maintenance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaintenanceList implements Serializable {
    /**
     * SerializedName fixes the JSON key, so renaming the field leaves the key unchanged; Expose
     * only matters to a Gson instance set up to require it.
     */
    @Expose
    @SerializedName("group_title")
    private String group_title;
    @Expose
    @SerializedName("maintenance_info")
    private List<MaintenanceInfo> maintenance_info;

    public List<MaintenanceInfo> getMaintenance_info() {
        return maintenance_info == null ? new ArrayList<>() : maintenance_info;
    }

    public String getGroup_title() {
        return group_title == null ? "" : group_title;
    }
}
