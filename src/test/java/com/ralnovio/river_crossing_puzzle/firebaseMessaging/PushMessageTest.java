/*
 * Robolectric tests for the messaging services' onMessageReceived. Each message is built either
 * from a data map or, with a null map, from a notification body alone. receive() creates the
 * service, delivers the message and reads back the notification posted under id 0. data() starts
 * from an empty title, the message msg and an empty open_url, then applies the given key/value
 * pairs. opened() recovers the intent saved behind the notification's content PendingIntent. The
 * tests cover the title fallback, link handling, picture downloads with failures, and the
 * notification-only path.
 */
package com.ralnovio.river_crossing_puzzle.firebaseMessaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.ralnovio.river_crossing_puzzle.R;
import com.ralnovio.river_crossing_puzzle.SplashScreenActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    /**
     * The class parameter lets the same helper drive MyFirebaseInstanceIDService, which must
     * extend MyFirebaseMessagingService for this to compile.
     */
    private Notification receive(Class<? extends MyFirebaseMessagingService> cls, RemoteMessage message) {
        Robolectric.buildService(cls).create().get().onMessageReceived(message);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification here is read under id 0, so a second post in the same test replaces
        // the first, and the second read sees the new one.
        return shadowOf(nm).getNotification(0);
    }

    private Notification data(String... kv) {
        Map<String, String> m = new HashMap<>();
        m.put("title", "");
        m.put("message", "msg");
        m.put("open_url", "");
        // Later pairs override the defaults above. kv must have an even length, or kv[i + 1] runs
        // past the end.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return receive(MyFirebaseMessagingService.class, new RemoteMessage(m, null));
    }

    private static Intent opened(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void dataPayloadPostsTitleMessageAndIcon() {
        Notification n = data("title", "Hello");
        assertEquals("Hello", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("msg", n.extras.getString(Notification.EXTRA_TEXT));
        // A large icon is set even though no icon_url was given.
        assertNotNull(n.getLargeIcon());
        assertEquals(SplashScreenActivity.class.getName(), opened(n).getComponent().getClassName());

        // An empty title falls back to the app_name string.
        n = receive(MyFirebaseInstanceIDService.class, new RemoteMessage(Map.of("title", "", "message", "m2", "open_url", ""), null));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("m2", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void openUrlOpensMarketOrLink() {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.x.y")), store);
        Intent i = opened(data("open_url", "https://play.google.com/store/apps/details?id=com.x.y"));
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=com.x.y", i.getDataString());
        // A link that is not a store page opens as given.
        i = opened(data("open_url", "https://example.org/page"));
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://example.org/page", i.getDataString());
    }

    @Test
    public void picturesLoadFromUrlsAndFailedOnesAreLeftOut() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String p = ex.getRequestURI().getPath();
            if (!p.endsWith(".png")) {
                // Any path not ending in .png gets a 404 with no body (-1), which stands for a
                // failed download.
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            // The file name gives the side length: /8.png becomes 8, and the server returns an 8
            // by 8 PNG, so widths show which URL was used.
            int side = Integer.parseInt(p.substring(1, p.length() - 4));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            ex.sendResponseHeaders(200, out.size());
            ex.getResponseBody().write(out.toByteArray());
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

        // When both banner keys are present, banner_image_url wins: the picture is 8 wide, not 6.
        // The icon comes from icon_url at 4 wide.
        Notification n = data("banner_image_url", base + "8.png", "banner_image", base + "6.png", "icon_url", base + "4.png");
        assertEquals(8, ((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        assertEquals(4, n.getLargeIcon().loadDrawable(RuntimeEnvironment.getApplication()).getIntrinsicWidth());
        // Without banner_image_url, banner_image is used.
        n = data("banner_image", base + "6.png");
        assertEquals(6, ((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        // Failed downloads leave out the big picture and the large icon, but the notification is
        // still posted with its text.
        n = data("banner_image_url", base + "missing", "icon_url", base + "missing");
        assertFalse(n.extras.containsKey(Notification.EXTRA_PICTURE));
        assertNull(n.getLargeIcon());
        assertEquals("msg", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void notificationPayloadPostsFcmMessage() {
        // With no data map, the title is FCM Message and the text is the notification body.
        Notification n = receive(MyFirebaseMessagingService.class, new RemoteMessage(null, "body"));
        assertEquals("FCM Message", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("body", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SplashScreenActivity.class.getName(), opened(n).getComponent().getClassName());
    }
}
