/*
 * Wraps one private SharedPreferences file named RiverCrossing behind typed get and put calls.
 * Every method reopens the file and a fresh editor through openPrefs, so callers need no setup
 * beyond the constructor. Each put is written synchronously with commit before it returns.
 */
package com.ralnovio.river_crossing_puzzle;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs{
	private Context context;
	private SharedPreferences.Editor editor;
	private SharedPreferences prefs;
	
	public AppPrefs(Context context) {
		this.context = context;
	}
	/**
	 * Needs openPrefs to have run first, because editor stays null until then.
	 */
	public void commitEdits() {
		editor.commit();		
	}
	public void openPrefs() {
		prefs = context.getSharedPreferences("RiverCrossing",Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
	
	public int getInt(String key){
		int id;
		openPrefs();
		 id = prefs.getInt(key, 0);
		commitEdits();
		 return id;
	}
	
	public long getLong(String key){
		openPrefs();
		return prefs.getLong(key, 0);
	}

	public String getString(String key) {
		String id;
		openPrefs();
		id= prefs.getString(key, "");
		commitEdits();
		 return id;
	}

	public void putInt(String key,int value) {
		openPrefs();
		editor.putInt(key, value);
		commitEdits();
		
	}
	
	/**
	 * Returns -1 for an absent key, so callers can tell a missing value from a stored 0; for
	 * example, an unset coins key reads as -1.
	 */
	public int getIntOrMinusOne(String key) {
		int id;
		openPrefs();
		 id = prefs.getInt(key, -1);
		commitEdits();
		 return id;
	}
	
	public void putBoolean(String key,boolean value) {
		openPrefs();
		editor.putBoolean(key, value);
		commitEdits();
		
	}
	
	public boolean getBoolean(String key){
		boolean id;
		openPrefs();
		 id = prefs.getBoolean(key, false);
		commitEdits();
		 return id;
	}

	public void putString(String key, String value) {
		openPrefs();
		editor.putString(key, value);
		commitEdits();		
	}
	
	public void putLong(String key, long value) {
		openPrefs();
		editor.putLong(key, value);
		commitEdits();		
	}



    }
