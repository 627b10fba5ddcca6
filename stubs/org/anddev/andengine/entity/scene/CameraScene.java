// Stand-in for AndEngine's CameraScene: a scene that remembers its camera (may be null).
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
    private Camera camera;

    public CameraScene() { }

    public CameraScene(Camera camera) { this.camera = camera; }
    public Camera getCamera() { return camera; }
    public void setCamera(Camera camera) { this.camera = camera; }
}
