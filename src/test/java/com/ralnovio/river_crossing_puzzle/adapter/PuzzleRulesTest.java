/*
 * Robolectric tests that check the puzzle database bundled with the app and the Hindi-digit
 * formatting of two pager adapters. The database test opens the singleton and reads the riddle
 * table, the question-picture names and the picture puzzles, then closes it. It then checks the
 * sizes, that ids run in order, a few known rows, and that every image name resolves to a drawable
 * resource. The digit test builds both adapters with empty lists only to call their converters.
 * drawable() turns a resource name into its id.
 */
package com.ralnovio.river_crossing_puzzle.adapter;

import static org.junit.Assert.*;

import android.content.Context;

import com.ralnovio.river_crossing_puzzle.database.PuzzleDatabase;
import com.ralnovio.river_crossing_puzzle.model.PuzzleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PuzzleRulesTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void databaseReadsBothTables() {
        PuzzleDatabase db = PuzzleDatabase.getInstance(ctx);
        db.open();
        ArrayList<PuzzleItem> riddles = db.getStories();
        ArrayList<String> pictures = db.getQuestionPictures();
        ArrayList<PuzzleItem> puzzles = db.getPuzzles();
        // All three reads happen between open and close; the assertions after it only use the
        // returned lists.
        db.close();
        assertEquals(100, riddles.size());
        // Ids must run 1 to 100 with no gaps, so list position i holds id i + 1.
        for (int i = 0; i < riddles.size(); i++) assertEquals(i + 1, riddles.get(i).getId());
        assertTrue(riddles.get(0).getCode().startsWith("एक थाल मोतियों से भरा"));
        assertEquals("आकाश", riddles.get(0).getAnswer());
        assertEquals(Arrays.asList("pic_q1", "pic_q2", "pic_q3", "pic_q4", "pic_q5", "pic_q6"), pictures);
        PuzzleItem two = puzzles.get(1);
        assertEquals(Arrays.asList(2, "इस चित्र में कितने वर्ग हैं?", "pic_q2", "१४ वर्ग", "no"),
                Arrays.asList(two.getId(), two.getQuestion(), two.getImageName(), two.getAnswer(), two.getAnswerImage()));
        for (int i = 0; i < puzzles.size(); i++) {
            PuzzleItem p = puzzles.get(i);
            assertEquals(i + 1, p.getId());
            assertNotEquals(0, drawable(p.getImageName()));
            // The value no marks a puzzle without an answer picture; any other value must name an
            // existing drawable.
            assertTrue(p.getAnswerImage().equals("no") || drawable(p.getAnswerImage()) != 0);
        }
    }

    @Test
    public void hindiDigits() {
        PuzzlePagerAdapter2 riddles = new PuzzlePagerAdapter2(ctx, new ArrayList<PuzzleItem>());
        PuzzlePagerAdapter pictures = new PuzzlePagerAdapter(ctx, new ArrayList<PuzzleItem>());
        assertEquals("०", riddles.toHindiDigits(ctx, 0));
        assertEquals("५९", riddles.toHindiDigits(ctx, 59));
        assertEquals("१२३४५६७८९०", pictures.toHindiNumber(ctx, 1234567890));
        assertEquals("३", pictures.toHindiNumber(ctx, 3));
        // A negative number is not converted: the call throws ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> riddles.toHindiDigits(ctx, -1));
    }

    int drawable(String name) {
        // getIdentifier gives 0 when no drawable has that name, which is what the assertions above
        // test against.
        return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }
}
