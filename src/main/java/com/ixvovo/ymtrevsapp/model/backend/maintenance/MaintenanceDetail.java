/*
 * Detail view of one maintenance record: a MaintenanceInfo summary, a description, two phone
 * numbers and a service Location. Each getter swaps null for "" or a new empty object.
 */
package com.ixvovo.ymtrevsapp.model.backend.maintenance;

import com.ixvovo.ymtrevsapp.model.backend.store.Location;

public class MaintenanceDetail {
    private MaintenanceInfo summary;
    private String description;
    private String tel;
    private String service_tel;
    private Location service_location;

    /**
     * The fallback MaintenanceInfo is made per call and not stored, so changes to it do not reach
     * this object.
     */
    public MaintenanceInfo getSummary() {
        return summary == null ? new MaintenanceInfo() : summary;
    }

    public void setSummary(MaintenanceInfo summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTel() {
        return tel == null ? "" : tel;
    }

    /**
     * No setter is declared for service_tel, unlike the other fields.
     */
    public String getServiceTel() {
        return service_tel == null ? "" : service_tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public Location getService_location() {
        return service_location == null ? new Location() : service_location;
    }

    public void setService_location(Location service_location) {
        this.service_location = service_location;
    }
}
