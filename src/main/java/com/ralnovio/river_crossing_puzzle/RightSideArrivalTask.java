/*
 * Shows the result after a failed right-bank check: the moving itemSprite loses its modifiers, is
 * taken off hud2 and is swapped for a new boat sprite at the same spot on cameraScene, then
 * mainScene's child scene is built from gameOver2.
 */
package com.ralnovio.river_crossing_puzzle;

import org.anddev.andengine.entity.sprite.Sprite;

class RightSideArrivalTask implements Runnable {
    final RightSideMoveModifier modifier;

    RightSideArrivalTask(RightSideMoveModifier modifier) {
        this.modifier=modifier;
    }

    @Override
    public void run() {

        //move the boat
        modifier.touchSprite.activity.itemSprite.clearEntityModifiers();
        modifier.touchSprite.activity.hud2.detachChild(modifier.touchSprite.activity.itemSprite);
        modifier.touchSprite.activity.itemSprite = new Sprite(modifier.touchSprite.activity.itemSprite.getX(), modifier.touchSprite.activity.itemSprite.getY(), modifier.touchSprite.activity.boat);
        modifier.touchSprite.activity.cameraScene.attachChild(modifier.touchSprite.activity.itemSprite);

        // The child scene is set last, so the boat has already been replaced when the result
        // appears.
        modifier.touchSprite.activity.mainScene.setChildScene(modifier.touchSprite.activity.buildResultScene(modifier.touchSprite.activity.gameOver2));
    }
}
