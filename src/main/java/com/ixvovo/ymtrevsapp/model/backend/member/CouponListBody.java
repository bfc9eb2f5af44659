/*
 * Request body that filters the coupon list by a status string, plus the inherited access token;
 * the status can be read back.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class CouponListBody extends MemberBaseBody {
    private String status;

    public CouponListBody(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
