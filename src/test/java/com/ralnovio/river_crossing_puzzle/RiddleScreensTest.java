/*
 * Robolectric tests for the text riddles. The list shows 100 riddles and opens DataActivity at the
 * tapped row. A page's answer button starts a three-minute wait, kept as a wall-clock deadline in
 * AppPrefs under the position plus one, after which it shows the answer, toggles it on tap, posts
 * a notification and shares through a bottom sheet. The static helpers idle, passThreeMinutes and
 * page are shared with PicPuzzleScreensTest.
 */
package com.ralnovio.river_crossing_puzzle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RiddleScreensTest {
    @Test
    public void riddleListOpensPagerAtRow() {
        OptionsActivity a = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        // Fragment 0 is the riddle list. Idling runs its transaction before the ListView is looked
        // up.
        a.showFragment(0);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = a.findViewById(R.id.list_view);
        assertEquals(100, list.getAdapter().getCount());
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("एक थाल मोतियों से भरा"));
        shadowOf(a).clearNextStartedActivities();
        // Rows are not clicked in order, so position 3 must come from the clicked row.
        list.performItemClick(list.getChildAt(3), 3, 3);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("position", -1));
    }

    @Test
    public void pagerWaitsThenTogglesAndShares() {
        Context ctx = RuntimeEnvironment.getApplication();
        DataActivity a = Robolectric.buildActivity(DataActivity.class,
                new Intent(ctx, DataActivity.class).putExtra("position", 4)).setup().get();
        assertEquals(4, a.viewPager.getCurrentItem());
        // The page is matched by its riddle code, because pager children are not ordered by
        // position.
        View page = page(a.viewPager, a.puzzles.get(4).getCode());
        TextView answer = page.findViewById(R.id.textAnswer);
        // During the wait the label counts down from 2:59 and the view stops taking clicks.
        answer.performClick();
        idle(1000);
        assertEquals("जवाब मिलेगा - २:५९", answer.getText().toString());
        assertFalse(answer.isClickable());
        // Position 4 stores its deadline under "5" and posts its notification under id 5, that is,
        // position plus one.
        passThreeMinutes(ctx, "5");
        String shown = "जवाब - " + a.puzzles.get(4).getAnswer();
        assertEquals(shown, answer.getText().toString());
        Notification n = shadowOf(ctx.getSystemService(NotificationManager.class)).getNotification(5);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DataActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(4, open.getIntExtra("position", -1));
        // After the wait, each tap toggles between the answer and the bare label: shown, hidden,
        // shown.
        String[] taps = {shown, "जवाब", shown};
        for (String t : taps) {
            answer.performClick();
            assertEquals(t, answer.getText().toString());
        }
        page.findViewById(R.id.share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.whatsapp).performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        // Activity checking is off by default, so the WhatsApp intent is recorded even though no
        // such app is installed.
        assertEquals("com.whatsapp", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(a.puzzles.get(4).getCode()));
        assertTrue(text.endsWith("&referrer=utm_source%3Dshrwts"));
        // Once checking is on, the Hike share does not resolve and a toast is shown instead.
        shadowOf(a.getApplication()).checkActivities(true);
        sheet.findViewById(R.id.hike).performClick();
        assertEquals("Hike not Installed", ShadowToast.getTextOfLatestToast());
    }

    /** The wait compares with wall-clock time, which Robolectric does not move: move the stored deadline instead. */
    static void passThreeMinutes(Context ctx, String key) {
        AppPrefs prefs = new AppPrefs(ctx);
        long deadline = prefs.getLong(key);
        // The deadline must lie within 3 s of now plus 180000 ms, which shows it was set just now
        // for a three-minute wait.
        assertEquals(System.currentTimeMillis() + 180000, deadline, 3000);
        // Moving the deadline back by exactly the wait makes it due now. One second of idling lets
        // the countdown's next tick see that it has passed.
        prefs.putLong(key, deadline - 180000);
        idle(1000);
    }

    static void idle(long ms) {
        // Moves the paused main looper's clock forward, running every task that falls due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Checks only the pages the pager holds as children, and fails with the code when none
     * matches.
     */
    static View page(ViewGroup pager, String code) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            if (code.equals(((TextView) p.findViewById(R.id.textKode)).getText().toString())) return p;
        }
        throw new AssertionError(code);
    }
}
