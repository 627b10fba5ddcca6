// Stand-in for AndEngine's Font: accepts its settings, renders nothing.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
    public Font(BitmapTextureAtlas texture, Typeface typeface, float size, boolean antialias, int color) { }
}
