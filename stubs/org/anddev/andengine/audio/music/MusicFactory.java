// Stand-in for AndEngine's MusicFactory: checks the asset exists, returns a silent Music.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class MusicFactory {
    private static String assetBasePath = "";

    public static void setAssetBasePath(String path) { assetBasePath = path; }

    public static Music createMusicFromAsset(MusicManager manager, Context context, String name)
            throws IOException {
        InputStream in = context.getAssets().open(assetBasePath + name);
        in.close();
        return new Music();
    }
}
