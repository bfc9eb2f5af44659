/*
 * Request body pairing a plate with a verification code, both set only by the constructor.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class MotoVerifyBody extends MemberBaseBody {
    private String plate;
    private String verify_code;

    public MotoVerifyBody(String plate, String verify_code) {
        this.plate = plate;
        this.verify_code = verify_code;
    }

}
