// Stand-in for AndEngine's FontManager: records loaded fonts.
package org.anddev.andengine.opengl.font;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FontManager {
    private final List<Font> fonts = new CopyOnWriteArrayList<>();

    /**
     * Null is ignored, while AndEngine throws IllegalArgumentException.
     */
    public void loadFont(Font font) {
        if (font != null && !fonts.contains(font)) {
            fonts.add(font);
        }
    }
}
