/*
 * Request body with a plate and an access token, both set only by the constructor.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class MotoRecordBody extends MemberBaseBody {
    private String plate;
    private String accessToken;

    public MotoRecordBody(String plate, String accessToken) {
        this.plate = plate;
        this.accessToken = accessToken;
    }
}
