package com.ixvovo.wmaformview.model;

/**
 * One failing form item, as FormViewAdapter.getErrorMsg lists it in JSON.
 */
public class FormError {
    private String type;
    private String errorMsg;

    public void setType(String type) {
        this.type = type;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
