// Stand-in for the interstitial ad SDK entry point: never has an ad ready, so nothing is shown.
package b.e.d;

import android.app.Activity;
import android.content.Context;
import b.e.d.v0.o;

public final class x {
    private x() {}

    /** isInterstitialReady: always false. */
    public static boolean a() { return false; }

    /** showInterstitial. */
    public static void c() {}

    /** loadInterstitial. */
    public static void b() {}

    /** Returns the advertising user id: there is none. */
    public static String a(Context context) { return ""; }

    /** shouldTrackNetworkState. */
    public static void a(Context context, boolean track) {}

    /** onPause. */
    public static void a(Activity activity) {}

    /** onResume. */
    public static void b(Activity activity) {}

    /** setInterstitialListener. */
    public static void a(o l) {}

    /** setUserId. */
    public static void a(String id) {}

    /** init. */
    public static void a(Activity activity, String key) {}
}
