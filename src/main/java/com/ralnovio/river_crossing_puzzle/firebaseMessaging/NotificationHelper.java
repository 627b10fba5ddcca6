/*
 * Builds and posts system notifications from push messages. showPushNotification reads keys from a
 * data map. It downloads banner and icon images with loadBitmap, chooses a title, and picks the
 * tap action: a store link, a web link or the splash screen. showFcmNotification posts a plain
 * message that opens the splash screen. Both post under id 0, so each new notification replaces
 * the previous one.
 */
package com.ralnovio.river_crossing_puzzle.firebaseMessaging;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralnovio.river_crossing_puzzle.R;
import com.ralnovio.river_crossing_puzzle.SplashScreenActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class NotificationHelper {
    /**
     * Supplies the resources, the package manager and the notification service.
     */
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Shows a notification built from a data payload.
     */
    public void showPushNotification(Map<String, String> data) {

        Intent intent;
        Bitmap largeIcon = null;
        Bitmap bigPictureBitmap = null;
        String title = "";

        // banner_image_url wins over banner_image. The download runs on the calling thread before
        // the notification is built.
        if (data.get("banner_image_url") != null) {
            bigPictureBitmap = loadBitmap(data.get("banner_image_url"));
        } else if (data.get("banner_image") != null) {
            bigPictureBitmap = loadBitmap(data.get("banner_image"));
        }
        if (data.get("icon_url") != null) {
            // A failed download returns null and leaves no large icon. The app icon is used only
            // when icon_url is absent.
            largeIcon = loadBitmap(data.get("icon_url"));
        } else {
            largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon);
        }
        String title1=data.get("title");
        System.out.println("get TITLE : "+title1);
        // An empty title falls back to the app name.
        if (title1.equals("")) {
            title = context.getResources().getString(R.string.app_name);
        } else {
            title = data.get("title");
        }

        // A non-empty open_url decides where a tap leads; an empty one opens the splash screen.
        if (data.get("open_url").length() > 0) {
            String url = data.get("open_url");
            if (url.contains("https://play.google.com/store/apps/details?id=com.")) {
                String[] parts = url.split("https://play.google.com/store/apps/");
                try {
                    System.out.println("Parts..................." + parts[1]);
                    Uri uri = Uri.parse("market://" + parts[1]);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Without a store app nothing opens market:// links, so the web link is used.
                    if (intent.resolveActivity(context.getPackageManager()) == null) {
                        throw new ActivityNotFoundException();
                    }
                } catch (ActivityNotFoundException anf) {
                    // Falls back to the original https link, which a browser can open.
                    Uri uri = Uri.parse(url);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                }
            } else {
                Uri uri = Uri.parse(url);
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
        } else {
            System.out.println("else open url app....." + data.get("open_url"));
            intent = new Intent(context, SplashScreenActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire once; CLEAR_TOP reuses an existing instance
        // of the target activity.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder chatNotificationBix = new NotificationCompat.Builder(context);
        chatNotificationBix.setContentTitle("Pushwoosh chat");

        NotificationCompat.BigTextStyle bixBigTextStyle = new NotificationCompat.BigTextStyle(chatNotificationBix);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setSmallIcon(R.mipmap.icon);
        notificationBuilder.setLargeIcon(largeIcon);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        // The ticker uses the raw title, even when the content title fell back to the app name.
        notificationBuilder.setTicker(data.get("title"));
        notificationBuilder.setContentText(data.get("message"));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(alarmSound);
        notificationBuilder.setContentIntent(contentIntent);
        // Show the banner as a big picture when one was loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && bigPictureBitmap != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bigPictureBitmap);
            notificationBuilder.setStyle(bigPictureStyle);
        }

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is shared with showFcmNotification, so the newest notification from this class
        // replaces the older one.
        mNotificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Shows the message body under the fixed title "FCM Message", and a tap opens the splash
     * screen.
     */
    public void showFcmNotification(String fcmMessage) {

        Intent intent;
        intent = new Intent(context, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setSmallIcon(R.mipmap.icon);
        notificationBuilder.setContentTitle("FCM Message");
        notificationBuilder.setContentText(fcmMessage);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(alarmSound);
        notificationBuilder.setContentIntent(contentIntent);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(0, notificationBuilder.build());
    }


    /**
     * Downloads an image; returns null when it cannot be loaded.
     */
    public Bitmap loadBitmap(String url) {

        // Stays null when the URL is malformed, the connection fails, or the bytes do not decode
        // as an image.
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        InputStream inputStream = null;

        try {
            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            connection.setDoInput(true);
            connection.connect();
            inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Disconnecting releases the socket that the input stream reads from.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }
}
