// Stand-in for the Treasure Data Android SDK callback, which is not served here.
package com.treasuredata.android;

public interface TDCallback {
    void onSuccess();

    void onError(String errorCode, Exception e);
}
