// Stand-in for AndEngine's ChangeableText: an entity holding a text string (font ignored).
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Entity {
    private volatile String text;

    public ChangeableText(float x, float y, Font font, String text) {
        super(x, y);
        this.text = text;
    }

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
