// Stand-in for AndEngine's EngineOptions: keeps camera and touch options; the rest is ignored.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

    private final Camera camera;
    private final TouchOptions touchOptions = new TouchOptions();

    public EngineOptions(boolean fullscreen, ScreenOrientation orientation,
            IResolutionPolicy resolutionPolicy, Camera camera) {
        // Only the camera is kept, unlike AndEngine, which also stores fullscreen, orientation and
        // resolution policy.
        this.camera = camera;
    }

    public EngineOptions setNeedsMusic(boolean needsMusic) { return this; }
    public EngineOptions setNeedsSound(boolean needsSound) { return this; }
    public TouchOptions getTouchOptions() { return touchOptions; }
    public Camera getCamera() { return camera; }
}
