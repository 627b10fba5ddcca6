// Stand-in for Google Analytics (GMS): hands out trackers that only log.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Logger logger = new Logger();

    private GoogleAnalytics() {}

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Logger getLogger() { return logger; }

    public Tracker newTracker(String trackingId) { return new Tracker(trackingId); }

    /**
     * The resource is never read, while the real SDK configures the tracker from it.
     */
    public Tracker newTracker(int configResId) { return new Tracker("xml:" + configResId); }

    public static final class Logger {
        public void setLogLevel(int level) {}
    }
}
