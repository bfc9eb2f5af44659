/*
 * Request body with a password and a mobile string, plus the inherited access token.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class MemberChangeMobileBody extends MemberBaseBody {
    private String pwd;
    private String mobile;

    /**
     * Callers pass the password first and the mobile second; the order of the two assignments does
     * not matter.
     */
    public MemberChangeMobileBody(String pwd, String mobile) {
        this.mobile = mobile;
        this.pwd = pwd;
    }
}
