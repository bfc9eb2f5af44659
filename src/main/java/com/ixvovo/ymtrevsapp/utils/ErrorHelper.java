/*
 * Turns a Throwable into a Chinese message for the user, checking the most specific type first.
 */
package com.ixvovo.ymtrevsapp.utils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

public class ErrorHelper {
    public static String handleError(Throwable error) {
        String message;
        // SocketTimeoutException extends IOException, so it must be tested before the IOException
        // branch.
        if (error instanceof SocketTimeoutException) {
            message = "請稍後再試，網路連線超時。";
        } else if (error instanceof IOException) {
            message = "網路異常，請檢查網路設置。";
        } else if (error instanceof JSONException) {
            message = "資料錯誤，請稍後再試。";
        } else if (error instanceof RuntimeException) {
            // Only the exact RuntimeException prefix is removed: new RuntimeException("x") gives
            // "x", but an IllegalStateException keeps its class name in the message.
            message = error.toString().replace("java.lang.RuntimeException: ", "");
        } else {
            message = "發生未知錯誤，請稍後再試。";
        }
        return message;
    }

}
