package com.ixvovo.ymtrevsapp.model.backend.consumption;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

/**
 * Request body asking for the fuel records of one plate, added to the fields of MemberBaseBody.
 */
public class FuelRecordReserveBody extends MemberBaseBody {

    private String plate;
    public FuelRecordReserveBody(String plate)
    {
        this.plate = plate;
    }
}
