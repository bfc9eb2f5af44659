package com.ixvovo.ymtrevsapp.model.backend.member;

/**
 * Member解析-密碼驗證 Body
 */
public class MemberVerifyBody extends MemberBaseBody {

    private String password;

    /**
     * 建構子
     *
     * @param password 密碼
     */
    public MemberVerifyBody(String password)
    {
        // The password is stored as given until the body is serialized.
        this.password = password;
    }
}
