/*
 * Request body with the old and the new password, plus the inherited access token; both strings
 * are stored exactly as passed.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class MemberChangePwdBody extends MemberBaseBody {
    private String old_password;
    private String new_password;

    public MemberChangePwdBody(String old_password, String new_password) {
        this.old_password = old_password;
        this.new_password = new_password;
    }
}
