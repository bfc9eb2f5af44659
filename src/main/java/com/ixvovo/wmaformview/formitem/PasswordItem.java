/*
 * Validates a password and its confirmation held in the two fields of DoubleEditTextItem.
 * getErrorMsg empties the shared errorBuilder, appends empty-field, minimum-length and mismatch
 * messages in that order, then picks the error or normal style by whether any text was added.
 * minLength, setPwdSameErrMsg and setEmptyPrefix only store values read by the next getErrorMsg.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;

public class PasswordItem extends DoubleEditTextItem {
    private StringBuilder errorBuilder = new StringBuilder();

    /**
     * Starts at 0, so no length can fall below it and the length check stays off until minLength
     * is called.
     */
    private int minLength = 0;

    private String minLengthErrMsg;
    private String pwdSameErrMsg;
    private String emptyPrefix;

    public PasswordItem(@NonNull Context context, String passwordTitle, String passwordConfirmationTitle,
                        String passwordHint, String passwordConfirmationHint) {
        super(context, passwordTitle, passwordConfirmationTitle, passwordHint, passwordConfirmationHint);
    }

    private void appendEmptyErrors() {
        if (getFirstContentText().length() == 0) {
            errorBuilder.append(String.format(getFormatString(), emptyPrefix, getFirstTitleText()));
        }

        if (getSecondContentText().length() == 0) {
            errorBuilder.append(String.format(getFormatString(), emptyPrefix, getSecondTitleText()));
        }
    }

    /**
     * Skips an empty password, which already gets an empty-field message; with minLength 8, "abc"
     * has length 3 and adds the message.
     */
    private void appendMinLengthError() {
        if (getFirstContentText().length() > 0 && getFirstContentText().length() < minLength) {
            errorBuilder.append(String.format("%s\n", minLengthErrMsg));
        }
    }

    private void appendPwdSameError() {
        // Compared only when both fields hold text, with case-sensitive equals, so "abc" and "ABC"
        // add the mismatch message.
        if (getFirstContentText().length() > 0 && getSecondContentText().length() > 0) {
            if (!getFirstContentText().equals(getSecondContentText())) {
                errorBuilder.append(String.format("%s\n", pwdSameErrMsg));
            }
        }
    }

    public void minLength(int minLength, String errorMessage) {
        this.minLength = minLength;
        minLengthErrMsg = errorMessage;
    }

    public void setPwdSameErrMsg(String errMsg) {
        pwdSameErrMsg = errMsg;
    }

    @Override
    public String getErrorMsg() {
        errorBuilder.setLength(0);

        appendEmptyErrors();
        appendMinLengthError();
        appendPwdSameError();

        if (!TextUtils.isEmpty(errorBuilder.toString())) {
            applyErrorStyle();
        } else {
            applyNormalStyle();
        }
        return errorBuilder.toString();
    }

    public void setEmptyPrefix(String prefix) {
        emptyPrefix = prefix;
    }
}
