/*
 * Robolectric tests for the picture puzzles. The home screen's picture button shows a six-cell
 * grid that opens the pager at the tapped position. A pager page loads its picture, runs a
 * three-minute answer wait, then reveals either a text or an image answer, posts a notification
 * and shares the picture as a PNG. Time is moved with RiddleScreensTest's idle and
 * passThreeMinutes helpers, which rewrite the wall-clock deadlines kept in AppPrefs under keys
 * "pic2" and "pic3".
 */
package com.ralnovio.river_crossing_puzzle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PicPuzzleScreensTest {
    @Test
    public void homePictureButtonShowsGridThatOpensPuzzles() {
        OptionsActivity a = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        a.findViewById(R.id.text_picture_puzzles).performClick();
        // One second of looper time lets the fragment transaction and any delayed posts run before
        // the grid is read.
        RiddleScreensTest.idle(1000);
        GridView grid = a.findViewById(R.id.pic_gridview);
        assertEquals(6, grid.getAdapter().getCount());
        ImageView cell = (ImageView) grid.getChildAt(1);
        // The cell at position 1 shows pic_q2, so picture names count from 1 while grid positions
        // count from 0.
        assertEquals(R.drawable.pic_q2, shadowOf(cell.getDrawable()).getCreatedFromResId());
        // Drops the activities started during setup, so the loop reads only the intents that item
        // clicks start.
        shadowOf(a).clearNextStartedActivities();
        // Positions are clicked out of order to show that the extra follows the tapped position.
        for (int pos : new int[]{1, 4, 0}) {
            grid.performItemClick(grid.getChildAt(pos), pos, pos);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(PicPuzzlesActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(pos, next.getIntExtra("position", -1));
        }
    }

    @Test
    public void pagerWaitsThenShowsAnswersAndSharesPicture() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        PicPuzzlesActivity a = Robolectric.buildActivity(PicPuzzlesActivity.class,
                new Intent(ctx, PicPuzzlesActivity.class).putExtra("position", 1)).setup().get();
        assertEquals(1, a.viewPager.getCurrentItem());
        // Pages are found by question text, because the pager's child order does not follow item
        // positions.
        View two = page(a.viewPager, "इस चित्र में कितने वर्ग हैं?");
        View three = page(a.viewPager, "दोनों चित्रों में पाँच अंतर ढूँढिए।");
        ImageView picture = two.findViewById(R.id.puzzle_img);
        // Picasso hands its result over 200 ms later on its own looper, which follows the paused clock.
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            // Sleeping gives Picasso's own thread real time, while idle moves the paused clock.
            // The loop gives up after 100 rounds, about two seconds of real time.
            Thread.sleep(20);
            RiddleScreensTest.idle(250);
        }
        assertNotNull(picture.getDrawable());
        TextView button = two.findViewById(R.id.answer_btn);
        // Both pages start their own wait. After one second each shows a countdown of 2:59 in
        // Devanagari digits.
        button.performClick();
        three.findViewById(R.id.answer_btn).performClick();
        RiddleScreensTest.idle(1000);
        assertEquals("जवाब मिलेगा - २:५९", button.getText().toString());
        AppPrefs prefs = new AppPrefs(ctx);
        prefs.putLong("2", 42L); // riddle 2's deadline, which the picture wait must leave alone
        // Each call checks that its deadline sits three minutes ahead and then moves it to now.
        // The "2" key set just above shows that picture keys carry the "pic" prefix and do not
        // touch riddle deadlines.
        RiddleScreensTest.passThreeMinutes(ctx, "pic2");
        RiddleScreensTest.passThreeMinutes(ctx, "pic3");
        assertEquals("जवाब", button.getText().toString());
        assertEquals(42L, prefs.getLong("2"));
        // Page two's answer is text with its image hidden, while page three's answer is an image
        // with its text hidden.
        assertEquals("१४ वर्ग", ((TextView) two.findViewById(R.id.txt_puzzle_answer)).getText().toString());
        assertEquals(View.GONE, two.findViewById(R.id.img_answer).getVisibility());
        assertEquals(View.GONE, three.findViewById(R.id.txt_puzzle_answer).getVisibility());
        assertEquals(View.VISIBLE, three.findViewById(R.id.img_answer).getVisibility());
        ShadowNotificationManager nm = shadowOf(ctx.getSystemService(NotificationManager.class));
        // After both waits end, no notification is posted under id 2, and the one under id 3
        // reopens the pager at position 2.
        assertNull(nm.getNotification(2));
        Intent open = shadowOf(nm.getNotification(3).contentIntent).getSavedIntent();
        assertEquals(PicPuzzlesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("position", -1));
        two.findViewById(R.id.share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Checking activities makes the Gmail share unresolvable, so it toasts. Turning it off
        // again lets the WhatsApp share be recorded as a started activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        sheet.findViewById(R.id.gmail).performClick();
        assertEquals("Gmail not Installed", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        sheet.findViewById(R.id.whatsapp).performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        // The shared intent carries a PNG that was written to a file with content, and its text
        // ends in the WhatsApp referrer.
        assertEquals("image/png", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("&referrer=utm_source%3Dshrwts"));
        Uri picUri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(picUri.getPath()).length() > 0);
    }

    /**
     * Scans only the pages the pager currently holds as children, and fails with the question text
     * when none matches.
     */
    static View page(ViewGroup pager, String question) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            if (question.equals(((TextView) p.findViewById(R.id.txt_puzzle_question)).getText().toString())) return p;
        }
        throw new AssertionError(question);
    }
}
