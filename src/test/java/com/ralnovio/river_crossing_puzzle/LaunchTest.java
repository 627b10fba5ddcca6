/*
 * Runs SplashScreenActivity and LauncherActivity under Robolectric against a local PushServer. Its
 * register URL reaches the app through the "push.register.url" system property, and the Firebase
 * tree is reset and SampleLinks seeded before each test. The tests check that the splash clears
 * interstitial flags, saves the token the server registered and opens the launcher once its bar is
 * full. They also check that back on the splash stops that launch, and that a refused registration
 * leaves the token empty until a later launch retries it. Finally they check that the launcher
 * leaves installed apps off its grid, shows and then dismisses its splash dialog, and opens store
 * links or OptionsActivity.
 */
package com.ralnovio.river_crossing_puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.firebase.client.Firebase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import pushserver.PushServer;
import sampledata.SampleLinks;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private PushServer server;
    private AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        server = PushServer.start(0);
        // Set before any activity is built, so the registrations in these tests reach the local
        // server.
        System.setProperty("push.register.url", server.registerUrl());
        prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        Firebase.resetTree();
        SampleLinks.seed();
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so a later test does not post to the URL of a stopped server.
        System.clearProperty("push.register.url");
    }

    /**
     * Checks done first, so a condition already true returns at once. Otherwise it asserts the
     * deadline, idles the main looper so callbacks posted from background work run, sleeps 50 ms
     * and checks again. It fails with "timed out" once millis have passed.
     */
    static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void splashResetsFlagsRegistersTokenAndOpensLauncher() throws Exception {
        // Both flags start true, so their being false after create shows the splash cleared them.
        prefs.putBoolean("game_over_interstitial_4", true);
        prefs.putBoolean("game_reset_interstitial_0", true);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertFalse(prefs.getBoolean("game_over_interstitial_4") || prefs.getBoolean("game_reset_interstitial_0"));
        // The token is written after a background registration, so the test polls for it for up to
        // 5 s.
        waitFor(() -> !prefs.getString("device_token").isEmpty(), 5000);
        // The stored token is the one the server received in its first registration.
        assertEquals(server.registrations().get(0).get("device_token"), prefs.getString("device_token"));
        Intent[] next = new Intent[1];
        // The lambda stores the intent in an array slot, because a lambda cannot assign to a local
        // variable.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 20000);
        assertEquals(LauncherActivity.class.getName(), next[0].getComponent().getClassName());
        // The bar is at 100 by the time the launcher is opened.
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftWithBackOpensNothing() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        splash.onBackPressed();
        ProgressBar bar = splash.findViewById(R.id.progressBar);
        // The bar shows 100 one step (2 s) before the splash would open the launcher.
        waitFor(() -> bar.getProgress() == 100, 20000);
        // Waits 3 s, longer than one 2 s step, so a launch would have happened by now if back had
        // not stopped it.
        Thread.sleep(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tokenStaysEmptyWhenTheServerRefusesAndTheNextLaunchRetries() throws Exception {
        // Swapping the path points registration at a path the server does not serve, so the
        // request is refused.
        System.setProperty("push.register.url", server.registerUrl().replace("registertokens", "missing"));
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Gives the background request time to fail before the token is checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", prefs.getString("device_token"));
        System.setProperty("push.register.url", server.registerUrl());
        Robolectric.buildActivity(LauncherActivity.class).setup();
        waitFor(() -> !prefs.getString("device_token").isEmpty(), 5000);
        // The refused attempt is not recorded, so only the second launch's registration is
        // counted.
        assertEquals(1, server.registrations().size());
    }

    @Test
    public void launcherListsUninstalledLinksAndOpensThem() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.hindi.stories";
        // Marks one seeded package installed so the launcher leaves it off the grid.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment splash = (DialogFragment) launcher.getFragmentManager().findFragmentByTag("dialog");
        assertTrue(splash.getDialog().isShowing());
        // 5.3 s of looper time passes the splash dialog's delayed dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5300));
        assertTrue(splash.getDialog() == null || !splash.getDialog().isShowing());
        // The delayed dismissal neither crashes a host that saved its state nor a recreated one.
        Robolectric.buildActivity(LauncherActivity.class).setup().pause().saveInstanceState(new Bundle()).stop();
        // Recreation rebuilds the activity, and the pending dismissal runs during the wait that
        // follows.
        Robolectric.buildActivity(LauncherActivity.class).setup().recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5300));

        GridView grid = launcher.findViewById(R.id.grid_view);
        // The two uninstalled seeded links remain, in seed order.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("हिंदी चुटकुले", grid.getAdapter().getItem(0));
        assertEquals("हिंदी क्विज़", grid.getAdapter().getItem(1));
        // With this check on, startActivity throws when no activity handles the intent, so the
        // launcher's failure toast is shown.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Clicks grid position 1, the second uninstalled app.
        grid.performItemClick(null, 1, 1);
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // With checks off the start goes through and is recorded, so the store link with the
        // RiverCrossing referrer can be read back.
        grid.performItemClick(null, 1, 1);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.hindi.quiz&referrer=utm_source%3DRiverCrossing",
                shadowOf(launcher).getNextStartedActivity().getDataString());

        launcher.findViewById(R.id.text).performClick();
        // The text view opens OptionsActivity and finishes the launcher.
        assertEquals(OptionsActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
