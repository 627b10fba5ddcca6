// Stand-in for AndEngine's Entity: position, size, scale, visibility, children and modifiers.
// Lists are copy-on-write because game code edits scenes from Timer threads during updates.
package org.anddev.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
    private volatile float x;
    private volatile float y;
    protected float width;
    protected float height;
    private volatile float scaleX = 1;
    private volatile float scaleY = 1;
    private volatile boolean visible = true;
    private volatile IEntity parent;
    private final List<IEntity> children = new CopyOnWriteArrayList<>();
    private final List<IEntityModifier> modifiers = new CopyOnWriteArrayList<>();

    public Entity() { }
    public Entity(float x, float y) { this.x = x; this.y = y; }

    public float getX() { return x; }
    public float getY() { return y; }
    public void setPosition(float x, float y) { this.x = x; this.y = y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public void setScale(float scale) { setScale(scale, scale); }
    public void setScale(float scaleX, float scaleY) { this.scaleX = scaleX; this.scaleY = scaleY; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public IEntity getParent() { return parent; }
    public void setParent(IEntity parent) { this.parent = parent; }
    public boolean hasParent() { return parent != null; }

    /** Appends the child; a child attached elsewhere (or here already) is moved, never doubled. */
    public void attachChild(IEntity child) {
        // Null is skipped here, where AndEngine dereferences the child and so throws a
        // NullPointerException.
        if (child == null) {
            return;
        }
        IEntity oldParent = child.getParent();
        if (oldParent != null) {
            oldParent.detachChild(child);
        }
        children.remove(child);
        children.add(child);
        child.setParent(this);
    }

    public boolean detachChild(IEntity child) {
        boolean removed = children.remove(child);
        if (removed && child.getParent() == this) {
            child.setParent(null);
        }
        return removed;
    }

    public void detachChildren() {
        for (IEntity child : children) {
            detachChild(child);
        }
    }

    public int getChildCount() { return children.size(); }
    public IEntity getChild(int index) { return children.get(index); }
    public void registerEntityModifier(IEntityModifier modifier) { modifiers.add(modifier); }

    public boolean unregisterEntityModifier(IEntityModifier modifier) {
        return modifiers.remove(modifier);
    }

    public void clearEntityModifiers() { modifiers.clear(); }

    /** Advances this entity's modifiers (dropping finished ones), then its children. */
    public void onUpdate(float seconds) {
        for (IEntityModifier modifier : modifiers) {
            if (!modifiers.contains(modifier)) {
                continue; // removed meanwhile, e.g. by clearEntityModifiers()
            }
            modifier.onUpdate(seconds, this);
            if (modifier.isFinished()) {
                modifiers.remove(modifier);
            }
        }
        for (IEntity child : children) {
            child.onUpdate(seconds);
        }
    }
}
