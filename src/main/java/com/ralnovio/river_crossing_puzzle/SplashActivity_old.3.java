package com.ralnovio.river_crossing_puzzle;
import android.os.Bundle;

import support.util.logging.EventLog;

import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * This activity builds a level-selection scene that pages through nine puzzle frames, showing a
 * placeholder for each level that is not yet unlocked.
 */
public class SplashActivity_old extends BaseGameActivity implements WatchRequestListener {

    public TextureRegion menuButtonRegion;
    private CameraScene gameScene;
    private TextureRegion frame1;
    private TextureRegion frame2;
    private TextureRegion frame3;
    private TextureRegion frame4;
    private TextureRegion frame5;
    private TextureRegion frame6;
    private TextureRegion frame7;
    private TextureRegion frame8;
    private TextureRegion frame9;
    private TextureRegion level1Placeholder;
    private TextureRegion level2Placeholder;
    public TextureRegion next;
    private TextureRegion level3Placeholder;
    private TextureRegion level4Placeholder;
    private TextureRegion level5Placeholder;
    private TextureRegion level6Placeholder;
    private TextureRegion level7Placeholder;
    private TextureRegion level8Placeholder;
    private TextureRegion level9Placeholder;
    private int currentLevel;
    private Sprite prevButton;
    private TextureRegion blackTransparent;
    Sprite menuButton2;

    Sprite background2;
    public TextureRegion backgroundRegion;

    AppPrefs hud;

    public TextureRegion back;
    Music music;

    private Camera camera;
    private FirebaseAnalytics analytics;
    Scene mainScene;
    CameraScene secondaryScene;
    Boolean ready;

    // Builds the level-selection scene: one puzzle is shown at a time and the next and previous
    // buttons page through them; a puzzle that is not unlocked yet is shown by its placeholder.
    private Scene buildLevelScene() {
        // currentLevel always starts at 1 here, so every rebuild of this scene opens on puzzle 1.
        ready = true;
        currentLevel = 1;

        gameScene = new CameraScene(camera);
        background2 =new Sprite(0, 0, backgroundRegion);
        this.gameScene.attachChild(background2);
        // The translucent overlay is attached after the background so it is drawn over it and
        // under the buttons and frames.
        Sprite blackOverlay = new Sprite(0, 0, blackTransparent);
        this.gameScene.attachChild(blackOverlay);

        // The menu button is centred horizontally on x = 512 and placed at y = 30.
        menuButton2 = new Sprite(512-menuButtonRegion.getWidth()/2, 30, menuButtonRegion);
        gameScene.attachChild(menuButton2);


        int levels;
        levels = hud.getInt("level_solved");
        // The solved count is copied into two locals because the anonymous touch handlers below
        // can only capture effectively final locals. The copies are fixed when this scene is
        // built, so a level solved later is not reflected until the scene is built again.
        int solvedForPrev= levels;
        int solvedForNext= levels;
        // The solved count read from the preferences is printed at build time.
        System.out.println("Level Solved : " +levels);

        // The centre of the frame is placed at x = 512 and y = 288 + 60. For example, a 400 x 300
        // frame gets x = 512 - 200 = 312 and y = 288 - 150 + 60 = 198.
        Sprite puzzle1 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,frame1){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    // The tap sound starts at once, before the delayed scene change.
                    music.play();

                    // The level scene is swapped in 500 ms after the release, on the Timer's own
                    // thread rather than the touch thread. Each release schedules its own task,
                    // and nothing cancels an earlier one.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The current child scene is cleared first so the loaded level
                            // replaces this selection scene instead of stacking on top of it.
                            mainScene.clearChildScene();
                            // loadLevelScene takes a zero-based index, so puzzle N passes N-1.
                            mainScene.setChildScene(loadLevelScene(0, true));
                            EventLog.log("Puzzle 1");

                            Bundle bundle = new Bundle();
                            // The event name and the single bundle entry both use the same "Puzzle
                            // N" text.
                            bundle.putString("Puzzle 1",  "Puzzle 1");

                            analytics.logEvent("Puzzle 1", bundle);
                        }
                    }, 500);


                }
                // Returning false leaves the touch unconsumed, so it can still reach other touch
                // areas under this sprite.
                return false;
            }
        };

        Sprite puzzle2 = new Sprite(512-frame2.getWidth()/2, 288-frame2.getHeight()/2+60,frame2){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(1, true));
                            EventLog.log("Puzzle 2");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 2",  "Puzzle 2");

                            analytics.logEvent("Puzzle 2", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        Sprite puzzle3 = new Sprite(512-frame3.getWidth()/2, 288-frame3.getHeight()/2+60,frame3){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(2, true));
                            EventLog.log("Puzzle 3");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 3",  "Puzzle 3");

                            analytics.logEvent("Puzzle 3", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        Sprite puzzle4 = new Sprite(512-frame4.getWidth()/2, 288-frame4.getHeight()/2+60,frame4){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(3, true));
                            EventLog.log("Puzzle 4");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 4",  "Puzzle 4");
                            analytics.logEvent("Puzzle 4", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        Sprite puzzle5 = new Sprite(512-frame5.getWidth()/2, 288-frame5.getHeight()/2+60,frame5){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(4, true));
                            EventLog.log("Puzzle 5");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 5",  "Puzzle 5");

                            analytics.logEvent("Puzzle 5", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        Sprite puzzle6 = new Sprite(512-frame6.getWidth()/2, 288-frame6.getHeight()/2+60,frame6){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(5, true));
                            EventLog.log("Puzzle 6");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 6",  "Puzzle 6");

                            analytics.logEvent("Puzzle 6", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        Sprite puzzle7 = new Sprite(512-frame7.getWidth()/2, 288-frame7.getHeight()/2+60,frame7){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(6, true));
                            EventLog.log("Puzzle 7");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 7",  "Puzzle 7");

                            analytics.logEvent("Puzzle 7", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        Sprite puzzle8 = new Sprite(512-frame8.getWidth()/2, 288-frame8.getHeight()/2+60,frame8){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(7, true));
                            EventLog.log("Puzzle 8");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 8",  "Puzzle 8");

                            analytics.logEvent("Puzzle 8", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        Sprite puzzle9 = new Sprite(512-frame9.getWidth()/2, 288-frame9.getHeight()/2+60,frame9){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(8, true));
                            EventLog.log("Puzzle 9");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 9",  "Puzzle 9");

                            analytics.logEvent("Puzzle 9", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        // This prints frame1 and level2Placeholder so it is visible whether those regions were
        // loaded before the sprites use them.
        System.out.println("null check : "+frame1+" "+level2Placeholder);

        // Every placeholder is positioned from frame1's size, so each one sits exactly over its
        // puzzle frame only when all frames share frame1's dimensions.
        Sprite level1 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level1Placeholder);
        Sprite level2 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level2Placeholder);
        // The double and triple names are aliases of the same Sprite, not copies. Detaching any of
        // them removes the one placeholder for that level.
        Sprite level22 = level2;
        Sprite level222 = level2;
        Sprite level3 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level3Placeholder);
        Sprite level33 = level3;
        Sprite level333 = level3;
        Sprite level4 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level4Placeholder);
        Sprite level44 = level4;
        Sprite level444 = level4;
        Sprite level5 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level5Placeholder);
        Sprite level55 = level5;
        Sprite level555 = level5;
        Sprite level6 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level6Placeholder);
        Sprite level66 = level6;
        Sprite level666 = level6;
        Sprite level7 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level7Placeholder);
        Sprite level77 = level7;
        Sprite level777 = level7;
        Sprite level8 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level8Placeholder);
        Sprite level88 = level8;
        Sprite level9 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level9Placeholder);
        Sprite level99 = level9;

        // Page 1 always starts with puzzle 1 and no unlock check. The previous button is left off
        // until the next button first moves past page 1.
        gameScene.attachChild(puzzle1);
        gameScene.registerTouchArea(puzzle1);
        // The right edge of the next button sits 10 px left of x = 1024. For example, a button 80
        // px wide gets x = 1024 - 80 - 10 = 934.
        Sprite nextButton = new Sprite(1024-next.getWidth()-10, 288-next.getHeight()/2+60, next){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    System.out.println("level solved loaad : "+solvedForNext+" "+currentLevel);
                    if(currentLevel == 1) {
                        // Only one of the puzzle sprite or its placeholder is on the page at a
                        // time. Both are detached so the page is cleared whichever one was shown.
                        gameScene.detachChild(puzzle1);
                        gameScene.unregisterTouchArea(puzzle1);
                        gameScene.detachChild(level1);
                        // Paging forward from page c shows puzzle c+1 only when level_solved >=
                        // c-1. This is the same rule the previous button uses: puzzle k is
                        // playable when level_solved >= k-2, and puzzle 1 always is. For example,
                        // with level_solved = 2, page 3 leads to puzzle 4 (2 >= 2), and page 4
                        // leads to the placeholder for 5 (2 >= 3 fails).
                        if(solvedForNext>=currentLevel-1){
                            gameScene.attachChild(puzzle2);
                            gameScene.registerTouchArea(puzzle2);
                        }
                        else{
                            // Placeholders are attached but never registered as touch areas, so a
                            // locked level cannot be tapped.
                            gameScene.attachChild(level22);
                        }
                        gameScene.attachChild(prevButton);
                        gameScene.registerTouchArea(prevButton);
                        // currentLevel moves only after the page has been swapped, so each branch
                        // tests the page being left.
                        currentLevel++;
                    }
                    else if(currentLevel == 2) {
                        gameScene.detachChild(puzzle2);
                        gameScene.unregisterTouchArea(puzzle2);
                        gameScene.detachChild(level22);
                        if(solvedForNext>=currentLevel-1) {
                            gameScene.attachChild(puzzle3);
                            gameScene.registerTouchArea(puzzle3);
                        }
                        else{
                            gameScene.attachChild(level33);
                        }
                        currentLevel++;
                    }
                    else if(currentLevel == 3) {
                        gameScene.detachChild(puzzle3);
                        gameScene.unregisterTouchArea(puzzle3);
                        gameScene.detachChild(level33);
                        if(solvedForNext>=currentLevel-1) {
                            gameScene.attachChild(puzzle4);
                            gameScene.registerTouchArea(puzzle4);
                        }
                        else{
                            gameScene.attachChild(level44);
                        }
                        currentLevel++;
                    }
                    else if(currentLevel == 4) {
                        gameScene.detachChild(puzzle4);
                        gameScene.unregisterTouchArea(puzzle4);
                        gameScene.detachChild(level44);
                        if(solvedForNext>=currentLevel-1) {
                            gameScene.attachChild(puzzle5);
                            gameScene.registerTouchArea(puzzle5);
                        }
                        else{
                            gameScene.attachChild(level55);
                        }
                        currentLevel++;
                    }
                    else if(currentLevel == 5) {
                        gameScene.detachChild(puzzle5);
                        gameScene.unregisterTouchArea(puzzle5);
                        gameScene.detachChild(level55);
                        if(solvedForNext>=currentLevel-1) {
                            gameScene.attachChild(puzzle6);
                            gameScene.registerTouchArea(puzzle6);
                        }
                        else{
                            gameScene.attachChild(level66);
                        }
                        currentLevel++;
                    }
                    else if(currentLevel == 6) {
                        gameScene.detachChild(puzzle6);
                        gameScene.unregisterTouchArea(puzzle6);
                        gameScene.detachChild(level66);
                        if(solvedForNext>=currentLevel-1) {
                            gameScene.attachChild(puzzle7);
                            gameScene.registerTouchArea(puzzle7);
                        }
                        else{
                            gameScene.attachChild(level77);
                        }
                        currentLevel++;
                    }
                    else if(currentLevel == 7) {
                        gameScene.detachChild(puzzle7);
                        gameScene.unregisterTouchArea(puzzle7);
                        gameScene.detachChild(level77);
                        if(solvedForNext>=currentLevel-1) {
                            gameScene.attachChild(puzzle8);
                            gameScene.registerTouchArea(puzzle8);
                        }
                        else{
                            gameScene.attachChild(level8);
                        }
                        currentLevel++;
                    }
                    else if(currentLevel == 8) {
                        gameScene.detachChild(puzzle8);
                        gameScene.unregisterTouchArea(puzzle8);
                        gameScene.detachChild(level8);
                        if(solvedForNext>=currentLevel-1) {
                            System.out.println("solved load if");
                            gameScene.attachChild(puzzle9);
                            gameScene.registerTouchArea(puzzle9);
                        }
                        else{
                            System.out.println("solved load else");
                            gameScene.attachChild(level9);
                        }
                        currentLevel++;
                        // Page 9 is the last page, so the next button removes itself and stops
                        // taking touches.
                        gameScene.detachChild(this);
                        gameScene.unregisterTouchArea(this);
                    }
                }
                // The arrow buttons return true and consume the touch, so a tap on an arrow is not
                // passed on to anything beneath it.
                return true;
            }
        };

        gameScene.attachChild(nextButton);
        gameScene.registerTouchArea(nextButton);

        // The y position uses next's height, so both arrows share a row only when the two images
        // have the same height.
        prevButton = new Sprite(10, 288-next.getHeight()/2+60, back){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    System.out.println("level solved loaad : "+solvedForPrev+" "+currentLevel);
                    if(currentLevel == 2) {
                        gameScene.detachChild(puzzle2);
                        gameScene.unregisterTouchArea(puzzle2);
                        gameScene.detachChild(level222);
                        gameScene.attachChild(puzzle1);
                        gameScene.registerTouchArea(puzzle1);
                        // Page 1 has nothing before it, so going back to it also removes the
                        // previous button.
                        gameScene.detachChild(this);
                        gameScene.unregisterTouchArea(this);
                        currentLevel--;
                    }
                    else if(currentLevel == 3) {
                        gameScene.detachChild(puzzle3);
                        gameScene.unregisterTouchArea(puzzle3);
                        gameScene.detachChild(level333);
                        // The test c-3 is the same unlock rule seen from the other side: the
                        // target is puzzle k = c-1, which needs level_solved >= k-2. For example,
                        // with level_solved = 1, going back from page 4 shows placeholder 3 (1 >=
                        // 1 holds, so puzzle 3 is shown), and from page 5 with level_solved = 1 it
                        // shows placeholder 4 (1 >= 2 fails).
                        if(solvedForPrev>=currentLevel-3) {
                            gameScene.attachChild(puzzle2);
                            gameScene.registerTouchArea(puzzle2);
                        }
                        else{
                            gameScene.attachChild(level222);
                        }
                        currentLevel--;
                    }
                    else if(currentLevel == 4) {
                        gameScene.detachChild(puzzle4);
                        gameScene.unregisterTouchArea(puzzle4);
                        gameScene.detachChild(level444);
                        if(solvedForPrev>=currentLevel-3) {
                            gameScene.attachChild(puzzle3);
                            gameScene.registerTouchArea(puzzle3);
                        }
                        else{
                            gameScene.attachChild(level333);
                        }
                        currentLevel--;
                    }
                    else if(currentLevel == 5) {
                        gameScene.detachChild(puzzle5);
                        gameScene.unregisterTouchArea(puzzle5);
                        gameScene.detachChild(level555);
                        if(solvedForPrev>=currentLevel-3) {
                            gameScene.attachChild(puzzle4);
                            gameScene.registerTouchArea(puzzle4);
                        }
                        else{
                            gameScene.attachChild(level444);
                        }
                        currentLevel--;
                    }
                    else if(currentLevel == 6) {
                        gameScene.detachChild(puzzle6);
                        gameScene.unregisterTouchArea(puzzle6);
                        gameScene.detachChild(level666);
                        if(solvedForPrev>=currentLevel-3) {
                            gameScene.attachChild(puzzle5);
                            gameScene.registerTouchArea(puzzle5);
                        }
                        else{
                            gameScene.attachChild(level555);
                        }
                        currentLevel--;
                    }
                    else if(currentLevel == 7) {
                        gameScene.detachChild(puzzle7);
                        gameScene.unregisterTouchArea(puzzle7);
                        gameScene.detachChild(level777);
                        if(solvedForPrev>=currentLevel-3) {
                            gameScene.attachChild(puzzle6);
                            gameScene.registerTouchArea(puzzle6);
                        }
                        else{
                            gameScene.attachChild(level666);
                        }
                        currentLevel--;
                    }
                    else if(currentLevel == 8) {
                        gameScene.detachChild(puzzle8);
                        gameScene.unregisterTouchArea(puzzle8);
                        gameScene.detachChild(level8);
                        if(solvedForPrev>=currentLevel-3) {
                            gameScene.attachChild(puzzle7);
                            gameScene.registerTouchArea(puzzle7);
                        }
                        else{
                            gameScene.attachChild(level777);
                        }
                        currentLevel--;
                        gameScene.attachChild(nextButton);
                        gameScene.registerTouchArea(nextButton);
                    }
                    else if(currentLevel == 9) {
                        gameScene.detachChild(puzzle9);
                        gameScene.unregisterTouchArea(puzzle9);
                        gameScene.detachChild(level99);
                        if(solvedForPrev>=currentLevel-3) {
                            System.out.println("solved load if");
                            gameScene.attachChild(puzzle8);
                            gameScene.registerTouchArea(puzzle8);
                        }
                        else{
                            System.out.println("solved load else");
                            gameScene.attachChild(level8);
                        }
                        currentLevel--;
                    }
                }
                return true;
            }
        };

        return gameScene;
    }
}
