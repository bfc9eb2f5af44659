/*
 * Request body carrying an int id, a password and a mobile string, plus the inherited access
 * token.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class CouponTransferBody extends MemberBaseBody {
    private int id;

    private String password;

    private String mobile;

    public CouponTransferBody(int id, String password, String mobile) {
        this.id = id;
        this.password = password;
        this.mobile = mobile;
    }
}
