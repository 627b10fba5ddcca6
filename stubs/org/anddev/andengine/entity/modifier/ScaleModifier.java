// Stand-in for AndEngine's ScaleModifier: changes the entity's scale linearly.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
    private final float fromScaleX;
    private final float toScaleX;
    private final float fromScaleY;
    private final float toScaleY;

    public ScaleModifier(float duration, float fromScaleX, float toScaleX,
            float fromScaleY, float toScaleY) {
        super(duration);
        this.fromScaleX = fromScaleX;
        this.toScaleX = toScaleX;
        this.fromScaleY = fromScaleY;
        this.toScaleY = toScaleY;
    }

    @Override
    protected void onApply(IEntity item, float p) {
        item.setScale(lerp(fromScaleX, toScaleX, p), lerp(fromScaleY, toScaleY, p));
    }
}
