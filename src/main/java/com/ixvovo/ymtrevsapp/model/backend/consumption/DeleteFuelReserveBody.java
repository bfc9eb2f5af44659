package com.ixvovo.ymtrevsapp.model.backend.consumption;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

/**
 * Request body naming one fuel record to delete by its id, added to the fields of MemberBaseBody.
 */
public class DeleteFuelReserveBody extends MemberBaseBody {

    private String fuelrecord_id;

    public DeleteFuelReserveBody(String fuelrecord_id)
    {
        this.fuelrecord_id = fuelrecord_id;
    }

}
