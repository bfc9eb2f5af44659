/*
 * Request body with an sns_type and sns_token pair, plus the inherited access token.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class MemberBindSnsBody extends MemberBaseBody {
    private String sns_type;

    private String sns_token;

    public MemberBindSnsBody(String sns_type, String sns_token) {
        this.sns_type = sns_type;
        this.sns_token = sns_token;
    }
}
