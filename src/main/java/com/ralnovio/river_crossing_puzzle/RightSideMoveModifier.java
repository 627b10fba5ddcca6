/*
 * Runs when the boat finishes crossing from the right bank: it lets taps through again, marks the
 * boat as on the left, and checks the right bank it left. When that bank holds exactly one listed
 * person and its B items total more than that person's limit, gameOver2 is set and
 * RightSideArrivalTask is queued.
 */
package com.ralnovio.river_crossing_puzzle;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveXModifier;

class RightSideMoveModifier extends MoveXModifier {
    final BoatTouchSprite touchSprite;

    RightSideMoveModifier(
            BoatTouchSprite touchSprite, float d, float x, float x2) {
        super(d, x, x2);
        this.touchSprite=touchSprite;
    }
    @Override
    protected void onModifierFinished(IEntity pItem) {
        System.out.println("Finished Modifier");
        touchSprite.activity.boatReady = true;
        touchSprite.activity.boatOnRight = false;
        int rightCtr=0;
        // magCtr sums the values of the items on rightSide (B1 5, B2 3, B3 8); rightCtr counts the
        // persons there.
        int magCtr=0;
        for(int i=0;i<touchSprite.personIds.length;i++) {
            if (touchSprite.rightSide.contains(touchSprite.personIds[i])) {
                rightCtr++;
            }
            if(touchSprite.rightSide.contains(touchSprite.itemIds[i])){
                if(touchSprite.itemIds[i].equals("B1")){
                    magCtr+=5;
                }else if(touchSprite.itemIds[i].equals("B2")){
                    magCtr+=3;
                }  else if(touchSprite.itemIds[i].equals("B3")){
                    magCtr+=8;
                }
            }
        }
        // Example: a right bank with M1, B2 and B3 gives 11 against 5, a loss. M3 with B1 and B2
        // gives 8 against 8, which passes, because only a strictly larger total ends the game.
        if(rightCtr==1){
            int magCapacity=0;
            // The first of M1, M2 or M3 present on the right bank sets the capacity to 5, 3 or 8.
            for(int i=0;i<touchSprite.personIds.length;i++) {
                if(touchSprite.rightSide.contains("M1")){
                    magCapacity=5;
                }else if(touchSprite.rightSide.contains("M2")){
                    magCapacity=3;
                } else if(touchSprite.rightSide.contains("M3")){
                    magCapacity=8;
                }
            }

            if(magCtr>magCapacity) {
                touchSprite.activity.gameOver2=true;
                // Keeps taps blocked, undoing the reset made at the top of this method, while the
                // result is pending.
                touchSprite.activity.boatReady=false;
                // The result scene follows 300 ms later on the update thread.
                touchSprite.activity.runOnUpdateThreadLater(new RightSideArrivalTask(this), 300);
            }
        }

        for(int i=0;i<touchSprite.rightSide.size();i++){
            System.out.println("right side list** : "+touchSprite.rightSide.get(i));
        }
        for(int i=0;i<touchSprite.leftSide.size();i++){
            System.out.println("left side list** : "+touchSprite.leftSide.get(i));
        }
    }

}
