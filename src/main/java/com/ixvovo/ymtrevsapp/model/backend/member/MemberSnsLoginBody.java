/*
 * Request body holding an SNS type string and an SNS token, both fixed at construction.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

/**
 * Member解析-SNS登入 Body
 */
public class MemberSnsLoginBody
{
    private String sns_type;
    private String sns_token;

    public MemberSnsLoginBody(String sns_type, String sns_token)
    {
        this.sns_type = sns_type;
        this.sns_token = sns_token;
    }
}
