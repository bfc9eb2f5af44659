/*
 * Request body that selects one coupon by a type string and a string id, plus the inherited access
 * token.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class CouponDetailBody extends MemberBaseBody {
    private String type;
    
    private String id;
    
    public CouponDetailBody(String type, String id) {
       this.type = type;
       this.id = id;
    }
}
