/*
 * Extends MemberBaseBody with a status string set by the constructor.
 */
package com.ixvovo.ymtrevsapp.model.backend.signup;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class SignUpListBody extends MemberBaseBody{
    private String status;

    public SignUpListBody(String status) {
        this.status = status;
    }
}
