/*
 * Request body carrying a plate string, plus the inherited access token.
 */
package com.ixvovo.ymtrevsapp.model.backend.maintenance;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class MaintenancePlate extends MemberBaseBody {
    private String plate;

    public MaintenancePlate(String plate) {
        this.plate = plate;
    }
}
