// Stand-in for AndEngine's MoveXModifier: moves the entity's x linearly from fromX to toX.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveXModifier extends EntityModifier {
    private final float fromX;
    private final float toX;

    public MoveXModifier(float duration, float fromX, float toX) {
        super(duration);
        this.fromX = fromX;
        this.toX = toX;
    }

    @Override
    protected void onApply(IEntity item, float p) {
        item.setPosition(lerp(fromX, toX, p), item.getY());
    }
}
