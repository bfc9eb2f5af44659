/*
 * A system notification listener service that forwards every posted and removed status-bar
 * notification to NotifyHelper. If the system disconnects it, it asks to be bound again.
 */
package com.ixvovo.ymtrevsapp.push;

import android.content.ComponentName;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public class NotifyService extends NotificationListenerService {
    public static final String LIFE = "com.ixvovo.ymtrevsapp";
    public static final String TAG = "NotifyService";


    /**
     * Passing the event on right away keeps this service free of state; all filtering happens in
     * the NotifyHelper listener.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        NotifyHelper.getInstance().onReceive(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        NotifyHelper.getInstance().onRemoved(sbn);
    }


    /**
     * requestRebind asks the system to reconnect this listener. Without it, forwarding would stop
     * until the service is rebound some other way.
     */
    @Override
    public void onListenerDisconnected() {
        // Notification listener disconnected - requesting rebind
        requestRebind(new ComponentName(this, NotifyService.class));
    }

}
