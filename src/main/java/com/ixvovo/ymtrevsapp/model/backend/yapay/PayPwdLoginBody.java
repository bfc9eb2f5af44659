/*
 * Request body carrying one payment password, added to the MemberBaseBody fields.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class PayPwdLoginBody extends MemberBaseBody {
    private String pay_pwd;

    public PayPwdLoginBody(String pay_pwd) {
        super();
        this.pay_pwd = pay_pwd;
    }
}
