// Stand-in for AndEngine's ColorBackground: stores an RGB colour (components 0..1).
package org.anddev.andengine.entity.scene.background;

public class ColorBackground extends Background {
    private final float red;
    private final float green;
    private final float blue;

    /**
     * No alpha is kept, while AndEngine's constructor sets alpha to 1.
     */
    public ColorBackground(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public float getRed() { return red; }
    public float getGreen() { return green; }
    public float getBlue() { return blue; }
}
