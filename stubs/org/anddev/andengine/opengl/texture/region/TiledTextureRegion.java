// Stand-in for AndEngine's TiledTextureRegion: a region cut into columns x rows equal tiles.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion {
    private final int columns;
    private final int rows;

    public TiledTextureRegion(BitmapTextureAtlas texture, int x, int y, int width, int height,
            int columns, int rows) {
        super(texture, x, y, width, height);
        this.columns = columns;
        this.rows = rows;
    }

    public int getTileCount() { return columns * rows; }
    public int getTileWidth() { return getWidth() / columns; }
    public int getTileHeight() { return getHeight() / rows; }
}
