/*
 * Request body holding just a plate, set only by the constructor.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class MotoRemoveBody extends MemberBaseBody {
    private String plate;

    public MotoRemoveBody(String plate) {
        this.plate = plate;
    }

}
