// Stand-in for AndEngine's Sprite: an entity sized by its texture region and usable as a touch area.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity implements Scene.ITouchArea {

    public Sprite(float x, float y, TextureRegion textureRegion) {
        super(x, y);
        if (textureRegion != null) {
            width = textureRegion.getWidth();
            height = textureRegion.getHeight();
        }
    }


    /** Hit test on x..x+width, y..y+height; scale is ignored. */
    public boolean contains(float x, float y) {
        return x >= getX() && x <= getX() + getWidth() && y >= getY() && y <= getY() + getHeight();
    }

    public boolean onAreaTouched(TouchEvent event, float localX, float localY) { return false; }
}
