/*
 * One entry of the sign-up list in SignUpListResponse, with getters and setters for most fields.
 * signup_seq has two getters: getSignupSeq returns the stored Integer, which may be null, while
 * getSignup_seq turns null into 0. getItemString joins the item strings into one block of text.
 */
package com.ixvovo.ymtrevsapp.model.backend.signup;

import java.util.List;

public class Signup {
    private Integer signup_seq;
    private String signup_title;
    private String signup_status;
    private String signup_official;
    private String signup_icon;
    private String signup_edate;
    private List<String> signup_items;
    private String requision_seq;

    /**
     * Reads signup_edate and replaces every capital T with a space.
     */
    public String getSignup_date() {
        return signup_edate.replace("T" , " ");
    }
    /**
     * Stores its argument into signup_edate, the value getSignup_date reads; signup_seq itself is
     * set only by setSignupSeq.
     */
    public void setSignup_seq(String signup_edate) {
        this.signup_edate = signup_edate;
    }

    public Integer getSignupSeq() {
        return signup_seq;
    }

    public Integer getSignup_seq() {
        return signup_seq != null ? signup_seq : 0;
    }

    public void setSignupSeq(Integer signup_seq) {
        this.signup_seq = signup_seq;
    }

    public String getSignupTitle() {
        return signup_title;
    }

    public void setSignupTitle(String signup_title) {
        this.signup_title = signup_title;
    }

    public String getSignupStatus() {
        return signup_status;
    }

    public void setSignupStatus(String signup_status) {
        this.signup_status = signup_status;
    }

    public String getSignupOfficial() {
        return signup_official;
    }

    public void setSignupOfficial(String signup_official) {
        this.signup_official = signup_official;
    }

    public String getSignupIcon() {
        return signup_icon;
    }

    public void setSignupIcon(String signup_icon) {
        this.signup_icon = signup_icon;
    }

    public List<String> getSignupItems() {
        return signup_items;
    }

    /**
     * Appends each item followed by a newline, so items a and b give a, newline, b, newline,
     * including the trailing one; an empty list gives an empty string.
     */
    public String getItemString(){
        String t = "";
        for(int i=0 ; i <signup_items.size() ; i++){
            t = t + signup_items.get(i) +"\n";
        }
        return t;
    }

    public void setSignupItems(List<String> signup_items) {
        this.signup_items = signup_items;
    }

    public String getRequision_seq() {
        return requision_seq;
    }
}
