package com.ralnovio.river_crossing_puzzle.database;

import android.content.Context;

public class DatabaseOpenHelper extends b.f.a.a_2 {
    public DatabaseOpenHelper(Context context) {
        // Opens hindi_peheliya.db at schema version 3.
        super(context, "hindi_peheliya.db", null, 3);
        a(3);
    }
}
