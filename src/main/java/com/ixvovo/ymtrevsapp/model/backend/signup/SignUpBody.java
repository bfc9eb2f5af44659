/*
 * Request body pairing signup_seq with a list of SignUp_Requision answers, each holding a question
 * id, title and value.
 */
package com.ixvovo.ymtrevsapp.model.backend.signup;

import java.util.List;

public class SignUpBody {
    private String signup_seq;
    private List<SignUp_Requision> signup_requision;

    public SignUpBody(String signup_seq, List<SignUp_Requision> signup_requision) {
        this.signup_seq = signup_seq;
        this.signup_requision = signup_requision;
    }
}
