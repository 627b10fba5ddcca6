// Stand-in for AndEngine's AnimatedSprite: a sprite one tile in size with a current tile index.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
    private int currentTileIndex;

    public AnimatedSprite(float x, float y, TiledTextureRegion region) {
        super(x, y, region);
        if (region != null) {
            width = region.getTileWidth();
            height = region.getTileHeight();
        }
    }

    public void setCurrentTileIndex(int index) { currentTileIndex = index; }
    public int getCurrentTileIndex() { return currentTileIndex; }
}
