/*
 * Holds a form error's type and message, and both getters return an empty string in place of null,
 * so callers need no null check.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity.formItem;

public class FormError {
    private String type;
    private String errorMsg;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getErrorMsg() {
        return errorMsg == null ? "" : errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
