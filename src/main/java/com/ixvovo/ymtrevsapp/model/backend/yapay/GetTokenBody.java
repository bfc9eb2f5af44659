/*
 * Request body that names one card by card_seq, added to the MemberBaseBody fields.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class GetTokenBody extends MemberBaseBody {
    @SuppressWarnings("unused")
    private String card_seq;

    public GetTokenBody(String card_seq) {
        super();
        this.card_seq = card_seq;
    }
}
