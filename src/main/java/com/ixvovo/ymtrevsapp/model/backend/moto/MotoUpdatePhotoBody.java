/*
 * Request body pairing a plate with a photo string, both set only by the constructor.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class MotoUpdatePhotoBody extends MemberBaseBody {
    private String plate;
    private String photo;

    public MotoUpdatePhotoBody(String plate, String photo) {
        this.plate = plate;
        this.photo = photo;
    }

}
