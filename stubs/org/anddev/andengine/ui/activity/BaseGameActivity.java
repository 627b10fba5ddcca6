// Stand-in for AndEngine's BaseGameActivity: runs the load callbacks in onCreate, shows a blank
// view sized to the camera that forwards touches to the engine, and starts/stops the update loop.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseGameActivity extends Activity {
    protected Engine mEngine;

    public abstract Engine onLoadEngine();
    public abstract void onLoadResources();
    public abstract Scene onLoadScene();
    public abstract void onLoadComplete();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stub runs all four load callbacks in onCreate, before any onResume; AndEngine runs
        // onLoadResources, onLoadScene and onLoadComplete on the first resume instead.
        mEngine = onLoadEngine();
        onLoadResources();
        Scene scene = onLoadScene();
        mEngine.setScene(scene);
        setContentView(new EngineView(this, mEngine));
        onLoadComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mEngine != null) {
            mEngine.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mEngine != null) {
            mEngine.stop();
        }
    }

    public Engine getEngine() { return mEngine; }

    public void runOnUpdateThread(Runnable runnable) {
        // This stub posts to the main looper, unlike AndEngine, which queues the runnable for the
        // engine's update thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Draws nothing; measures to the camera size so touch coordinates are camera coordinates. */
    static class EngineView extends View {
        private final Engine engine;

        EngineView(Context context, Engine engine) {
            super(context);
            this.engine = engine;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            Camera camera = engine.getCamera();
            if (camera == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                setMeasuredDimension((int) camera.getWidth(), (int) camera.getHeight());
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            engine.onTouch(event.getX(), event.getY(), event.getActionMasked());
            return true;
        }
    }
}
