/*
 * Extends MemberBaseBody with one verification code string, set once in the constructor, for use
 * as a request body.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

/**
 * 手機驗證 Body
 */
public class MemberMobileVerifyBody extends MemberBaseBody {

    private String verify_code;


    /**
     * 建構子
     * @param verify_code 驗證碼
     */
    public MemberMobileVerifyBody(String verify_code)
    {
        this.verify_code = verify_code;
    }
}
