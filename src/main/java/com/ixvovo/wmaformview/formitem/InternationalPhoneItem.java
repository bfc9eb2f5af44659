/*
 * Validates a two-field phone entry, country code in the first field and number in the second,
 * built on DoubleEditTextItem. Each getErrorMsg call rebuilds one error text from empty-field
 * checks and an optional number-format check, then picks the error or normal style by whether any
 * text was added. phoneFormat and setEmptyPrefix only store values, so they must be called before
 * getErrorMsg for their settings to show.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;

public class InternationalPhoneItem extends DoubleEditTextItem {
    private StringBuilder errorBuilder = new StringBuilder();

    private String matchPrefix;
    private String matchPattern;
    private String formatErrorMessage;
    private String emptyPrefix;

    public InternationalPhoneItem(@NonNull Context context, String phoneCountryCodeTitle,
                                  String phoneTitle, String phoneCountryCodeHint, String phoneHint) {
        super(context, phoneCountryCodeTitle, phoneTitle, phoneCountryCodeHint, phoneHint);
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
     * The format check runs only when phoneFormat set a nonempty prefix and pattern, the first
     * field equals that prefix exactly, and the second field is not empty; with prefix "886" and
     * pattern "\\d{9}", the pair "886" and "12345" adds the message because matches needs the
     * whole string to fit.
     */
    private void appendFormatError() {
        if (!TextUtils.isEmpty(matchPrefix) && !TextUtils.isEmpty(matchPattern)) {
            if (TextUtils.equals(matchPrefix, getFirstContentText())) {
                if (getSecondContentText().length() != 0) {
                    if (!getSecondContentText().matches(matchPattern)) {
                        errorBuilder.append(String.format("%s\n", formatErrorMessage));
                    }
                }
            }
        }
    }

    public void phoneFormat(@NonNull String numberPrefix, @NonNull String regexPattern, @NonNull String errorMessage) {
        matchPrefix = numberPrefix;
        matchPattern = regexPattern;
        formatErrorMessage = errorMessage;
    }

    @Override
    public String getErrorMsg() {
        // errorBuilder is a field kept across calls, so it is emptied first or messages from
        // earlier checks would pile up.
        errorBuilder.setLength(0);

        appendEmptyErrors();
        appendFormatError();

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
