/*
 * Extends MemberBaseBody with one redeem code string, set only in the constructor.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class RedeemCouponBody extends MemberBaseBody{

    /**
     * 兌換碼
     */
    private String redeem_code;

    public RedeemCouponBody(String redeem_code)
    {
        this.redeem_code = redeem_code;
    }
}
