// Stand-in for AndEngine's Engine: holds the managers and the scene, runs a main-looper update
// loop that advances entity modifiers, and dispatches touches to scene, child scenes and HUD.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
    public static final long UPDATE_INTERVAL_MS = 16;

    private final EngineOptions engineOptions;
    private final MusicManager musicManager = new MusicManager();
    private final FontManager fontManager = new FontManager();
    private final TextureManager textureManager = new TextureManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile Scene scene;
    private boolean running;
    private long lastUpdateMillis;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            long delta = now - lastUpdateMillis;
            lastUpdateMillis = now;
            handler.postDelayed(this, UPDATE_INTERVAL_MS);
            onUpdate(delta / 1000f);
        }
    };

    public Engine(EngineOptions engineOptions) { this.engineOptions = engineOptions; }
    public Camera getCamera() { return engineOptions.getCamera(); }
    public MusicManager getMusicManager() { return musicManager; }
    public FontManager getFontManager() { return fontManager; }
    public TextureManager getTextureManager() { return textureManager; }
    public void setScene(Scene scene) { this.scene = scene; }
    public Scene getScene() { return scene; }

    /** Starts the update loop (called from BaseGameActivity.onResume). */
    public void start() {
        if (!running) {
            running = true;
            lastUpdateMillis = SystemClock.uptimeMillis();
            handler.postDelayed(tick, UPDATE_INTERVAL_MS);
        }
    }

    /** Stops the update loop (called from BaseGameActivity.onPause). */
    public void stop() { running = false; handler.removeCallbacks(tick); }


    /** Advances the scene tree and the camera's HUD by the given number of seconds. */
    public void onUpdate(float seconds) {
        Scene current = scene;
        if (current != null) {
            current.onUpdate(seconds);
        }
        Camera camera = getCamera();
        if (camera != null && camera.hasHUD()) {
            camera.getHUD().onUpdate(seconds);
        }
    }

    /** Dispatches a touch in camera coordinates; returns true if a touch area consumed it. */
    public boolean onTouch(float x, float y, int action) {
        TouchEvent event = new TouchEvent(x, y, action);
        Scene current = scene;
        if (current != null && current.onSceneTouchEvent(event)) {
            return true;
        }
        Camera camera = getCamera();
        return camera != null && camera.hasHUD() && camera.getHUD().onSceneTouchEvent(event);
    }
}
