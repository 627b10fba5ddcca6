// Stand-in for AndEngine's Camera: a fixed size (x, y ignored) with an optional HUD.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;

public class Camera {
    private final float width;
    private final float height;
    private volatile HUD hud;

    public Camera(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }

    public void setHUD(HUD hud) {
        this.hud = hud;
        if (hud != null) {
            hud.setCamera(this);
        }
    }

    public HUD getHUD() { return hud; }
    public boolean hasHUD() { return hud != null; }
}
