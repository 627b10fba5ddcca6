// Stand-in for AndEngine's FontFactory: only the asset base path setting (unused here).
package org.anddev.andengine.opengl.font;

public class FontFactory {
    public static void setAssetBasePath(String path) { }
}
