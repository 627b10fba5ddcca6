/*
 * AndEngine game activity that shows one empty scene with a solid green background on an 800 by
 * 480 landscape camera. BaseGameActivity calls onLoadEngine, onLoadResources, onLoadScene and
 * onLoadComplete in that order.
 */
package com.ralnovio.river_crossing_puzzle;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class LevelsActivity extends BaseGameActivity {

    private Scene scene;
    private Camera camera;

    @Override
    public Engine onLoadEngine() {
        camera = new Camera(0, 0, 800, 480);
        EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
                new FillResolutionPolicy(), camera)
                .setNeedsMusic(true).setNeedsSound(true);
        // Touch events are handled on the engine's update thread rather than the UI thread.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        return new Engine(engineOptions);
    }

    @Override
    public void onLoadResources() {

    }

    @Override
    public Scene onLoadScene() {
        scene = new Scene();
        // Color channels run from 0 to 1, so red 0, green 1 and blue 0 give pure green.
        ColorBackground colorBackground = new ColorBackground(0, 1, 0);
        scene.setBackground(colorBackground);
        return scene;
    }

    @Override
    public void onLoadComplete() {

    }
}
