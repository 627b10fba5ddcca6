/*
 * Runs when the boat finishes crossing from the left bank: it lets taps through again, records the
 * boat as on the right, and checks the bank left behind. If that bank holds exactly one person
 * from personIds and its B items sum above that person's limit, gameOver2 is set and
 * LeftSideArrivalTask is scheduled.
 */
package com.ralnovio.river_crossing_puzzle;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveXModifier;

class LeftSideMoveModifier extends MoveXModifier {
    final BoatTouchSprite touchSprite;

    LeftSideMoveModifier(
            BoatTouchSprite touchSprite, float d, float x, float x2) {
        super(d, x, x2);
        this.touchSprite=touchSprite;
    }
    @Override
    protected void onModifierFinished(IEntity pItem) {
        System.out.println("Finished Modifier");

        touchSprite.activity.boatReady = true;
        touchSprite.activity.boatOnRight = true;
        // leftCtr counts the listed persons on the left bank; magCtr adds 5 for B1, 3 for B2 and 8
        // for B3 when each is present.
        int leftCtr=0;
        int magCtr=0;
        for(int i=0;i<touchSprite.personIds.length;i++) {
            if (touchSprite.leftSide.contains(touchSprite.personIds[i])) {
                leftCtr++;
            }
            if(touchSprite.leftSide.contains(touchSprite.itemIds[i])){
                if(touchSprite.itemIds[i].equals("B1")){
                    magCtr+=5;
                }else if(touchSprite.itemIds[i].equals("B2")){
                    magCtr+=3;
                }  else if(touchSprite.itemIds[i].equals("B3")){
                    magCtr+=8;
                }
            }
        }
        // With zero persons, or two or more, the check is skipped. Example: a left bank holding
        // M2, B1 and B3 gives magCtr 13 against capacity 3, so the game ends; M3 with only B1
        // gives 5 against 8, and play goes on.
        if(leftCtr==1){
            int magCapacity=0;
            // Capacity comes from the first of M1, M2 or M3 found on the bank, giving 5, 3 or 8.
            for(int i=0;i<touchSprite.personIds.length;i++) {
                if(touchSprite.leftSide.contains("M1")){
                    magCapacity=5;
                }else if(touchSprite.leftSide.contains("M2")){
                    magCapacity=3;
                } else if(touchSprite.leftSide.contains("M3")){
                    magCapacity=8;
                }
            }

            if(magCtr>magCapacity) {
                touchSprite.activity.gameOver2=true;
                // Overrides the true set at the top of this method, so taps stay blocked while the
                // result is pending.
                touchSprite.activity.boatReady=false;
                // The result scene follows 300 ms later on the update thread.
                touchSprite.activity.runOnUpdateThreadLater(new LeftSideArrivalTask(this), 300);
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
