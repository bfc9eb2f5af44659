package com.ixvovo.ymtrevsapp.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ixvovo.ymtrevsapp.utils.Util;

import java.io.IOException;

public class ApiErrorHandler {
    private static final String TAG = "ApiErrorHandler";

    /**
     * IOException is tested first, so it wins even over a 5xx statusCode. Only the last branch
     * calls toString(), so throwable must be non-null there.
     */
    public static void handleFailure(Context context, int statusCode, Throwable throwable) {
        String errorMessage;

        // 區分錯誤類型
        if (throwable instanceof IOException) {
            // 斷網、連不上 Server
            errorMessage = "無法連接伺服器，請檢查您的網路連線。";
            Log.e(TAG, "Network Error: " + errorMessage, throwable);
        } else if (statusCode >= 500) {
            // HTTP 5xx 系統錯誤
            errorMessage = "伺服器暫時無法回應，請稍後再試。";
            Log.e(TAG, "Server Error: " + errorMessage + " Code: " + statusCode, throwable);
        } else {
            // 其他未知錯誤
            errorMessage = throwable.toString().replace("java.lang.RuntimeException: ","");
            // Only a RuntimeException loses its class-name prefix; other exception types still
            // show theirs.
            Log.e(TAG, "Unknown Error: " + errorMessage + " Code: " + statusCode, throwable);
        }

        // Callers pass ApiHelper's failures on from its own thread; the dialog is shown on the main one.
        ((Activity) context).runOnUiThread(() -> Util.showCommonDialog(context, "錯誤", errorMessage, view -> {}));
    }
}
