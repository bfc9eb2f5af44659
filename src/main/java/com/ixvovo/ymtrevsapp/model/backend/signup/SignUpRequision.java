/*
 * One question of a sign-up form: type, id, title and placeholder can only be read, while
 * question_value has a setter so an answer can be filled in.
 */
package com.ixvovo.ymtrevsapp.model.backend.signup;

public class SignUpRequision {
    private Integer question_type;
    private String question_id;
    private String question_title;
    private String question_placeholder;

    public String getQuestion_value() {
        return question_value;
    }

    public void setQuestion_value(String question_value) {
        this.question_value = question_value;
    }

    /**
     * The only field with a setter; it stays null until setQuestion_value assigns it.
     */
    private String question_value;

    public Integer getQuestion_type() {
        return question_type;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getQuestion_placeholder() {
        return question_placeholder;
    }

    public String getQuestion_title() {
        return question_title;
    }

}
