// Stand-in for AndEngine's entity modifier base: a timed change that calls onModifierFinished once.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
    protected final float duration;
    protected float elapsed;
    protected boolean finished;

    protected EntityModifier(float duration) { this.duration = duration; }

    public float onUpdate(float seconds, IEntity item) {
        if (finished) {
            return 0;
        }
        float used;
        if (seconds >= duration - elapsed) {
            used = duration - elapsed;
            elapsed = duration;
        } else {
            used = seconds;
            elapsed += seconds;
        }
        onApply(item, duration <= 0 ? 1 : elapsed / duration);
        if (elapsed >= duration) {
            finished = true;
            onModifierFinished(item);
        }
        return used;
    }

    /** Applies the change for progress p in 0..1 (exactly 1 at the end). */
    protected abstract void onApply(IEntity item, float p);

    /**
     * An empty hook with no listeners to tell, while AndEngine's modifiers notify their registered
     * modifier listeners when they finish.
     */
    protected void onModifierFinished(IEntity pItem) { }

    protected static float lerp(float from, float to, float p) {
        return p >= 1 ? to : from + (to - from) * p;
    }

    public boolean isFinished() { return finished; }
    public void reset() { elapsed = 0; finished = false; }
    public float getDuration() { return duration; }
}
