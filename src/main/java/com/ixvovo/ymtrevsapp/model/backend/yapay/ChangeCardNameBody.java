/*
 * Request body that adds a card_seq and its new card_name to the MemberBaseBody fields, set once
 * in the constructor.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class ChangeCardNameBody extends MemberBaseBody {
    private String card_seq;
    private String card_name;

    public ChangeCardNameBody(String card_seq, String card_name) {
        super();
        this.card_seq = card_seq;
        this.card_name = card_name;
    }
}
