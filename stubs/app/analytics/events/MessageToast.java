// Stand-in for an analytics event logger (app.analytics.events.MessageToast): logs each event.
package app.analytics.events;

import android.util.Log;

public final class MessageToast {
    private MessageToast() {}

    public static void logEvent(String event) { Log.d("MessageToast", event); }
}
