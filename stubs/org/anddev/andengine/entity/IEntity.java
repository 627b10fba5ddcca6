// Stand-in for AndEngine's IEntity: the entity contract used by scenes and modifiers.
package org.anddev.andengine.entity;

import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
    float getX();
    float getY();
    void setPosition(float x, float y);
    float getWidth();
    float getHeight();
    float getScaleX();
    float getScaleY();
    void setScale(float scale);
    void setScale(float scaleX, float scaleY);
    boolean isVisible();
    void setVisible(boolean visible);
    IEntity getParent();
    void setParent(IEntity parent);
    boolean hasParent();
    void attachChild(IEntity child);
    boolean detachChild(IEntity child);
    void detachChildren();
    int getChildCount();
    IEntity getChild(int index);
    void registerEntityModifier(IEntityModifier modifier);
    boolean unregisterEntityModifier(IEntityModifier modifier);
    void clearEntityModifiers();
    void onUpdate(float seconds);
}
