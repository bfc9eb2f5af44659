/*
 * Extends MemberBaseBody with a single requision_seq, fixed at construction.
 */
package com.ixvovo.ymtrevsapp.model.backend.signup;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class SignUpProgressBody extends MemberBaseBody {
    private String requision_seq;

    public SignUpProgressBody(String requision_seq) {
        this.requision_seq = requision_seq;
    }

}
