// Stand-in for an analytics event log (support.util.logging.EventLog): logs each event.
package support.util.logging;

import android.util.Log;

public final class EventLog {
    private EventLog() {}

    public static void log(String event) { Log.d("EventLog", event); }
}
