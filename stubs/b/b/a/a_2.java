// Stand-in for an analytics event logger (b.b.a.a_2): logs each event.
package b.b.a;

import android.util.Log;

public final class a_2 {
    private a_2() {}

    public static void a(String event) { Log.d("a_2", event); }
}
