/*
 * Robolectric tests drive the AndEngine game activity by feeding touch-up events at scene
 * coordinates to its engine and moving the main looper clock. The levels scene pages through nine
 * puzzle frames, opens only puzzles up to two past "level_solved", and shows a puzzle's scene and
 * statement dialog. The play helper turns a text plan of crossings into taps. The tests use it to
 * check each puzzle's losing rules, the game-over and replay scene, solving, the frog puzzle, the
 * help dialog unlocked by a WhatsApp share, and the stored sound setting.
 */
package com.ralnovio.river_crossing_puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.time.Duration;
import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RiverCrossingGameTest {
    /**
     * Built once per test. Tests that change prefs call start again, so a fresh activity reads the
     * new values.
     */
    private final AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
    private ActivityController<SplashActivity_old> controller;
    private SplashActivity_old a;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(SplashActivity_old.class).setup();
        a = controller.get();
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void tap(float x, float y) {
        // Only ACTION_UP is sent, which is enough for the scene's touch areas. idle(0) then runs
        // tasks that are already due.
        a.getEngine().onTouch(x, y, TouchEvent.ACTION_UP);
        idle(0);
    }

    private void tap(IEntity e) {
        // Taps the entity's centre, so hit tests land inside its bounds.
        tap(e.getX() + e.getWidth() / 2, e.getY() + e.getHeight() / 2);
    }

    private Scene scene() {
        // The shown screen is mainScene's child scene; cameraScene is the puzzle screen.
        return a.mainScene.getChildScene();
    }

    private void tapArea(int i) {
        // Touch areas are indexed in the order the scene registered them.
        tap((IEntity) scene().getTouchAreas().get(i));
    }

    /** Runs the update loop until the delayed scene swap (frame 500 ms, result 300 ms) is shown. */
    private void awaitSceneChange(Scene from) throws InterruptedException {
        // One 500 ms step covers both the 500 ms frame delay and the 300 ms result delay.
        idle(500);
        assertNotSame(from, scene());
    }

    /** Opens puzzle n and plays crossings "A B;C;;D": seat the pieces, row, land them. True when lost. */
    private boolean play(int n, String steps) throws InterruptedException {
        // Loads puzzle n straight into mainScene, skipping the levels screen.
        a.mainScene.setChildScene(a.loadLevelScene(n, false));
        // The -1 limit keeps trailing empty steps, so "S;" is two crossings: S across, then the
        // boat back with no passenger.
        for (String step : steps.split(";", -1)) {
            String[] codes = step.isEmpty() ? new String[0] : step.split(" ");
            for (String code : codes) {
                tap(a.pieceSprites.get(code));
            }
            // Taps inside the boat, 80 and 60 from itemSprite's corner, to row. 2100 ms lets the
            // crossing animation finish before anyone lands.
            tap(a.itemSprite.getX() + 80, a.itemSprite.getY() + 60);
            idle(2100);
            // Tapping the same pieces again lands them on the bank the boat reached.
            for (String code : codes) {
                tap(a.pieceSprites.get(code));
            }
        }
        if (a.gameOver2) {
            // A loss brings up the game-over scene in place of the puzzle scene.
            awaitSceneChange(a.cameraScene);
        }
        return a.gameOver2;
    }

    /** Whether the page's frame (not its placeholder) is shown, i.e. takes taps. */
    private boolean pageOpen() {
        // Scans from the last child for the first one 600 wide, the page frame, and reports
        // whether it is registered for taps. The loop exits only through return, so the scene must
        // hold such a child.
        for (int i = scene().getChildCount() - 1; ; i--) {
            if (scene().getChild(i).getWidth() == 600) {
                return scene().getTouchAreas().contains(scene().getChild(i));
            }
        }
    }

    private String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void levelScreenPagesIgnoresLockedFramesAndOpensPuzzleWithStatement() throws Exception {
        // With progress left unset, pages 1 and 2 are open and page 3 is locked; 954,348 is the
        // next button.
        Scene levels = scene();
        assertTrue(pageOpen());
        tap(954, 348);
        assertTrue(pageOpen());
        tap(954, 348);
        assertFalse(pageOpen());
        a.music.pause();
        // Tapping a locked frame does nothing, so the paused music stays paused. Two back taps at
        // 70,348 return to page 1, where the frame tap resumes the music and opens puzzle 0 with
        // its statement.
        tap(512, 348);
        assertFalse(a.music.isPlaying());
        tap(70, 348);
        tap(70, 348);
        tap(512, 348);
        assertTrue(a.music.isPlaying());
        awaitSceneChange(levels);
        assertSame(a.cameraScene, scene());
        assertEquals(0, a.puzzleNumber);
        assertEquals(a.getResources().getStringArray(R.array.puzzles)[0], dialogText(R.id.text));
    }

    @Test
    public void unlockRuleOpensPuzzlesUpToTwoPastLevelSolved() {
        for (int solved : new int[] {0, 3}) {
            prefs.putInt("level_solved", solved);
            start();
            for (int page = 1; page <= 9; page++) {
                // A page is open exactly when its number is at most solved + 2: two pages for 0
                // solved, five pages for 3 solved.
                assertEquals("page " + page, page <= solved + 2, pageOpen());
                if (page < 9) {
                    tap(954, 348);
                }
            }
            for (int page = 8; page >= 1; page--) {
                tap(70, 348);
                if (page == 8) {
                    // Back from the last page brings the next button back.
                    tap(954, 348);
                    tap(70, 348);
                }
                assertEquals("back to page " + page, page <= solved + 2, pageOpen());
            }
        }
    }

    @Test
    public void everyPuzzleOpensFromItsFrameAndBackReturnsToLevels() throws Exception {
        prefs.putInt("level_solved", 7);
        start();
        // Touch areas in each puzzle's scene, for puzzles 0 to 8 in order.
        int[] touchAreas = {9, 12, 12, 12, 11, 12, 9, 9, 9};
        for (int n = 0; n < 9; n++) {
            // Tapping next n times reaches frame n, so each back from a puzzle must show the
            // levels scene on its first page again.
            for (int i = 0; i < n; i++) {
                tap(954, 348);
            }
            Scene levels = scene();
            tap(512, 348);
            awaitSceneChange(levels);
            assertEquals(n, a.puzzleNumber);
            assertEquals(touchAreas[n], a.cameraScene.getTouchAreas().size());
            // Back from a puzzle returns to levels without finishing. Back on the levels screen
            // finishes the activity.
            a.onBackPressed();
            assertFalse(a.isFinishing());
            assertNotSame(a.cameraScene, scene());
        }
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void piecesSeatLandAndCrossThenLossShowsGameOverWithReplay() throws Exception {
        a.mainScene.setChildScene(a.loadLevelScene(0, false));
        // Tapping a bank piece seats it in boat slot 0. While S is seated, a tap on L leaves it on
        // the bank, so the boat takes one piece, and tapping S again returns it.
        tap(a.pieceSprites.get("S"));
        assertEquals("S", a.boatOccupants[0]);
        assertFalse(a.itemsOnRight.contains("S"));
        tap(a.pieceSprites.get("L"));
        assertTrue(a.itemsOnRight.contains("L"));
        tap(a.pieceSprites.get("S"));
        assertTrue(a.itemsOnRight.contains("S"));
        tap(a.pieceSprites.get("C"));
        // Rowing C away leaves S and L together, which loses. C stays at the boat's seat offset on
        // the left bank.
        tap(a.itemSprite.getX() + 80, a.itemSprite.getY() + 60);
        idle(2100);
        assertFalse(a.boatOnRight);
        assertEquals(a.itemSprite.getX() + 80, a.pieceSprites.get("C").getX(), 0);
        assertTrue(a.gameOver2);
        awaitSceneChange(a.cameraScene);
        // The game-over scene has two touch areas. Area 1 replays the puzzle, with all three
        // pieces and the boat back on the right.
        assertEquals(2, scene().getTouchAreas().size());
        tapArea(1);
        assertSame(a.cameraScene, scene());
        assertEquals(3, a.itemsOnRight.size());
        assertTrue(a.boatOnRight);
    }

    @Test
    public void solvingTheNinthRecordsLevelAndOffersHomeOnly() throws Exception {
        // Seven crossings solve puzzle 8. The result is stored as level 8, the result scene has
        // only one touch area, and back then finishes the activity.
        assertFalse(play(8, "S;;L;S;C;;S"));
        awaitSceneChange(a.cameraScene);
        assertFalse(a.gameOver2);
        assertEquals(8, prefs.getInt("level_solved"));
        assertEquals(1, scene().getTouchAreas().size());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void boatmanPairsLoseOnTheBankLeft() throws Exception {
        // Taking L or C first loses. S across and an empty return is safe, but taking C next and
        // returning empty leaves C and S together on the left, which loses.
        assertTrue(play(0, "L"));
        assertTrue(play(0, "C"));
        assertFalse(play(0, "S;"));
        assertTrue(play(0, "S;;C;"));
    }

    @Test
    public void devilsOutnumberingMenLoseCountingTheBoat() throws Exception {
        // Moving one man alone loses in puzzle 1. Puzzle 3 has the same pieces: its first six
        // crossings hold, while a seventh carrying D1 and D2 loses.
        assertTrue(play(1, "M1"));
        assertFalse(play(3, "M1 D1;M1;D2 D3;D1;M1 M2;M1 D2"));
        assertTrue(play(3, "M1 D1;M1;D2 D3;D1;M1 M2;M1 D2;D1 D2"));
    }

    @Test
    public void wifeWithAnotherManWithoutHerHusbandLoses() throws Exception {
        // Both R pieces crossing together is safe, as is the longer plan, but R2 crossing with B1
        // loses.
        assertFalse(play(2, "R1 R2"));
        assertFalse(play(2, "B1 B2;B1;R2 Y2;B2;R1 Y1"));
        assertTrue(play(2, "R2 B1"));
    }

    @Test
    public void moneyManAloneLosesOverHisCapacity() throws Exception {
        // After the prefix, which ends with an empty return, M1 can cross with B3, but M1 crossing
        // alone loses. So does M1 with M3 at the start.
        String allBagsLeft = "M1 B1;M1;M1 B2;M1;M1 B3;M1;M1 M3;";
        assertTrue(play(5, "M1 M3"));
        assertFalse(play(5, allBagsLeft + "M1 B3"));
        assertTrue(play(5, allBagsLeft + "M1"));
    }

    private void hop(String stones) {
        for (String s : stones.split(" ")) {
            // Stone s is tapped at x = 82 + 130·s + 40 and y = 350, so stone 0 is at 122 and stone
            // 6 at 902.
            tap(82 + 130 * Integer.parseInt(s) + 40, 350);
        }
    }

    @Test
    public void frogsCheckSolutionFindsStuckRowsAndTheWin() throws Exception {
        a.mainScene.setChildScene(a.loadLevelScene(4, false));
        // Hops 2, 1, 0 and hops 4, 5, 6 each leave the row stuck, which counts as a loss. The
        // fifteen hops of the third plan win, and the win scene's area 1 opens puzzle 5.
        hop("2 1 0");
        assertTrue(a.gameOver2);
        awaitSceneChange(a.cameraScene);
        a.mainScene.setChildScene(a.loadLevelScene(4, false));
        hop("4 5 6");
        assertTrue(a.gameOver2);
        awaitSceneChange(a.cameraScene);
        a.mainScene.setChildScene(a.loadLevelScene(4, false));
        hop("2 4 5 3 1 0 2 4 6 5 3 1 2 4 3");
        awaitSceneChange(a.cameraScene);
        assertFalse(a.gameOver2);
        assertEquals(2, scene().getTouchAreas().size());
        tapArea(1);
        assertEquals(5, a.puzzleNumber);
    }

    @Test
    public void helpShowsStatementAnswerOpensOnlyAfterWatching() throws Exception {
        String[] solutions = a.getResources().getStringArray(R.array.solutions);
        a.mainScene.setChildScene(a.loadLevelScene(1, false));
        // 824,70 shows the statement and 954,70 the answer dialog. Without WhatsApp installed,
        // watching only toasts; once it is installed, it starts a chooser around a WhatsApp intent
        // and stores ans1 = 1, after which the answer dialog shows the solution.
        tap(824, 70);
        assertEquals(a.getResources().getStringArray(R.array.puzzles)[1], dialogText(R.id.text));
        tap(954, 70);
        ShadowDialog.getLatestDialog().findViewById(R.id.watch).performClick();
        idle(0);
        assertEquals("आपके पास व्हाट्सअॅप नही ।", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(a.getPackageManager()).installPackage(whatsApp);
        tap(954, 70);
        ShadowDialog.getLatestDialog().findViewById(R.id.watch).performClick();
        idle(0);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        assertEquals(1, prefs.getInt("ans1"));
        tap(954, 70);
        assertEquals(solutions[1], dialogText(R.id.text));

        // With isFirst set and no active network, watching raises an alert. Its negative button
        // clears isFirst.
        prefs.putBoolean("isFirst", true);
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a.mainScene.setChildScene(a.loadLevelScene(2, false));
        tap(954, 70);
        ShadowDialog.getLatestDialog().findViewById(R.id.watch).performClick();
        idle(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(prefs.getBoolean("isFirst"));
    }

    @Test
    public void soundButtonStoresStatusAndMusicFollowsPauseAndResume() throws Exception {
        // The music object is private, so it is read by reflection.
        Field field = SplashActivity_old.class.getDeclaredField("backgroundMusic");
        field.setAccessible(true);
        Music music = (Music) field.get(a);
        a.mainScene.setChildScene(a.loadLevelScene(0, false));
        // The sound button is the last touch area in the puzzle scene. It starts on tile 1, which
        // goes with the sound off; tapping it stores sound_status true and shows tile 0.
        AnimatedSprite sound = (AnimatedSprite) a.cameraScene.getTouchAreas().get(a.cameraScene.getTouchAreas().size() - 1);
        assertEquals(1, sound.getCurrentTileIndex());
        tap(sound);
        assertTrue(prefs.getBoolean("sound_status"));
        assertTrue(music.isPlaying());
        assertEquals(0, sound.getCurrentTileIndex());
        // Pause stops the music, and resume restarts it only while sound_status is true.
        controller.pause();
        assertFalse(music.isPlaying());
        controller.resume();
        assertTrue(music.isPlaying());
        tap(sound);
        assertFalse(prefs.getBoolean("sound_status"));
        assertFalse(music.isPlaying());
        controller.pause().resume();
        assertFalse(music.isPlaying());
    }

    @Test
    public void levelsActivityShowsGreenScene() {
        // LevelsActivity's engine scene has a pure green background: red 0, green 1, blue 0.
        ColorBackground background = (ColorBackground) Robolectric.buildActivity(LevelsActivity.class).setup().get()
                .getEngine().getScene().getBackground();
        assertEquals(0, background.getRed(), 0);
        assertEquals(1, background.getGreen(), 0);
        assertEquals(0, background.getBlue(), 0);
    }
}
