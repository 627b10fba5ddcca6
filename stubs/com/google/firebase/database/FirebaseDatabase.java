// Stand-in for Firebase Realtime Database: hands out references that do nothing.
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {}

    public static FirebaseDatabase getInstance() { return INSTANCE; }

    /** Returns the root reference. */
    public DatabaseReference getReference() { return new DatabaseReference(""); }
}
