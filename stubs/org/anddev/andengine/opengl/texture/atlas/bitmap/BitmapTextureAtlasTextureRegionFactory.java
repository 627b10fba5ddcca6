// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: makes regions sized like the
// asset image (bounds only, no pixels); a missing asset throws IllegalArgumentException.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String assetBasePath = "";

    public static void setAssetBasePath(String path) { assetBasePath = path; }

    /**
     * The atlas, x and y are ignored in this stub, so no image is placed on the atlas; AndEngine
     * places the region at x, y on that atlas.
     */
    public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context,
            String name, int x, int y) {
        BitmapFactory.Options bounds = readBounds(context, name);
        return new TextureRegion(bounds.outWidth, bounds.outHeight);
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context,
            String name, int x, int y, int columns, int rows) {
        BitmapFactory.Options bounds = readBounds(context, name);
        return new TiledTextureRegion(bounds.outWidth, bounds.outHeight, columns, rows);
    }

    private static BitmapFactory.Options readBounds(Context context, String name) {
        String path = assetBasePath + name;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read asset " + path, e);
        }
        return options;
    }
}
