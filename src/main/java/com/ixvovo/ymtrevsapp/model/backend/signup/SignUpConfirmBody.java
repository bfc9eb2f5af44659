/*
 * Extends MemberBaseBody with requision_seq and transfer_confirm; the constructor sets only these
 * two and leaves the inherited state to MemberBaseBody.
 */
package com.ixvovo.ymtrevsapp.model.backend.signup;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class SignUpConfirmBody extends MemberBaseBody {
    private String requision_seq;
    private String transfer_confirm;

    public SignUpConfirmBody(String requision_seq, String transfer_confirm) {
        this.requision_seq = requision_seq;
        this.transfer_confirm = transfer_confirm;
    }
}
