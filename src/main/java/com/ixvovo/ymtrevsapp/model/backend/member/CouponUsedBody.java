/*
 * Request body naming one coupon by an int id, whereas CouponDetailBody uses a string id.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class CouponUsedBody extends MemberBaseBody {
    private int id;

    public CouponUsedBody(int id) {
        this.id = id;
    }
}
