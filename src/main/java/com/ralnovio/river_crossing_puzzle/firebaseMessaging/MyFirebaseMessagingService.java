/*
 * Turns each incoming FCM message into a system notification through NotificationHelper: one for a
 * non-empty data payload and one for a notification payload. A message carrying both produces two
 * notify calls with id 0, so the second replaces the first.
 */
package com.ralnovio.river_crossing_puzzle.firebaseMessaging;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationHelper helper = new NotificationHelper(this);
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
            helper.showPushNotification(remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            helper.showFcmNotification(remoteMessage.getNotification().getBody());
        }

    }

}
