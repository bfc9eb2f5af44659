/*
 * Compares an installed version string with the latest one through VersionComparator and, for
 * checkVersion, shows an update dialog whose button opens a link. A result the comparator reports
 * as too old gets the dialog without a cancel button. Any other result below zero gets the dialog
 * with one, and otherwise nothing is shown. isOldVersion and isTooOldVersion give the same two
 * verdicts without any UI. Dialogs are created on the caller's context and shown right away, so
 * calls belong on the main thread.
 */
package com.ixvovo.wmacommonkit.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

import com.ixvovo.wmacommonkit.comparator.VersionComparator;

public class VersionUtils {

    /**
     * Neither the back key nor a touch outside closes it, so the positive button, which opens url
     * and dismisses, is the only way out.
     */
    private static AlertDialog buildUpdateDialog(Context context, String title, String message, String url, String text) {
        AlertDialog alertDialog =
                new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(text, new UpdateClickListener(url, context))
                        .create();

        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    /**
     * Same as buildUpdateDialog plus a negative button with a null listener, and clicking that
     * button simply dismisses the dialog.
     */
    private static AlertDialog buildUpdateDialogWithCancel(Context context, String title, String message, String url, String positiveButton, String cancelButton) {
        AlertDialog alertDialog =
                new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setNegativeButton(cancelButton, null)
                        .setPositiveButton(positiveButton, new UpdateClickListener(url, context))
                        .create();

        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    /**
     * Both dialogs are built on every call, although at most one is shown.
     */
    private static boolean checkAndShowDialogs(Context context, String url, String latestVersion, String installedVersion, String hardTitle, String hardMessage, String hardText, String softTitle, String softMessage, String softText, String cancelText) {
        AlertDialog hardUpdateDialog = buildUpdateDialog(context, hardTitle, hardMessage, url, hardText);
        AlertDialog updateDialog = buildUpdateDialogWithCancel(context, softTitle, softMessage, url, softText, cancelText);
        return showVersionDialog(latestVersion, installedVersion, hardUpdateDialog, updateDialog);
    }

    private static boolean showVersionDialog(String latestVersion, String installedVersion, AlertDialog hardUpdateDialog, AlertDialog softUpdateDialog) {
        int compare;
        // Everything from the first '-' on is dropped, for example 1.4.2-debug becomes 1.4.2;
        // latestVersion is compared as given.
        if (installedVersion.contains("-"))
            installedVersion = installedVersion.substring(0, installedVersion.indexOf("-"));

        VersionComparator comparator = new VersionComparator();

        compare = comparator.compare(installedVersion, latestVersion);

        // Checked before compare < 0, so the hard dialog wins when both would apply.
        if (comparator.isTooOld(compare)) {
            // If the chosen dialog is already showing, nothing new is shown and false is returned;
            // the other dialog is not tried.
            if (hardUpdateDialog != null && !hardUpdateDialog.isShowing()) {
                hardUpdateDialog.show();
                return true;
            }
        } else if (compare < 0) {
            if (softUpdateDialog != null && !softUpdateDialog.isShowing()) {
                softUpdateDialog.show();
                return true;
            }
        }

        return false;
    }

    public static void checkVersion(Context context, String latestVersion, String installedVersion, String url, String hardUpdateTitle, String hardUpdateMessage, String softUpdateMessage, String hardUpdateText, String softUpdateText) {
        checkAndShowDialogs(context, url, latestVersion, installedVersion, hardUpdateTitle, hardUpdateMessage, hardUpdateText, hardUpdateTitle, softUpdateMessage, hardUpdateText, softUpdateText);
    }

    /**
     * Compares the strings as given, without the suffix stripping done before the dialogs, and
     * counts any negative result as old.
     */
    public static boolean isOldVersion(String latestVersion, String installedVersion) {
        VersionComparator comparator = new VersionComparator();
        return comparator.compare(installedVersion, latestVersion) < 0;
    }

    /**
     * The threshold is left entirely to VersionComparator.isTooOld.
     */
    public static boolean isTooOldVersion(String latestVersion, String installedVersion) {
        int compare;

        VersionComparator comparator = new VersionComparator();

        compare = comparator.compare(installedVersion, latestVersion);

        return comparator.isTooOld(compare);
    }

    /**
     * Holds the target URL and the context that launches it for the positive button.
     */
    private static class UpdateClickListener implements DialogInterface.OnClickListener {
        private String url;
        private Context context;

        private UpdateClickListener(String url, Context context) {
            this.url = url;
            this.context = context;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            try {
                // When no activity can take the intent, startActivity throws and the URL is shown
                // in a long toast instead; the dialog is dismissed either way.
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, url, Toast.LENGTH_LONG).show();
            }

            dialog.dismiss();
        }
    }
}
