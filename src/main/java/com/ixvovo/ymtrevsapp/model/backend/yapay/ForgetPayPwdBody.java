/*
 * Request body that pairs the member password with a new payment password, added to the
 * MemberBaseBody fields and fixed at construction.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class ForgetPayPwdBody extends MemberBaseBody {
    private String member_pwd;
    private String pay_pwd_new;

    public ForgetPayPwdBody(String member_pwd, String pay_pwd_new) {
        super();
        this.member_pwd = member_pwd;
        this.pay_pwd_new = pay_pwd_new;

    }
}
