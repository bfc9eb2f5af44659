/*
 * Singleton bridge that passes posted and removed status-bar notifications from NotifyService to a
 * single NotifyListener. Events are dropped while no listener is set, and setting a new listener
 * replaces the old one.
 */
package com.ixvovo.ymtrevsapp.push;

import android.service.notification.StatusBarNotification;

public class NotifyHelper {
    public static final int OTHER_MESSAGE = 0;
    public static final int PAY = 1;

    private NotifyListener notifyListener;
    private static NotifyHelper instance = null;


    /**
     * The instance is created lazily on first call and reused after that.
     */
    public static NotifyHelper getInstance() {
        if (instance == null)
            instance = new NotifyHelper();
        return instance;
    }


    /**
     * Does nothing when notifyListener is null, so notifications posted before a listener is
     * registered are not replayed.
     */
    public void onReceive(StatusBarNotification sbn) {
        if (notifyListener != null)
            notifyListener.onReceiveMessage(sbn);
    }

    public void onRemoved(StatusBarNotification sbn) {
        if (notifyListener != null)
            notifyListener.onRemovedMessage(sbn);
    }


    public void setNotifyListener(NotifyListener notifyListener) {
        this.notifyListener = notifyListener;
    }
}
