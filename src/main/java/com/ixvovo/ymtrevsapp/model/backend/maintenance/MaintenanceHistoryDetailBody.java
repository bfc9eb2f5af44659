/*
 * Request body that picks one maintenance record by moto_id and maintenance_id, plus the inherited
 * access token; both values are stored as passed.
 */
package com.ixvovo.ymtrevsapp.model.backend.maintenance;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class MaintenanceHistoryDetailBody extends MemberBaseBody {
    private String moto_id;
    private String maintenance_id;

    public MaintenanceHistoryDetailBody(String moto_id, String maintenance_id) {
        this.moto_id = moto_id;
        this.maintenance_id = maintenance_id;
    }
}
