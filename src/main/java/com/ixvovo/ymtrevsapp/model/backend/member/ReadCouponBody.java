/*
 * Request body extending MemberBaseBody with a single coupon id string, set in the constructor.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class ReadCouponBody extends MemberBaseBody{

    /**
     * 編號
     */
    private String coupon_id;

    /**
     * 建構子
     *
     * @param coupon_id 編號
     */
    public ReadCouponBody(String coupon_id)
    {
        this.coupon_id = coupon_id;
    }
}
