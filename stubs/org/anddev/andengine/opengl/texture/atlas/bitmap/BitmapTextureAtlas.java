// Stand-in for AndEngine's BitmapTextureAtlas: just a size; options are ignored.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
    private final int width;
    private final int height;

    public BitmapTextureAtlas(int width, int height, TextureOptions options) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
