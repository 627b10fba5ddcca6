/*
 * Opens the bundled asset database hindi_peheliya.db at version 3, and any upgrade to version 3
 * replaces the database with a fresh copy of the asset.
 */
package com.ralnovio.river_crossing_puzzle.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    public DatabaseOpenHelper(Context context) {
        super(context, "hindi_peheliya.db", null, 3);
        setForcedUpgrade(3);
    }
}
