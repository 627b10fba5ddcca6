/*
 * A Robolectric test of the application's startup and tracker cache. Creating the application
 * turns on Firebase persistence and starts an analytics session keyed with the flury_api_key
 * string. getTracker builds one Tracker per TrackerType and hands back that same instance on later
 * calls. The app tracker is built from an id string, while the global and ecommerce trackers are
 * built from XML resources.
 */
package com.ralnovio.river_crossing_puzzle;

import static org.junit.Assert.*;

import com.firebase.client.Firebase;
import com.google.android.gms.analytics.Tracker;
import com.ralnovio.river_crossing_puzzle.RiverCrossingApplication.TrackerType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stats.agent.core.AnalyticsAgent;

@RunWith(RobolectricTestRunner.class)
public class RiverCrossingApplicationTest {

    /**
     * Reads the tracker's private id field by reflection. The value is either a property string or
     * "xml:" followed by the resource the tracker was built from.
     */
    private static String id(Tracker t) {
        return ReflectionHelpers.getField(t, "id");
    }

    @Test
    public void startsClientsAndMakesEachTrackerOnce() {
        // Robolectric creates the manifest's application class, so its onCreate has run before the
        // test body.
        RiverCrossingApplication app = (RiverCrossingApplication) RuntimeEnvironment.getApplication();
        assertTrue(Firebase.getDefaultConfig().isPersistenceEnabled());
        assertTrue(AnalyticsAgent.isSessionStarted());
        assertEquals(app.getString(R.string.flury_api_key), AnalyticsAgent.getApiKey());

        Tracker appTracker = app.getTracker(TrackerType.APP_TRACKER);
        Tracker global = app.getTracker(TrackerType.GLOBAL_TRACKER);
        Tracker ecommerce = app.getTracker(TrackerType.ECOMMERCE_TRACKER);
        assertEquals("UA-00000000-0", id(appTracker));
        assertEquals("xml:" + R.xml.global_tracker, id(global));
        assertEquals("xml:" + R.xml.ecommerce_tracker, id(ecommerce));
        // Same-instance checks show that a second request returns the cached tracker rather than
        // building a new one.
        assertSame(appTracker, app.getTracker(TrackerType.APP_TRACKER));
        assertSame(global, app.getTracker(TrackerType.GLOBAL_TRACKER));
        assertSame(ecommerce, app.getTracker(TrackerType.ECOMMERCE_TRACKER));
    }
}
