/*
 * Request body that names one card by card_seq, added to the MemberBaseBody fields.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class TokenDeleteJsonBody extends MemberBaseBody {
    private String card_seq;

    public TokenDeleteJsonBody( String card_seq) {
        super();
        this.card_seq = card_seq;
    }
}
