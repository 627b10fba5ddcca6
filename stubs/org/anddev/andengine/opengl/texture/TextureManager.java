// Stand-in for AndEngine's TextureManager: records the atlases it is asked to load.
package org.anddev.andengine.opengl.texture;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
    private final List<BitmapTextureAtlas> loaded = new CopyOnWriteArrayList<>();

    /** Returns true if the atlas was newly recorded; null is ignored. */
    public boolean loadTexture(BitmapTextureAtlas atlas) {
        if (atlas == null || loaded.contains(atlas)) {
            return false;
        }
        return loaded.add(atlas);
    }

    public boolean loadTextures(BitmapTextureAtlas... atlases) {
        boolean any = false;
        for (BitmapTextureAtlas atlas : atlases) {
            any |= loadTexture(atlas);
        }
        return any;
    }
}
