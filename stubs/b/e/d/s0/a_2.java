// Stand-in for the ad SDK integration checker: validates nothing.
package b.e.d.s0;

import android.app.Activity;

public final class a_2 {
    private a_2() {}

    /** validateIntegration. */
    public static void b(Activity activity) {}
}
