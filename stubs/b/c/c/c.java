// Stand-in for FirebaseApp: i() = getInstance, c() = options, whose c() = GCM sender id.
package b.c.c;

public final class c {
    public static final String SENDER_ID = "000000000000";
    private static final c APP = new c();
    private final Options options = new Options();

    private c() {}

    /** Returns the app. */
    public static c i() { return APP; }

    /** Returns the app's options. */
    public Options c() { return options; }

    public static final class Options {
        /** Returns the GCM sender id. */
        public String c() { return SENDER_ID; }
    }
}
