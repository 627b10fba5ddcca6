// Sample data for the realtime-database stand-in (com.firebase.client): the links nodes that the
// launcher grid and the app-download list read, written with setValue as the real client would.
package sampledata;

import com.firebase.client.Firebase;

import java.util.LinkedHashMap;
import java.util.Map;

public class SampleLinks {
    public static final String LAUNCHER_LINKS = "https://app-links.example/hindi_links";
    public static final String FEED_LINKS = "https://apps-feed.example/hindi_links";

    /** Writes three sample apps under both links nodes. */
    public static void seed() {
        Map<String, Object> apps = new LinkedHashMap<>();
        apps.put("app1", app("com.example.hindi.quiz", "हिंदी क्विज़", "home"));
        apps.put("app2", app("com.example.hindi.stories", "हिंदी कहानियाँ", "help"));
        apps.put("app3", app("com.example.hindi.jokes", "हिंदी चुटकुले", "next"));
        new Firebase(LAUNCHER_LINKS).setValue(apps);
        new Firebase(FEED_LINKS).setValue(apps);
    }

    /** One feed child: its store link, a picture from the app's own assets and its name. */
    public static Map<String, Object> app(String packageName, String name, String picture) {
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("link", "https://play.google.com/store/apps/details?id=" + packageName);
        app.put("img", "file:///android_asset/gfx/" + picture + ".png");
        app.put("name", name);
        return app;
    }
}
