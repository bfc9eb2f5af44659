package com.ixvovo.ymtrevsapp.push;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotifyServiceTest {

    @Test
    public void postedAndRemovedNotificationsReachTheListenerWhileOneIsSet() {
        NotifyService service = Robolectric.buildService(NotifyService.class).create().get();
        List<String> seen = new ArrayList<>();
        NotifyHelper.getInstance().setNotifyListener(new NotifyListener() {
            @Override
            public void onReceiveMessage(StatusBarNotification sbn) {
                seen.add("posted " + sbn.getPackageName());
            }

            @Override
            public void onRemovedMessage(StatusBarNotification sbn) {
                seen.add("removed " + sbn.getPackageName());
            }
        });
        StatusBarNotification bank = new StatusBarNotification("com.example.bank", "com.example.bank", 7, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, 0);
        service.onNotificationPosted(bank);
        service.onNotificationRemoved(bank);
        NotifyHelper.getInstance().setNotifyListener(null);
        service.onNotificationPosted(bank);

        NoticeReceiver.getInstance().setOnMessageReceivedListener(data -> seen.add("push " + data));
        NoticeReceiver.getInstance().notifyOnMessageReceived("PaySucceed");
        NoticeReceiver.getInstance().setOnMessageReceivedListener(null);
        NoticeReceiver.getInstance().notifyOnMessageReceived("dropped");
        assertEquals(List.of("posted com.example.bank", "removed com.example.bank", "push PaySucceed"), seen);
    }
}
