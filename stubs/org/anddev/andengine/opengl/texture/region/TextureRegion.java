// Stand-in for AndEngine's TextureRegion: a rectangle on an atlas.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
    private final BitmapTextureAtlas texture;
    private final int texturePositionX;
    private final int texturePositionY;
    private final int width;
    private final int height;

    public TextureRegion(BitmapTextureAtlas texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.texturePositionX = x;
        this.texturePositionY = y;
        this.width = width;
        this.height = height;
    }

    public BitmapTextureAtlas getTexture() { return texture; }
    public int getTexturePositionX() { return texturePositionX; }
    public int getTexturePositionY() { return texturePositionY; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
