// Stand-in for an analytics event log (analytics.events.log.EventLog): logs each event.
package analytics.events.log;

import android.util.Log;

public final class EventLog {
    private EventLog() {}

    public static void log(String event) { Log.d("EventLog", event); }
}
