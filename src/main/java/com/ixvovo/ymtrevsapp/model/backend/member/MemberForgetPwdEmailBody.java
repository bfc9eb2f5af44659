/*
 * Holds a single email string, set once in the constructor, as a request body.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class MemberForgetPwdEmailBody
{
    private String email;
    public MemberForgetPwdEmailBody(String email)
    {
        this.email = email;
    }
}
