/*
 * Drives GridActivity under Robolectric with buttons, fake drags and a stop and restart. After
 * each step it checks the current page, and that prev is hidden only on page 0 while next shows
 * only there. It also checks that the page's grid holds six cells whose first picture is the
 * expected one.
 */
package com.ralnovio.river_crossing_puzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {
    ViewPager pager;
    View next, prev;

    @Test
    public void twoPagesOfPicturesAndButtonsFollowThePage() {
        ActivityController<GridActivity> controller = Robolectric.buildActivity(GridActivity.class).setup();
        GridActivity a = controller.get();
        // Idles the main looper so posted layout and pager work finishes before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        pager = a.findViewById(R.id.myviewpager);
        next = a.findViewById(R.id.next);
        prev = a.findViewById(R.id.prev);
        assertEquals(2, pager.getAdapter().getCount());
        assertPage(0, R.drawable.match_q1);
        next.performClick();
        assertPage(1, R.drawable.match_a1);
        prev.performClick();
        assertPage(0, R.drawable.match_q1);
        // A drag of half the pager's width to the left moves to the next page, and the same drag
        // to the right moves back, as the following asserts require.
        swipe(-pager.getWidth() / 2);
        assertPage(1, R.drawable.match_a1);
        swipe(pager.getWidth() / 2);
        assertPage(0, R.drawable.match_q1);
        next.performClick();
        // Page 1 and its button states survive stopping and restarting the activity.
        controller.pause().stop().restart().resume();
        assertPage(1, R.drawable.match_a1);
        prev.performClick();
        assertPage(0, R.drawable.match_q1);
    }

    /**
     * A fake drag moves the pager as a touch drag would; ending it lets the pager settle on a
     * page.
     */
    private void swipe(float dx) {
        pager.beginFakeDrag();
        pager.fakeDragBy(dx);
        pager.endFakeDrag();
    }

    private void assertPage(int page, int firstPicture) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, pager.getCurrentItem());
        assertEquals(page == 0 ? View.GONE : View.VISIBLE, prev.getVisibility());
        assertEquals(page == 0 ? View.VISIBLE : View.GONE, next.getVisibility());
        // Both pages are attached and page 0 was added first, so the child index equals the page
        // number here.
        GridView grid = (GridView) pager.getChildAt(page);
        assertEquals(6, grid.getAdapter().getCount());
        ImageView cell = (ImageView) grid.getChildAt(0);
        // getCreatedFromResId gives the resource the drawable was made from, so the first cell is
        // checked to be q1 or a1.
        assertEquals(firstPicture, shadowOf(cell.getDrawable()).getCreatedFromResId());
    }
}
