/*
 * Holds the piece names for each puzzle group and hands out a group by index.
 */
package com.ralnovio.river_crossing_puzzle;

import java.util.ArrayList;
import java.util.Arrays;

public class PuzzleData {

    public ArrayList threeItems=new ArrayList();
    public ArrayList missionariesAndDevils=new ArrayList();
    public ArrayList colorPieces=new ArrayList();


    public PuzzleData(){
        threeItems=new ArrayList<String>(Arrays.asList("C", "S", "L"));
        missionariesAndDevils=new ArrayList<String>(Arrays.asList("M1", "M2", "M3", "D1","D2","D3"));
        colorPieces=new ArrayList<String>(Arrays.asList("R1", "R2","B1","B2","Y1","Y2"));
    }

    /**
     * Indices 1 and 3 both give the missionaries and devils list, and any index outside 0 to 3
     * falls back to the three items. The same list objects are returned each time, so a caller's
     * changes are seen by later calls.
     */
    public ArrayList<String> getGroup(int groupIndex){
        if (groupIndex==0){
            return threeItems;
        }else if (groupIndex==1){
            return missionariesAndDevils;
        }else if (groupIndex==2){
            return colorPieces;
        }else if (groupIndex==3){
            return missionariesAndDevils;
        }else
            return threeItems;
    }

}
