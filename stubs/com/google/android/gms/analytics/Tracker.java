// Stand-in for the Google Analytics (GMS) Tracker: logs each hit with the current screen name.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.Map;

public class Tracker {
    private final String id;
    private String screenName;

    Tracker(String id) { this.id = id; }

    public void setScreenName(String screenName) { this.screenName = screenName; }

    public void send(Map<String, String> hit) { Log.d("GATracker", id + " " + screenName + " " + hit); }

    /** Enables exception reporting: nothing to do here. */
    public void a(boolean enable) {}
}
