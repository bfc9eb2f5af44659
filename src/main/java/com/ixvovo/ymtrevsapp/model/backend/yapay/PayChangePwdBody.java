/*
 * Request body carrying the old and the new payment password, added to the MemberBaseBody fields
 * and set once in the constructor.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class PayChangePwdBody extends MemberBaseBody {
    private String pay_pwd_old;
    private String pay_pwd_new;

    public PayChangePwdBody(String pay_pwd_old, String pay_pwd_new) {
        super();
        this.pay_pwd_old = pay_pwd_old;
        this.pay_pwd_new = pay_pwd_new;

    }
}
