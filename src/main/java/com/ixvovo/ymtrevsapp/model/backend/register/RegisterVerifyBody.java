/*
 * Sends the temporary token together with a verification code, both fixed at construction.
 */
package com.ixvovo.ymtrevsapp.model.backend.register;

public class RegisterVerifyBody {
    private String temp_token;
    private String verify_code;


    public RegisterVerifyBody(String temp_token, String verify_code) {
        this.temp_token = temp_token;
        this.verify_code = verify_code;
    }
}
