// Stand-in for AndEngine's Scene: an entity with an optional child scene, touch areas and a
// background. Touches go to the child scene first, then to this scene's areas, last registered first.
package org.anddev.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.Background;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    /** Something that can be touched; Sprite implements it. */
    public interface ITouchArea {
        float getX();
        float getY();
        boolean contains(float x, float y);
        boolean onAreaTouched(TouchEvent event, float localX, float localY);
    }

    private final List<ITouchArea> touchAreas = new CopyOnWriteArrayList<>();
    private volatile Scene childScene;
    private volatile Background background;

    public void setChildScene(Scene childScene) { this.childScene = childScene; }
    public void clearChildScene() { childScene = null; }
    public Scene getChildScene() { return childScene; }
    public void registerTouchArea(ITouchArea area) { touchAreas.add(area); }
    public boolean unregisterTouchArea(ITouchArea area) { return touchAreas.remove(area); }
    public List<ITouchArea> getTouchAreas() { return touchAreas; }
    public void setBackground(Background background) { this.background = background; }
    public Background getBackground() { return background; }

    /** Updates this scene's modifiers and children, then its child scene. */
    @Override
    public void onUpdate(float seconds) {
        super.onUpdate(seconds);
        Scene child = childScene;
        if (child != null) {
            child.onUpdate(seconds);
        }
    }

    /** Returns true if the child scene or one of this scene's touch areas consumed the event. */
    public boolean onSceneTouchEvent(TouchEvent event) {
        Scene child = childScene;
        if (child != null && child.onSceneTouchEvent(event)) {
            return true;
        }
        Object[] areas = touchAreas.toArray();
        for (int i = areas.length - 1; i >= 0; i--) {
            ITouchArea area = (ITouchArea) areas[i];
            if (area.contains(event.getX(), event.getY())
                    && area.onAreaTouched(event, event.getX() - area.getX(), event.getY() - area.getY())) {
                return true;
            }
        }
        return false;
    }
}
