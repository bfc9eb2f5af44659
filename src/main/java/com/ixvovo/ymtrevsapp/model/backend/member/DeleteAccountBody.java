/*
 * Request body with an access token and a password; it does not extend MemberBaseBody, so the
 * caller passes the token in.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class DeleteAccountBody {
    private String access_token;
    private String password;

    public DeleteAccountBody(String access_token, String password) {
        this.access_token = access_token;
        this.password = password;
    }
}
