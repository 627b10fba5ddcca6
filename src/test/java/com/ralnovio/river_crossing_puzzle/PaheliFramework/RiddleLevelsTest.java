/*
 * Robolectric tests for the riddle levels flow: a grid of levels gated by stored progress, a guess
 * screen that checks a typed answer, a level-cleared screen that pays coins and advances progress,
 * a free-coins screen, and an app download list that rewards an installed app. Each test starts
 * from 100 coins and launches activities through start, so work posted during launch has already
 * run. Outcomes are read from the next started intent, toasts, finishing state and AppPrefs. Level
 * progress is stored under the table name "pehaliya", which is also the "table_name" extra passed
 * between screens.
 */
package com.ralnovio.river_crossing_puzzle.PaheliFramework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.client.Firebase;
import com.ralnovio.river_crossing_puzzle.AppPrefs;
import com.ralnovio.river_crossing_puzzle.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import sampledata.SampleLinks;

@RunWith(RobolectricTestRunner.class)
public class RiddleLevelsTest {
    private Application app;
    private AppPrefs prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        // Every test starts from 100 coins, so the 110 and 180 expected below are 100 plus a
        // reward of 10 for a cleared level and 80 for an installed app.
        prefs.putInt("coins", 100);
        // Registers empty media info for every data source, so setting a source on a shadowed
        // MediaPlayer that the activities create does not fail for lack of registered info.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * setup() runs the whole launch lifecycle. Idling the main looper afterwards runs anything the
     * activity posted, so assertions see the settled screen.
     */
    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * Builds the extras that GuessPaheli and NextPaheli read: the zero-based level index and the
     * table name whose value is also the progress key in AppPrefs.
     */
    private Intent level(Class<?> type, int n) {
        return new Intent(app, type).putExtra("movie_number", n).putExtra("table_name", "pehaliya");
    }

    /**
     * Returns the activity the click started, or null when it started none. Reading it also
     * removes it from the shadow's queue, so a later call sees only newer starts.
     */
    private Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Builds a fresh cell from the adapter rather than reading a laid-out child, then reads its
     * ColorDrawable background. A gray cell marks a locked level.
     */
    private int cellColor(GridView grid, int position) {
        View cell = grid.getAdapter().getView(position, null, grid);
        return ((ColorDrawable) cell.getBackground()).getColor();
    }

    @Test
    public void levelsGridOpensLevelsUpToProgress() {
        // Progress 2 opens positions 0 to 2: the cell at position 2 is labelled "3" and is
        // coloured, while position 3 is gray and a click on it starts nothing.
        prefs.putInt("pehaliya", 2);
        ActivityController<LevelsActivity> c = start(LevelsActivity.class, null);
        LevelsActivity a = c.get();
        GridView grid = a.findViewById(R.id.grid);
        assertEquals(100, grid.getAdapter().getCount());
        assertEquals("3", ((TextView) grid.getAdapter().getView(2, null, grid)).getText().toString());
        assertNotEquals(Color.GRAY, cellColor(grid, 2));
        assertEquals(Color.GRAY, cellColor(grid, 3));
        grid.performItemClick(null, 2, 2);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(GuessPaheli.class.getName(), i.getComponent().getClassName());
        // The clicked position is passed on unchanged as the zero-based level index.
        assertEquals(2, i.getIntExtra("movie_number", -1));
        assertEquals("pehaliya", i.getStringExtra("table_name"));
        grid.performItemClick(null, 3, 3);
        assertNull(shadowOf(a).getNextStartedActivity());

        prefs.putInt("pehaliya", 3);
        // Raising progress and then cycling pause and resume must refresh the same grid, so cell 3
        // unlocks without restarting the activity.
        c.pause().resume();
        assertNotEquals(Color.GRAY, cellColor(grid, 3));
        grid.performItemClick(null, 3, 3);
        assertEquals(3, shadowOf(a).getNextStartedActivity().getIntExtra("movie_number", -1));
    }

    @Test
    public void guessChecksAnswer() {
        GuessPaheli a = start(GuessPaheli.class, level(GuessPaheli.class, 1)).get();
        String riddle = ((TextView) a.findViewById(R.id.riddle_text)).getText().toString();
        assertTrue(riddle.startsWith("हरी थी, मन भरी थी"));
        // Level index 1 is shown as "स्तर: 2", so the label is the index plus one.
        assertEquals("स्तर: 2", ((TextView) a.findViewById(R.id.level_text)).getText().toString());
        assertEquals("सिक्के: 100", ((TextView) a.findViewById(R.id.coins_text)).getText().toString());
        EditText answer = a.findViewById(R.id.answer_edit);
        // Both an empty answer and a wrong word give the wrong-answer toast and start nothing.
        // Resetting the toast shadow makes each pass check only its own toast.
        for (String wrong : new String[] {"", "आकाश"}) {
            answer.setText(wrong);
            assertNull(click(a, R.id.check_btn));
            assertEquals(a.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        assertFalse(a.isFinishing());
        assertEquals(GetFreeCoins.class.getName(), click(a, R.id.free_coins_btn).getComponent().getClassName());

        // The padded answer is still accepted, and the trimmed form is forwarded as movie_name
        // along with the riddle text, after which the guess screen finishes.
        answer.setText("  भुट्टा ");
        Intent i = click(a, R.id.check_btn);
        assertEquals(NextPaheli.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("movie_number", -1));
        assertEquals("भुट्टा", i.getStringExtra("movie_name"));
        assertEquals(riddle, i.getStringExtra("movie_dialog"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void levelClearedPaysAndMovesOn() {
        prefs.putInt("pehaliya", 3);
        // Opening the cleared screen for level 3 while progress is 3 pays 10 coins and raises
        // progress to 4 during launch alone.
        NextPaheli a = start(NextPaheli.class, level(NextPaheli.class, 3)).get();
        assertEquals(110, prefs.getInt("coins"));
        assertEquals(4, prefs.getInt("pehaliya"));
        Intent i = click(a, R.id.next_btn);
        assertEquals(GuessPaheli.class.getName(), i.getComponent().getClassName());
        assertEquals(4, i.getIntExtra("movie_number", -1));
        assertTrue(a.isFinishing());

        // Replaying level 1 once progress is already 4 pays nothing and leaves progress unchanged.
        a = start(NextPaheli.class, level(NextPaheli.class, 1)).get();
        assertEquals(110, prefs.getInt("coins"));
        assertEquals(4, prefs.getInt("pehaliya"));
        i = click(a, R.id.refresh_btn);
        assertEquals(1, i.getIntExtra("movie_number", -1));
        assertEquals("pehaliya", i.getStringExtra("table_name"));

        a = start(NextPaheli.class, level(NextPaheli.class, 1)).get();
        assertNull(click(a, R.id.home_btn));
        assertTrue(a.isFinishing());
        // Level 99 is the last of the grid's 100 positions. Its next button starts nothing and
        // only finishes the screen.
        a = start(NextPaheli.class, level(NextPaheli.class, 99)).get();
        assertNull(click(a, R.id.next_btn));
        assertTrue(a.isFinishing());
    }

    @Test
    public void freeCoinsOffersVideoAppsAndRating() {
        GetFreeCoins a = start(GetFreeCoins.class, null).get();
        // With no rewarded video loaded, the watch button toasts NotLoaded and starts nothing.
        assertNull(click(a, R.id.watch_video));
        assertEquals(a.getString(R.string.NotLoaded), ShadowToast.getTextOfLatestToast());
        assertEquals(DownloadAppsList.class.getName(), click(a, R.id.download_apps).getComponent().getClassName());

        String id = "details?id=com.ralnovio.river_crossing_puzzle";
        // With activity checking on, an intent that no activity resolves cannot start. Rate-us
        // sends the web URL while only that URL resolves, and switches to the market URL once it
        // also resolves, so the market link is preferred.
        shadowOf(app).checkActivities(true);
        handle("https://play.google.com/store/apps/" + id);
        assertEquals("https://play.google.com/store/apps/" + id, click(a, R.id.rate_us).getDataString());
        handle("market://" + id);
        assertEquals("market://" + id, click(a, R.id.rate_us).getDataString());
    }

    /**
     * Registers an activity that resolves a VIEW intent for the URL. The package and class name
     * come from the URL's length, only so that the two store URLs get distinct entries.
     */
    private void handle(String url) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = info.activityInfo.name = "store" + url.length();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    /**
     * Marks a package as installed in the shadow package manager, which is what the download list
     * and its reward check see.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void downloadsListAndPayInstalledApp() {
        // Starts from an empty Firebase tree filled with fixed sample links, and installs one of
        // the listed apps beforehand. Installed apps are left out of the list, as the drop from 2
        // rows to 1 after the next install shows.
        Firebase.resetTree();
        SampleLinks.seed();
        install("com.example.hindi.stories");
        ActivityController<DownloadAppsList> c = start(DownloadAppsList.class, null);
        DownloadAppsList a = c.get();
        ListView list = a.findViewById(R.id.AppList);
        assertEquals(2, list.getAdapter().getCount());
        // Children exist here because setup laid out the ListView.
        View row = list.getChildAt(1);
        assertEquals("हिंदी चुटकुले", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        // Tapping a row opens its store page with a referrer and records the pending install in
        // AppPrefs under "install1" and "d_pkg".
        row.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.hindi.jokes&referrer=utm_source%3DRiverCrossing",
                shadowOf(a).getNextStartedActivity().getDataString());
        assertEquals(1, prefs.getInt("install1"));
        assertEquals("com.example.hindi.jokes", prefs.getString("d_pkg"));

        // Once the pending package is installed, the next resume pays 80 coins once and drops its
        // row. The second resume pays nothing, so the pending record is used up by the first.
        install("com.example.hindi.jokes");
        c.pause().resume();
        assertEquals(180, prefs.getInt("coins"));
        assertEquals(1, list.getAdapter().getCount());
        c.pause().resume();
        assertEquals(180, prefs.getInt("coins"));
    }
}
