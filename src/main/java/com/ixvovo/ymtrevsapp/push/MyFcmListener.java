/*
 * Receives Firebase Cloud Messaging events. A new token is reported to PushHelper and to the QG
 * SDK. An incoming message goes first to QG, and processing stops if QG handles it. For a data
 * payload, the message may open a payment, card or road-warning screen, but only when a matching
 * activity is on top of the stack. For a notification payload, it posts a system notification
 * whose tap target is resolved from CustMsgType.
 */
package com.ixvovo.ymtrevsapp.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.ARAS.RoadWarningActivity;
import com.ixvovo.ymtrevsapp.Activity.YaPay.CardManageActivity;
import com.ixvovo.ymtrevsapp.Activity.YaPay.PayResultActivity;
import com.ixvovo.ymtrevsapp.MyApplication;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.PushCustomActivity;

import java.util.Map;
import java.util.Objects;

public class MyFcmListener extends FirebaseMessagingService {

    private static final String TAG = "MyFcmListener";

    QG qg;

    /**
     * Forwards the refreshed token to PushHelper for the member account first, then calls super,
     * and then lets QG record the new FCM id.
     */
    @Override
    public void onNewToken(String refreshedToken) {
        Log.d(TAG, "onNewToken Refreshed token: " + refreshedToken);
        PushHelper.getInstance().updateMemberPushToken(getApplicationContext(), refreshedToken);
        super.onNewToken(refreshedToken);
        QG.logFcmId(getApplicationContext());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "onMessageReceived From: " + remoteMessage.getFrom());

        // A message that QG claims ends here, so none of the data routing or notification display
        // below runs for it.
        if (QG.getInstance(this).handleRemoteMessage(remoteMessage)) {
            Log.d(TAG, "Message is handled by Appier");
            return;
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            {
                // Any of these four values is null when its key is missing. The comparisons use
                // Objects.equals, so a null CustMsgType simply matches no case.
                String CustMsgType = remoteMessage.getData().get("CustMsgType");
                String CustMsgPath = remoteMessage.getData().get("CustMsgPath");
                String CustTitle = remoteMessage.getData().get("CustTitle");
                String CustMessage = remoteMessage.getData().get("CustMessage");
                // endsWith is called on this value without a null check, so the code relies on
                // MyApplication returning a non-null name.
                String currentActivityName = MyApplication.getStackTopActivityName();

                Log.d(TAG, "currentActivityName: " + currentActivityName);
                {
                    // Routing happens only while the matching activity is in front; any other
                    // screen on top means the data payload starts nothing.
                    if (currentActivityName.endsWith("GetTokenActivity")) {
                        if (Objects.equals(CustMsgType, "PaySucceed")) {
                            Intent intent = new Intent(getApplicationContext(), PayResultActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started
                            // from a Service context rather than from an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("money", CustMsgPath);
                            startActivity(intent);
                        }
                    } else if (currentActivityName.endsWith("AddTokenActivity")) {
                        if (Objects.equals(CustMsgType, "TokenAdd")) {
                            Intent intent = new Intent(getApplicationContext(), CardManageActivity.class);
                            // CLEAR_TOP finishes any activities above an existing
                            // CardManageActivity in the task, so the user returns to that card
                            // list.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } else if (currentActivityName.endsWith("RoadWarningActivity")) {
                        if (Objects.equals(CustMsgType, "Dangerous")) {
                            Log.d(TAG, "CustMsgPath: " + CustMsgPath);
                            Intent intent = new Intent(getApplicationContext(), RoadWarningActivity.class);
                            intent.putExtra("type", CustMsgPath);
                            // The warning screen is relaunched over itself with the new type
                            // extra, and NO_ANIMATION keeps the swap from showing a transition.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }
                    }
                }
            }

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            showNotification(remoteMessage);
        }

    }

    /**
     * Must be called only when getNotification() is non-null, because the title and body are read
     * without a check.
     */
    private void showNotification(RemoteMessage remoteMessage) {

        String title = remoteMessage.getNotification().getTitle();
        String message = remoteMessage.getNotification().getBody();

        Map<String, String> payloadData = remoteMessage.getData();
        String type = payloadData.get("CustMsgType");
        String path = payloadData.get("CustMsgPath");

        // The tap target depends on CustMsgType. The notification's title and body travel with it
        // as the PushTitle and PushMessage extras.
        Intent intent = PushCustomActivity.resolveActivityIntent(this, type);
        intent.putExtra("PushTitle",title);
        intent.putExtra("PushMessage",message);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code equals the notification id, so each notification keeps its own
        // PendingIntent and extras. FLAG_IMMUTABLE is required from Android 12 on.
        int notificationId = (int) (System.currentTimeMillis() & 0xfffffff);
        // The id keeps the low 28 bits of the clock, so it is never negative and repeats only
        // after 268,435,456 ms (about 74.6 hours). Two messages in the same millisecond would
        // share an id, and the later one replaces the earlier.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // This channel id must match the one registered in setNotificationChannelForAndroid8.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));
        // From Android 8 on, the channel's importance, lights and vibration take precedence over
        // setDefaults and setPriority.
        builder.setLargeIcon(largeIcon)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_PROMO)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setStyle(bigTextStyle)
                .setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is registered before notify. If it were missing, Android 8 and later would
        // not show the notification.
        setNotificationChannelForAndroid8(notificationManager);
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Runs on every notification. Creating a channel with an id that already exists does not reset
     * it, so the repeated calls leave the user's changes in place.
     */
    private void setNotificationChannelForAndroid8(NotificationManager notificationManager) {
        CharSequence name = getString(R.string.notification_channel_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(getString(R.string.notification_channel_id), name, importance);
        mChannel.enableLights(true);
        mChannel.enableVibration(true);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        notificationManager.createNotificationChannel(mChannel);

    }
}
