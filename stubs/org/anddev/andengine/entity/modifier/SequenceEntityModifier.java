// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
    private final IEntityModifier[] modifiers;
    private int index;

    /**
     * An empty list is not rejected and the sequence finishes on its first update, while
     * AndEngine's constructor throws IllegalArgumentException for it.
     */
    public SequenceEntityModifier(IEntityModifier... modifiers) {
        super(totalDuration(modifiers));
        this.modifiers = modifiers;
    }

    private static float totalDuration(IEntityModifier[] modifiers) {
        float total = 0;
        for (IEntityModifier modifier : modifiers) {
            total += modifier.getDuration();
        }
        return total;
    }

    @Override
    public float onUpdate(float seconds, IEntity item) {
        if (finished) {
            return 0;
        }
        float used = 0;
        while (index < modifiers.length) {
            used += modifiers[index].onUpdate(Math.max(0, seconds - used), item);
            if (!modifiers[index].isFinished()) {
                break;
            }
            index++;
        }
        if (index >= modifiers.length) {
            finished = true;
            onModifierFinished(item);
        }
        return used;
    }

    @Override
    protected void onApply(IEntity item, float p) { }

    @Override
    public void reset() {
        super.reset();
        index = 0;
        for (IEntityModifier modifier : modifiers) {
            modifier.reset();
        }
    }
}
