/*
 * An answered question sent in SignUpBody and returned in SignUpConfirmResponse; id, title and
 * value are set once by the constructor and exposed through getters only.
 */
package com.ixvovo.ymtrevsapp.model.backend.signup;

public class SignUp_Requision {
    private String question_id;
    private String question_title;
    private String question_value;

    public String getQuestion_id() {
        return question_id;
    }

    public String getQuestion_title() {
        return question_title;
    }
    public String getQuestion_value() {
        return question_value;
    }


    public SignUp_Requision(String question_id, String question_title , String question_value) {
        this.question_id = question_id;
        this.question_title = question_title;
        this.question_value = question_value;
    }
}
