// Stand-in for an analytics event sender (app.analytics.events.Application_MAIN): logs each event.
package app.analytics.events;

import android.util.Log;

public final class Application_MAIN {
    private Application_MAIN() {}

    public static void sendAnalytics(String event) { Log.d("Application_MAIN", event); }
}
