/*
 * Request body holding only the temporary token, fixed at construction.
 */
package com.ixvovo.ymtrevsapp.model.backend.register;

public class ResendVerifyCodeBody {

    private String temp_token;

    public ResendVerifyCodeBody(String temp_token) {
        this.temp_token = temp_token;
    }
}
