/*
 * Request body that filters events by a county string; it carries no access token.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class MemberEventListBody {
    private String county;

    public MemberEventListBody(String county) {
        this.county = county;
    }
}
