/*
 * Handles the reply to the member change-mobile request. onRequestDone always dismisses the
 * progress dialog, a failure shows its message only when the flag is true, and a success branches
 * on the activity's type.
 */
package com.ixvovo.ymtrevsapp.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;

class MemberChangeMobileListener implements WMARequestListener<EmptyResultsResponse> {

    final ChangeMobileActivity changeMobileActivity;

    MemberChangeMobileListener(ChangeMobileActivity activity) {
        changeMobileActivity = activity;
    }

    @Override
    public void onRequestDone(String message) {
        changeMobileActivity.dismissProgressDialog();
    }

    @Override
    public void onRequestFailure(boolean b, String message) {
        // A false flag means the failure is not shown to the user.
        if (b) {
            Utility.showCommonDialog(changeMobileActivity.activity, message, null);
        }
    }

    @Override
    public void onRequestSuccess(EmptyResultsResponse response) {
        // PROFILE goes on to phone verification with the new number and leaves this screen open.
        // PROFILE_VERIFY shows the server message, then returns the number and closes. Any other
        // type does nothing.
        switch (changeMobileActivity.type) {
            case ChangeMobileActivity.PROFILE:
                PhoneVerificationActivity.launch(changeMobileActivity.activity, ChangeMobileActivity.PROFILE, null, changeMobileActivity.mobileItem.getInputString());
                break;
            case ChangeMobileActivity.PROFILE_VERIFY:
                Utility.showCommonDialog(changeMobileActivity.activity, response.getRM(), v -> {
                    Intent i = new Intent();
                    Bundle b = new Bundle();
                    // Same result key that RegisterChangeMobileListener uses for the new number.
                    b.putString("mobile_num", changeMobileActivity.mobileItem.getInputString());
                    i.putExtras(b);
                    // The result reaches the caller only if the screen was started through
                    // launchForResult.
                    changeMobileActivity.setResult(Activity.RESULT_OK, i);
                    changeMobileActivity.finish();
                });
                break;
        }
    }
}
