/*
 * Tests OptionsActivity, the home screen. The first start grants 100 coins, and a later start
 * leaves the stored count alone. Its buttons open LevelsActivity, GridActivity and
 * SplashActivity_old. Back from either puzzle list returns to the "Home" fragment without a
 * dialog. Back at home opens an exit dialog: the negative button keeps the activity and the
 * positive one finishes it.
 */
package com.ralnovio.river_crossing_puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ralnovio.river_crossing_puzzle.screens.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ActivityController<OptionsActivity> controller;
    private OptionsActivity home;

    /**
     * Builds a fresh home for each test, so every test starts on the Home fragment.
     */
    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(OptionsActivity.class).setup();
        home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view and runs the looper 500 ms ahead so delayed starts fire. It then returns the
     * class name of the activity started; a click that starts nothing leaves no intent, and the
     * helper fails.
     */
    private String click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeGivesCoinsOnceAndOpensTheGames() {
        AppPrefs prefs = new AppPrefs(home);
        assertEquals(100, prefs.getInt("coins"));
        prefs.putInt("coins", 30);
        // A second start of the home leaves 30, so the 100 is not granted again over a stored
        // count.
        Robolectric.buildActivity(OptionsActivity.class).setup();
        assertEquals(30, prefs.getInt("coins"));

        assertEquals(com.ralnovio.river_crossing_puzzle.PaheliFramework.LevelsActivity.class.getName(), click(R.id.text_kodi));
        assertEquals(GridActivity.class.getName(), click(R.id.matchstick_puzzles));
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("Home");
        // Each game-opening click so far has been counted.
        assertEquals(2, fragment.clickCount);
        // The third click goes through the interstitial check; no ad is ever ready, so it opens the game.
        assertEquals(SplashActivity_old.class.getName(), click(R.id.text_match_stick));
        // The count starts over after the third click.
        assertEquals(0, fragment.clickCount);
    }

    @Test
    public void backOnAPuzzleListReturnsHome() {
        // Indices 0 and 1 are the two puzzle lists that showFragment can show.
        for (int list = 0; list < 2; list++) {
            home.showFragment(list);
            shadowOf(Looper.getMainLooper()).idle();
            home.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(home.getSupportFragmentManager().findFragmentByTag("Home").isVisible());
            // No dialog appeared, so back only went home and did not ask to exit.
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void backAtHomeAsksToExit() {
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button leaves the activity running.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
