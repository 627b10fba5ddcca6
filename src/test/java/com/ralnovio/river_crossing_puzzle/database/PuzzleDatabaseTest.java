/*
 * Robolectric test that reads the pehaliya table through the database singleton, first by row id
 * and then by column. getRowById returns the answer at index 0 and the riddle at index 1, and ids
 * 1 and 100 bound the 100 rows. getFirstColumn gives the riddles and getSecondColumn the answers,
 * in the same row order, so index 0 matches id 1.
 */
package com.ralnovio.river_crossing_puzzle.database;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PuzzleDatabaseTest {

    @Test
    public void readsRiddlesAndAnswersByPosition() {
        PuzzleDatabase db = PuzzleDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        String[] row = db.getRowById("pehaliya", 1);
        assertEquals("आकाश", row[0]);
        assertTrue(row[1].startsWith("एक थाल मोतियों से भरा"));
        assertEquals("नाखून", db.getRowById("pehaliya", 100)[0]);
        List<String> riddles = db.getFirstColumn("pehaliya");
        List<String> answers = db.getSecondColumn("pehaliya");
        assertEquals(100, riddles.size());
        assertEquals(row[1], riddles.get(0));
        assertEquals(100, answers.size());
        assertEquals("आकाश", answers.get(0));
        assertEquals("नाखून", answers.get(99));
    }
}
