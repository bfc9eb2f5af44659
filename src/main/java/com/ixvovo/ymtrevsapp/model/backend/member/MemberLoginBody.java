package com.ixvovo.ymtrevsapp.model.backend.member;

/**
 * Member解析-登入 Body
 */
public class MemberLoginBody {

    /**
     * 顯示號碼（電子郵件/行動電話）
     */
    private String account;
    /**
     * 密碼
     */
    private String password;

    /**
     * 建構子
     *
     * @param account  顯示號碼（電子郵件/行動電話）
     * @param password 密碼
     */
    public MemberLoginBody(String account, String password)
    {
        // Both values are stored exactly as given; nothing is trimmed or checked here.
        this.account = account;
        this.password = password;
    }
}
