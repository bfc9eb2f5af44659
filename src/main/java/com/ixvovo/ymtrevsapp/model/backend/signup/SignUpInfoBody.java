/*
 * Extends MemberBaseBody with a single signup_seq value set by the constructor.
 */
package com.ixvovo.ymtrevsapp.model.backend.signup;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class SignUpInfoBody extends MemberBaseBody {
    private String signup_seq;

    public SignUpInfoBody(String signup_seq) {
        this.signup_seq = signup_seq;
    }
}
