// Stand-in for Firebase Realtime Database (obfuscated names): hands out references that do nothing.
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {}

    /** getInstance. */
    public static FirebaseDatabase c() { return INSTANCE; }

    /** Returns the root reference. */
    public DatabaseReference a() { return new DatabaseReference(""); }
}
