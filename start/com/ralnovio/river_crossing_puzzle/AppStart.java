/*
 * Drives the app from its launcher activity through the next two screens in a single test. start()
 * builds an activity, runs it through setup and drains the main looper. show() then prints the
 * activity's class name and walks its view tree. print() skips subtrees that are not visible,
 * prints non-empty TextView text, and lists the items of an AdapterView that has an adapter
 * instead of descending into its rows. Other ViewGroups are visited recursively. The push server
 * is stopped in finally even when a step throws.
 */
package com.ralnovio.river_crossing_puzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import pushserver.PushServer;
import sampledata.SampleLinks;

/**
 * Starts the app under Robolectric, its host: the launcher activity named in the manifest, with the
 * push-server replacement and the sample links from stubs/, and prints what each screen shows.
 * Run it with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        PushServer server = PushServer.start(0);
        // Set before any activity starts, so code that reads push.register.url during startup sees
        // the local server.
        System.setProperty("push.register.url", server.registerUrl());
        SampleLinks.seed();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launcher activity is looked up through the package manager rather than named in
            // the code.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
            Activity splash = start(Class.forName(info.activityInfo.name), launch);
            show(splash);
            // The splash fills its progress bar for about ten seconds, then opens the launcher.
            Intent next = null;
            // Polls up to 150 times, 100 ms apart, which is about 15 seconds and covers the
            // splash's ten. If nothing is started in that time, next stays null and the start
            // below fails with a NullPointerException.
            for (int i = 0; i < 150 && next == null; i++) {
                // Real time has to pass here because the loop waits on wall-clock time; each idle
                // then runs whatever the main looper has queued.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
            }
            System.out.println("push server registrations: " + server.registrations());
            Activity launcher = start(Class.forName(next.getComponent().getClassName()), next);
            // idleFor moves the looper clock six seconds ahead so that posts delayed by up to that
            // much run before printing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            show(launcher);
            // The click is expected to start an activity, which is read back as the next started
            // activity.
            launcher.findViewById(R.id.text).performClick();
            next = shadowOf(launcher).getNextStartedActivity();
            show(start(Class.forName(next.getComponent().getClassName()), next));
        } finally {
            server.stop();
        }
    }

    private static Activity start(Class<?> type, Intent intent) {
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text is skipped so that blank views add no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        // Items print via toString, and their row views are not visited.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                System.out.println(indent + "- " + list.getAdapter().getItem(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
