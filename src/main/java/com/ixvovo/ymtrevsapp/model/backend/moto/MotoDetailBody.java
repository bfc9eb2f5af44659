/*
 * Request body holding only a plate, set once by the constructor.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class MotoDetailBody extends MemberBaseBody {
    private String plate;

    public MotoDetailBody(String plate) {
        this.plate = plate;
    }

}
