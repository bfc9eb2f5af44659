/*
 * Handles the reply to the registration change-mobile request. onRequestDone always dismisses the
 * progress dialog, and a failure shows its message only when the flag is true. On success it shows
 * the server message, and only after the user taps it does it return the typed number as RESULT_OK
 * and close the screen.
 */
package com.ixvovo.ymtrevsapp.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;

class RegisterChangeMobileListener implements WMARequestListener<EmptyResultsResponse> {

    final ChangeMobileActivity changeMobileActivity;

    RegisterChangeMobileListener(ChangeMobileActivity activity) {
        changeMobileActivity = activity;
    }

    @Override
    public void onRequestDone(String message) {
        changeMobileActivity.dismissProgressDialog();
    }

    @Override
    public void onRequestFailure(boolean b, String message) {
        if (b) {
            Utility.showCommonDialog(changeMobileActivity.activity, message, null);
        }
    }

    @Override
    public void onRequestSuccess(EmptyResultsResponse response) {
        // The result is set inside the dialog callback, so the screen stays open until the user
        // dismisses the message.
        Utility.showCommonDialog(changeMobileActivity.activity, response.getRM(), v -> {
            Intent i = new Intent();
            Bundle b = new Bundle();
            b.putString("mobile_num", changeMobileActivity.mobileItem.getInputString());
            i.putExtras(b);
            changeMobileActivity.setResult(Activity.RESULT_OK, i);
            changeMobileActivity.finish();
        });
    }
}
