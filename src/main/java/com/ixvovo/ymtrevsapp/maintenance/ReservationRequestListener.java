/*
 * Handles the reply to a maintenance reservation request for ReservationPreviewActivity.
 * onRequestDone always dismisses the progress dialog, a failure shows its message only when the
 * flag is true, and a success shows a two-button dialog with the server's message that leads to
 * MaintenanceReserveActivity in one of two ways.
 */
package com.ixvovo.ymtrevsapp.maintenance;

import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.Utility;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;

class ReservationRequestListener implements WMARequestListener<EmptyResultsResponse> {

    final ReservationPreviewActivity reservationActivity;

    ReservationRequestListener(ReservationPreviewActivity activity) {
        reservationActivity = activity;
    }

    @Override
    public void onRequestDone(String message) {
        reservationActivity.dismissProgressDialog();
    }

    @Override
    public void onRequestFailure(boolean b, String message) {
        // When the flag is false, the failure is dropped without a dialog.
        if (b) {
            Utility.showCommonDialog(reservationActivity.activity, message, null);
        }
    }

    @Override
    public void onRequestSuccess(EmptyResultsResponse response) {
        // The first button opens MaintenanceReserveActivity for the same motorcycle with its plate
        // number and leaves this preview open. The second button finishes the preview and reopens
        // MaintenanceReserveActivity with an empty plate number.
        Utility.showTwoBtnCommonDialog(reservationActivity.activity, response.getRM(), reservationActivity.getString(R.string.maintrespre_a_send_back), reservationActivity.getString(R.string.maintrespre_a_send_rec), v -> {
            MaintenanceReserveActivity.launch(reservationActivity.activity, reservationActivity.previewInfo.getMoto_id(), reservationActivity.previewInfo.getPlateNum());
        }, v -> {
            reservationActivity.finish();
            // mClass is static, so this assignment stays in effect for later launches until
            // something else sets it.
            MaintenanceReserveActivity.mClass = MaintenanceHistoryActivity.class;
            MaintenanceReserveActivity.launch(reservationActivity.activity, reservationActivity.previewInfo.getMoto_id(), "");
        });
    }
}
