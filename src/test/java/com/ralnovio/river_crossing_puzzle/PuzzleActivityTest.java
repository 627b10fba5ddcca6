/*
 * Robolectric tests for a crossing screen built from TextViews in two LinearLayout banks. Tapping
 * a piece moves it to the other bank, and every tap counts as a move. Once the right bank is empty
 * a solved label appears, and refresh puts all pieces back, hides the label and zeroes the count.
 * The level comes from the "position" extra and is 1 when the extra is absent.
 */
package com.ralnovio.river_crossing_puzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {
    /**
     * Set by start, so the bank and text helpers read the activity under test.
     */
    PuzzleActivity a;

    private PuzzleActivity start(Intent intent) {
        a = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private LinearLayout bank(int id) {
        return a.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void piecesCrossCountMovesSolveAndRefresh() {
        start(new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class));
        assertEquals("स्तर: 1", text(R.id.level_text));
        // Without an extra, level 1 starts with six pieces on the right, led by M1, which matches
        // PuzzleData's group 1.
        assertEquals(6, bank(R.id.right_bank).getChildCount());
        assertEquals("M1", ((TextView) bank(R.id.right_bank).getChildAt(0)).getText());
        bank(R.id.right_bank).getChildAt(0).performClick();
        assertEquals("M1", ((TextView) bank(R.id.left_bank).getChildAt(0)).getText());
        bank(R.id.left_bank).getChildAt(0).performClick();
        // Tapping a piece on the left bank sends it back, so moves go both ways and both count.
        assertEquals(0, bank(R.id.left_bank).getChildCount());
        assertEquals("चालें: 2", text(R.id.moves_text));
        while (bank(R.id.right_bank).getChildCount() > 1) bank(R.id.right_bank).getChildAt(0).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.solved_text).getVisibility());
        // The last piece empties the right bank, which shows the solved label; the count is 2 + 5
        // + 1 = 8.
        bank(R.id.right_bank).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.solved_text).getVisibility());
        assertEquals(8, a.moveCount);
        assertEquals("चालें: 8", text(R.id.moves_text));
        a.findViewById(R.id.btn_refresh).performClick();
        // Refresh is idled as well, in case it posts its reset.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, bank(R.id.right_bank).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.solved_text).getVisibility());
        assertEquals("चालें: 0", text(R.id.moves_text));
        bank(R.id.right_bank).getChildAt(0).performClick();
        assertEquals("चालें: 1", text(R.id.moves_text));
    }

    @Test
    public void levelComesFromPositionExtra() {
        // Position 2 gives level 2, whose first piece is R1 from PuzzleData's group 2, so the
        // extra is used directly as the level index.
        start(new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class).putExtra("position", 2));
        assertEquals("स्तर: 2", text(R.id.level_text));
        assertEquals("R1", ((TextView) bank(R.id.right_bank).getChildAt(0)).getText().toString());
    }
}
