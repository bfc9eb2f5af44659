/*
 * Pairs the temporary token with a new mobile number, both fixed at construction and without
 * getters.
 */
package com.ixvovo.ymtrevsapp.model.backend.register;

public class RegisterChangeMobileBody {

    private String temp_token;
    private String mobile;

    public RegisterChangeMobileBody(String temp_token, String mobile) {
        this.temp_token = temp_token;
        this.mobile = mobile;
    }
}
