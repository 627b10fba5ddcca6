// Stand-in for AndEngine's IEntityModifier: something that changes an entity over time.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public interface IEntityModifier {
    /** Advances by up to seconds and returns the seconds actually used. */
    float onUpdate(float seconds, IEntity item);
    boolean isFinished();
    void reset();
    float getDuration();
}
