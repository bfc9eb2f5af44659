/*
 * Holds a single mobile string, set once in the constructor, as a request body.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class MemberForgetPwdBody
{
    private String mobile;

    public MemberForgetPwdBody(String mobile)
    {
        this.mobile = mobile;
    }
}
