// Stand-in for an analytics event logger (shared.util.logging.EventLogger): logs each event.
package shared.util.logging;

import android.util.Log;

public final class EventLogger {
    private EventLogger() {}

    public static void log(String event) { Log.d("EventLogger", event); }
}
