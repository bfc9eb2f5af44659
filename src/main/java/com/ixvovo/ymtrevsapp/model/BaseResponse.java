/*
 * Generic reply envelope holding an RC code, an RM message and a typed result payload. Subclasses
 * override getData to expose their part of the payload. isErrorResponse and isEmpty then count a
 * reply as empty when either result or that data is null.
 */
package com.ixvovo.ymtrevsapp.model;

public class BaseResponse<T> {
    private int RC;
    private String RM;
    public T result;

    public T getResults() {
        return result;
    }

    public int getRc() {
        return RC;
    }

    public String getRM() {
        return RM;
    }

    public boolean isEmpty() {
        return isErrorResponse();
    }

    public boolean isErrorResponse() {
        // result is tested first, so subclass getData overrides that call getResults() without a
        // guard only run when result is non-null.
        return result == null || getData() == null;
    }

    /**
     * The base version returns null, so a subclass that does not override getData always counts as
     * an error response.
     */
    public Object getData() {
        return null;
    }
}
