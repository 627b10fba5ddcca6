// Stand-in for the ad SDK settings singleton: nothing to set up.
package b.e.a.b;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {}

    /** getInstance. */
    public static a_2 a() { return INSTANCE; }

    /** setDebug. */
    public void a(boolean debug) {}
}
