/*
 * Request body naming one maintenance record to cancel, plus the access token that MemberBaseBody
 * fills in when the object is built.
 */
package com.ixvovo.ymtrevsapp.model.backend.maintenance;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class MaintenanceCancelBody extends MemberBaseBody {
    private String maintenance_id;

    public MaintenanceCancelBody(String maintenance_id) {
        this.maintenance_id = maintenance_id;
    }
}
