// Stand-in for AndEngine's HUD: a camera scene updated and touched after the engine's scene.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
    public HUD() { super(); }
}
