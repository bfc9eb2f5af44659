/*
 * Request body pairing an SN value with a plate string, plus the inherited access token.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class CouponRedeemBody extends MemberBaseBody {
    private String SN;

    private String plate;

    public CouponRedeemBody(String SN, String plate) {
        this.SN = SN;
        this.plate = plate;
    }
}
