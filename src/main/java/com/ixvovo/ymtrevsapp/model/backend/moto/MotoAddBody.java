/*
 * Request body pairing a mobile number with a plate; both are set only by the constructor.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class MotoAddBody extends MemberBaseBody {
    private String mobile;
    private String plate;

    public MotoAddBody(String mobile, String plate) {
        this.mobile = mobile;
        this.plate = plate;
    }

}
