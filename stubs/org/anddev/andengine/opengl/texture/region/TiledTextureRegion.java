// Stand-in for AndEngine's TiledTextureRegion: a region cut into columns x rows equal tiles.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
    private final int columns;
    private final int rows;

    public TiledTextureRegion(int width, int height, int columns, int rows) {
        super(width, height);
        this.columns = columns;
        this.rows = rows;
    }

    public int getTileWidth() { return getWidth() / columns; }
    public int getTileHeight() { return getHeight() / rows; }
}
