/*
 * Wraps the bundled puzzle database behind one shared instance and reads whole tables into lists.
 * getInstance builds the wrapper around DatabaseOpenHelper. open() must run next, so that the
 * database field is set before any query, and close() releases it. Each query runs a raw SELECT,
 * walks the cursor from the first row to past the last, and closes it. Some methods read columns
 * by name and others by position.
 */
package com.ralnovio.river_crossing_puzzle.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnovio.river_crossing_puzzle.model.PuzzleItem;

import java.util.ArrayList;
import java.util.List;

public class PuzzleDatabase {
    /**
     * Created by the first getInstance call; later calls reuse it and ignore their context
     * argument.
     */
    private static PuzzleDatabase instance;
    private SQLiteOpenHelper openHelper;
    /**
     * Stays null until open() runs; every query method reads it.
     */
    private SQLiteDatabase database;
    private String tableName = "pehaliya";
    /**
     * storyTitle and storyContent are left holding the last row read by getStories.
     */
    String storyTitle;
    String storyContent;

    private PuzzleDatabase(Context context) {
        openHelper = new DatabaseOpenHelper(context);
    }

    public static PuzzleDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new PuzzleDatabase(context);
        }
        return instance;
    }

    /**
     * Reads the id by name and the title and content by positions 1 and 2, so row (5, "A", "B")
     * becomes PuzzleItem(5, "A", "B"). On an empty table moveToFirst finds no row, isAfterLast is
     * true at once, and the list comes back empty.
     */
    public ArrayList<PuzzleItem> getStories() {
        ArrayList<PuzzleItem> list = new ArrayList<PuzzleItem>();
        Cursor cursor = database.rawQuery("SELECT * FROM " + tableName, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            storyTitle = cursor.getString(1);
            storyContent = cursor.getString(2);
            System.out.println("story" + storyContent);
            list.add(new PuzzleItem(id, storyTitle, storyContent));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Returns the question_pic value of each picture_puzzle row, in cursor order.
     */
    public ArrayList<String> getQuestionPictures() {
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = database.rawQuery("SELECT question_pic FROM picture_puzzle", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String question = cursor.getString(cursor.getColumnIndex("question_pic"));
            System.out.println("getting error : " + question);
            list.add(question);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Builds five-field items, reading every column by name, so the column order in picture_puzzle
     * does not matter here.
     */
    public ArrayList<PuzzleItem> getPuzzles() {
        ArrayList<PuzzleItem> list = new ArrayList<PuzzleItem>();
        Cursor cursor = database.rawQuery("SELECT * FROM picture_puzzle", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String question_title = cursor.getString(cursor.getColumnIndex("question"));
            String question_pic = cursor.getString(cursor.getColumnIndex("question_pic"));
            String answer_title = cursor.getString(cursor.getColumnIndex("answer"));
            String answer_pic = cursor.getString(cursor.getColumnIndex("answer_pic"));
            System.out.println("error error ** : " + question_pic);
            list.add(new PuzzleItem(id, question_title, question_pic, answer_title, answer_pic));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Must be called before any query method.
     */
    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Skips the close when open() has not run.
     */
    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * Reads the value at position 1 of every row, which is the column after the first, since
     * positions start at 0.
     */
    public List<String> getFirstColumn(String tablename) {
        List<String> data = new ArrayList<String>();
        Cursor cursor = database.rawQuery("SELECT * FROM " + tablename, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            data.add(cursor.getString(1));
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    /**
     * Reads the value at position 2 of every row.
     */
    public List<String> getSecondColumn(String tablename) {
        List<String> data = new ArrayList<String>();
        Cursor cursor = database.rawQuery("SELECT * FROM " + tablename, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            data.add(cursor.getString(2));
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    /**
     * Returns positions 2 and 1 in that order. Row (7, "Q", "A") gives ["A", "Q"].
     */
    public String[] getRowById(String tablename, int id) {
        String[] mList = new String[2];

        Cursor cursor = database.rawQuery("SELECT * FROM " + tablename + " where id = " + id, null);
        cursor.moveToFirst();

        cursor.moveToFirst();
        mList[0] = cursor.getString(2);
        mList[1] = cursor.getString(1);
        cursor.close();

        return mList;
    }
}
