/*
 * Callbacks that WMAService calls: a success or a failure first, then onRequestDone with a tag.
 */
package com.ixvovo.wmaapikit.network;

public interface WMARequestListener<T> {

    void onRequestDone(String tag);

    void onRequestFailure(boolean localResponse,
                          String msg);

    void onRequestSuccess(T result);
}
