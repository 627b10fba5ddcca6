// Stand-in for AndEngine's LoopEntityModifier: repeats its modifier forever, never finishes.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
    private final IEntityModifier modifier;

    public LoopEntityModifier(IEntityModifier modifier) {
        super(Float.POSITIVE_INFINITY);
        this.modifier = modifier;
    }

    @Override
    public float onUpdate(float seconds, IEntity item) {
        float remaining = seconds;
        while (remaining > 0) {
            float used = modifier.onUpdate(remaining, item);
            remaining -= used;
            if (!modifier.isFinished()) {
                break;
            }
            modifier.reset();
            if (used <= 0) {
                break; // zero-length round: avoid spinning
            }
        }
        return seconds;
    }

    @Override
    protected void onApply(IEntity item, float p) { }

    @Override
    public void reset() { super.reset(); modifier.reset(); }
}
