/*
 * Plain JUnit check of PuzzleData.getGroup. Indices 0 to 2 give fixed piece lists and 3 repeats
 * group 1, while -1, 4 and 9 fall back to the three-item group of index 0.
 */
package com.ralnovio.river_crossing_puzzle;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class PuzzleDataTest {
    @Test
    public void groupsByIndexAndUnknownGiveThreeItems() {
        PuzzleData data = new PuzzleData();
        assertEquals(Arrays.asList("C", "S", "L"), data.getGroup(0));
        assertEquals(Arrays.asList("M1", "M2", "M3", "D1", "D2", "D3"), data.getGroup(1));
        assertEquals(Arrays.asList("R1", "R2", "B1", "B2", "Y1", "Y2"), data.getGroup(2));
        assertEquals(data.getGroup(1), data.getGroup(3));
        for (int i : new int[]{-1, 4, 9}) assertEquals(Arrays.asList("C", "S", "L"), data.getGroup(i));
    }
}
