// Stand-in for a Firebase Realtime Database reference: only knows its path.
package com.google.firebase.database;

public final class DatabaseReference {
    private final String path;

    DatabaseReference(String path) { this.path = path; }

    public DatabaseReference child(String child) { return new DatabaseReference(path.isEmpty() ? child : path + "/" + child); }

    public String getPath() { return path; }
}
