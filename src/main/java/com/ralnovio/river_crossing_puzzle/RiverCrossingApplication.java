/*
 * Sets up process-wide services: onCreate starts the Firebase client with offline persistence and
 * starts an analytics agent session. getTracker hands out one Google Analytics Tracker per
 * TrackerType, built on first request and reused afterwards.
 */
package com.ralnovio.river_crossing_puzzle;

import android.app.Application;

import com.firebase.client.Firebase;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

import stats.agent.core.AnalyticsAgent;

public class RiverCrossingApplication extends Application {
    public enum TrackerType {
        APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
    }
    /**
     * Cache filled only by getTracker; each key maps to the tracker built on its first request.
     */
    HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

    /**
     * Synchronized, so two threads asking for the same type at once share one tracker. APP_TRACKER
     * is built from a property id string; GLOBAL_TRACKER and ECOMMERCE_TRACKER are built from XML
     * resources.
     */
    synchronized Tracker getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {
            GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(this);
            googleAnalytics.getLogger().setLogLevel(0);
            Tracker tracker;
            if (trackerId == TrackerType.APP_TRACKER) {
                tracker = googleAnalytics.newTracker("UA-00000000-0");
            }else if (trackerId == TrackerType.GLOBAL_TRACKER) {
                tracker = googleAnalytics.newTracker(R.xml.global_tracker);
            } else {
                tracker = googleAnalytics.newTracker(R.xml.ecommerce_tracker);
            }
            trackers.put(trackerId, tracker );
        }
        return trackers.get(trackerId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The Android context is set before the persistence setting and before any other client
        // call in this method.
        Firebase.setAndroidContext(this);
        Firebase.getDefaultConfig().setPersistenceEnabled(true);

        //for flurry
        AnalyticsAgent.setLogEnabled(true);
        AnalyticsAgent.setEventLoggingEnabled(true);
        AnalyticsAgent.setLogLevel(2);
        // Logging options are set before init, and init runs before startSession; both use the key
        // from the string resource.
        AnalyticsAgent.init(this, getResources().getString(R.string.flury_api_key));
        AnalyticsAgent.startSession(this, getResources().getString(R.string.flury_api_key));

    }
}
