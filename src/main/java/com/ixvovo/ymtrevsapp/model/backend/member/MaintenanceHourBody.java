/*
 * Request body with a service id and a date; it does not extend MemberBaseBody, so it carries no
 * access token.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class MaintenanceHourBody {
    private String service_id;
    private String date;

    public MaintenanceHourBody(String service_id, String date) {
        this.service_id = service_id;
        this.date = date;
    }
}
