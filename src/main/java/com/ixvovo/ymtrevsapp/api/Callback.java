/*
 * Receives an API result: the parsed response, or a status code and error.
 */
package com.ixvovo.ymtrevsapp.api;

public interface Callback<T> {

    void onResponse(final T response);
    void onFailure(int statusCode, Throwable throwable);
}
