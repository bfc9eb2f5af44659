/*
 * Callback pair for notifications posted to and removed from the status bar, as forwarded by
 * NotifyHelper.
 */
package com.ixvovo.ymtrevsapp.push;

import android.service.notification.StatusBarNotification;

public interface NotifyListener {
    void onReceiveMessage(StatusBarNotification sbn);

    void onRemovedMessage(StatusBarNotification sbn);
}
