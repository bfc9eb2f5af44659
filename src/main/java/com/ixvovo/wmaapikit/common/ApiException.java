/*
 * Unchecked exception with only a message; WMAService reports it to listeners with localResponse
 * set to true.
 */
package com.ixvovo.wmaapikit.common;

public class ApiException extends RuntimeException {

    public ApiException(String msg) {
        super(msg);
    }
}
