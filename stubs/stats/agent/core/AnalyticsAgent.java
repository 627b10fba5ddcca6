// Stand-in for a Flurry-style analytics agent: remembers whether a session started, and with which key.
package stats.agent.core;

import android.content.Context;

public final class AnalyticsAgent {
    private static boolean sessionStarted;
    private static String apiKey;

    private AnalyticsAgent() {}

    public static void setLogEnabled(boolean enabled) {}

    public static void setEventLoggingEnabled(boolean enabled) {}

    public static void setLogLevel(int level) {}

    public static void init(Context context, String key) {}

    public static synchronized void startSession(Context context, String key) {
        sessionStarted = true;
        apiKey = key;
    }

    public static synchronized boolean isSessionStarted() { return sessionStarted; }

    public static synchronized String getApiKey() { return apiKey; }
}
