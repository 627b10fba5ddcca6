/*
 * Handles taps on the boat in the river-crossing scene: when a touch is released, the boat is idle
 * and at least one occupant slot is filled, it slides each occupant sprite and the boat to the
 * other bank over 2 seconds. The direction comes from activity.boatOnRight. activity.boatReady is
 * cleared at departure, so later taps do nothing until the trip ends. The modifier put on
 * itemSprite (RightSideMoveModifier or LeftSideMoveModifier) takes over on arrival: it flips the
 * bank flag, sets boatReady again and checks the bank just left, which may schedule a task that
 * shows the result scene.
 */
package com.ralnovio.river_crossing_puzzle;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A Sprite whose only behaviour is its touch handler. It keeps no game state of its own but holds
 * references to the activity and to the arrays and lists it is given, so on each tap it reads
 * whatever those shared objects hold at that moment.
 */
class BoatTouchSprite extends Sprite {
    /**
     * Two boat slots, index 0 and 1, each holding an id such as "M1" or "B2", or "" when empty.
     * Every entry must be non-null because each one is compared with equals, and the slot index
     * decides where the sprite lands on the far bank.
     */
    final String[] boatOccupants;
    /**
     * Person ids walked by the arrival modifiers. Its length sets how many entries of itemIds
     * those loops read, so itemIds needs at least as many entries.
     */
    final String[] personIds;
    /**
     * Item ids, read by index alongside personIds in the arrival checks, where B1, B2 and B3 add
     * 5, 3 and 8 to the bank total.
     */
    final String[] itemIds;
    /**
     * Ids on the right bank. This class never changes the list; it only exposes it to
     * RightSideMoveModifier's check through this field.
     */
    final ArrayList rightSide;
    /**
     * Ids on the left bank, read in the same way by LeftSideMoveModifier.
     */
    final ArrayList leftSide;
    /**
     * Activity holding the shared flags boatReady and boatOnRight, the sprites moved here, and the
     * panels whose positions give the landing points.
     */
    final SplashActivity_old activity;

    /**
     * Stores the given references as they are, with no copying or checks, so the arrival checks
     * see whatever those objects hold when the boat lands.
     */
    BoatTouchSprite(SplashActivity_old splashActivity, float x, float y, TextureRegion textureRegion, String[] place, String[] personsId, ArrayList rightSideList, String[] itemId, ArrayList leftSideList) {
        super(x, y, textureRegion);
        this.activity=splashActivity;
        this.boatOccupants = place;
        this.personIds = personsId;
        this.rightSide = rightSideList;
        this.itemIds = itemId;
        this.leftSide = leftSideList;
    }

    /**
     * Starts at most one crossing per release. A tap that comes while boatReady is false, or while
     * both slots are empty, changes nothing.
     */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Acting only on ACTION_UP means a tap's down and move events do not each try to start a
        // crossing.
        if (pSceneTouchEvent.isActionUp()) {
            System.out.println("boat status : "+activity.boatReady+" : "+activity.boatOnRight);
            if (activity.boatReady) {
                boolean flag;
                //right side
                if (activity.boatOnRight) {
                    // flag is false only when both slots hold "". One occupant, in either slot, is
                    // enough to sail.
                    flag=boatOccupants[0].equals("") && boatOccupants[1].equals("")? false :true;
                    if(flag) {
                        // Cleared before any modifier is registered, so further taps are ignored.
                        // Only the arrival modifier on itemSprite sets it true again.
                        activity.boatReady = false;
                        activity.music.play();
                        System.out.println("person's place : " +boatOccupants[0]+" : "+boatOccupants[1]);
                        //M1 begin
                        if (boatOccupants[1].equals("M1")) {
                            // Right-to-left landing points are measured from leftPanel width plus
                            // boat width: slot 1 goes to that sum minus 235, slot 0 to the sum
                            // minus 180. With a panel 300 wide and a boat 200 wide, slot 1 lands
                            // at 265 and slot 0 at 320, 55 px apart, while the boat itself stops
                            // at 200.
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.man1Sprite.getX(), activity.leftPanel.getWidth() + activity.itemSprite.getWidth() - 235) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            // Each passenger modifier lasts 2 seconds, like the boat's, so riders
                            // and boat move in step. The empty onModifierFinished means a
                            // passenger's arrival triggers nothing.
                            activity.man1Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[0].equals("M1")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.man1Sprite.getX(), activity.leftPanel.getWidth() + activity.itemSprite.getWidth() - 180) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.man1Sprite.registerEntityModifier(fullX1);
                        }
                        // Bags follow the same slot rule as the men. Every id is tested against
                        // both slots, so the slot it sits in picks its landing point.
                        if (boatOccupants[1].equals("B1")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.bag1Sprite.getX(), activity.leftPanel.getWidth() + activity.itemSprite.getWidth() - 235) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.bag1Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[0].equals("B1")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.bag1Sprite.getX(), activity.leftPanel.getWidth() + activity.itemSprite.getWidth() - 180) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.bag1Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[1].equals("B2")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.bag2Sprite.getX(), activity.leftPanel.getWidth() + activity.itemSprite.getWidth() - 235) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.bag2Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[0].equals("B2")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.bag2Sprite.getX(), activity.leftPanel.getWidth() + activity.itemSprite.getWidth() - 180) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.bag2Sprite.registerEntityModifier(fullX1);
                        }
                        //M2 begin
                        if (boatOccupants[1].equals("M2")) {
                            // The same pair of checks repeats for M2, B3 and M3. An id not listed
                            // in these checks, or an empty slot, moves no sprite.
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.man2Sprite.getX(), activity.leftPanel.getWidth() + activity.itemSprite.getWidth() - 235) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.man2Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[0].equals("M2")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.man2Sprite.getX(), activity.leftPanel.getWidth() + activity.itemSprite.getWidth() - 180) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.man2Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[1].equals("B3")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.bag3Sprite.getX(), activity.leftPanel.getWidth() + activity.itemSprite.getWidth() - 235) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.bag3Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[0].equals("B3")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.bag3Sprite.getX(), activity.leftPanel.getWidth() + activity.itemSprite.getWidth() - 180) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.bag3Sprite.registerEntityModifier(fullX1);
                        }
                        //M3 begin
                        if (boatOccupants[1].equals("M3")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.man3Sprite.getX(), activity.leftPanel.getWidth() + activity.itemSprite.getWidth() - 235) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.man3Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[0].equals("M3")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.man3Sprite.getX(), activity.leftPanel.getWidth() + activity.itemSprite.getWidth() - 180) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.man3Sprite.registerEntityModifier(fullX1);
                        }

                        //move the boat; the banks are checked when it arrives
                        RightSideMoveModifier fullX = new RightSideMoveModifier(this, 2, activity.itemSprite.getX(), activity.leftPanel.getWidth() - 100);
                        // Only itemSprite carries the checking modifier, so the bank check and the
                        // boatReady reset run once per trip, when its 2-second move ends.
                        activity.itemSprite.registerEntityModifier(fullX);
                        // boatSprite gets a plain move over the same span, starting from
                        // itemSprite's x rather than its own, so the two images travel together
                        // and end at the same x.
                        MoveXModifier pFullMove1 = new MoveXModifier(2, activity.itemSprite.getX(), activity.leftPanel.getWidth() - 100);
                        activity.boatSprite.registerEntityModifier(pFullMove1);
                    }
                }else if (!activity.boatOnRight) {
                    //for left
                    System.out.println("person's place left : " +boatOccupants[1]+" : "+boatOccupants[0]);
                    // Same rule as on the right bank: the boat leaves the left bank when either
                    // slot is filled.
                    flag=boatOccupants[1].equals("") && boatOccupants[0].equals("")? false :true;
                    if(flag) {
                        // Locks taps as on the right branch; LeftSideMoveModifier releases the
                        // lock on arrival.
                        activity.boatReady = false;
                        //M1 begin
                        if (boatOccupants[0].equals("B1")) {
                            // Left-to-right landing points are measured from rightPanelSprite's x
                            // plus boat width: slot 0 goes to that sum minus 60, slot 1 to the sum
                            // minus 115. With the panel at 500 and a boat 200 wide, slot 0 lands
                            // at 640, slot 1 at 585 and the boat at 520.
                            MoveXModifier fullXB1 = new MoveXModifier(2, activity.bag1Sprite.getX(), activity.rightPanelSprite.getX() + activity.itemSprite.getWidth() - 60) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.bag1Sprite.registerEntityModifier(fullXB1);
                        }
                        if (boatOccupants[1].equals("B1")) {
                            MoveXModifier fullXB1 = new MoveXModifier(2, activity.bag1Sprite.getX(), activity.rightPanelSprite.getX() + activity.itemSprite.getWidth() - 115) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.bag1Sprite.registerEntityModifier(fullXB1);
                        }
                        if (boatOccupants[0].equals("M1")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.man1Sprite.getX(), activity.rightPanelSprite.getX() + activity.itemSprite.getWidth() - 60) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.man1Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[1].equals("M1")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.man1Sprite.getX(), activity.rightPanelSprite.getX() + activity.itemSprite.getWidth() - 115) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.man1Sprite.registerEntityModifier(fullX1);
                        }
                        //M2 begin
                        if (boatOccupants[0].equals("B2")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.bag2Sprite.getX(), activity.rightPanelSprite.getX() + activity.itemSprite.getWidth() - 60) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.bag2Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[1].equals("B2")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.bag2Sprite.getX(), activity.rightPanelSprite.getX() + activity.itemSprite.getWidth() - 115) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.bag2Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[0].equals("M2")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.man2Sprite.getX(), activity.rightPanelSprite.getX() + activity.itemSprite.getWidth() - 60) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.man2Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[1].equals("M2")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.man2Sprite.getX(), activity.rightPanelSprite.getX() + activity.itemSprite.getWidth() - 115) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                }
                            };
                            activity.man2Sprite.registerEntityModifier(fullX1);
                        }
                        //M3 begin
                        if (boatOccupants[0].equals("B3")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.bag3Sprite.getX(), activity.rightPanelSprite.getX() + activity.itemSprite.getWidth() - 60) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    // Only logs; a passenger's arrival changes no game state.
                                    System.out.println("modifier bag3..");
                                }
                            };
                            activity.bag3Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[1].equals("B3")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.bag3Sprite.getX(), activity.rightPanelSprite.getX() + activity.itemSprite.getWidth() - 115) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    System.out.println("modifier bag33..");
                                }
                            };
                            activity.bag3Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[0].equals("M3")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.man3Sprite.getX(), activity.rightPanelSprite.getX() + activity.itemSprite.getWidth() - 60) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    System.out.println("modifier man3..");
                                }
                            };
                            activity.man3Sprite.registerEntityModifier(fullX1);
                        }
                        if (boatOccupants[1].equals("M3")) {
                            MoveXModifier fullX1 = new MoveXModifier(2, activity.man3Sprite.getX(), activity.rightPanelSprite.getX() + activity.itemSprite.getWidth() - 115) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    System.out.println("modifier man33..");
                                }
                            };
                            activity.man3Sprite.registerEntityModifier(fullX1);
                        }

                        //move the boat; the banks are checked when it arrives
                        LeftSideMoveModifier fullX = new LeftSideMoveModifier(this, 2, activity.itemSprite.getX(), activity.rightPanelSprite.getX() + 20);
                        // As on the other branch, the arrival check is attached to itemSprite's
                        // move, here to rightPanelSprite's x plus 20.
                        activity.itemSprite.registerEntityModifier(fullX);
                        MoveXModifier pFullMove1 = new MoveXModifier(2, activity.itemSprite.getX(), activity.rightPanelSprite.getX() + 20);
                        activity.boatSprite.registerEntityModifier(pFullMove1);

                    }
                }
            }
        }
        // Returning true consumes every touch on the boat, including the ignored ones.
        return true;
    }
}
