package com.ralnovio.river_crossing_puzzle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnovio.river_crossing_puzzle.model.PuzzleItem;

import java.util.ArrayList;

// Compile-only skeleton until issue 4 fills it.
public class TextPuzzleAdapter extends BaseAdapter {
    public TextPuzzleAdapter(Context context, ArrayList<PuzzleItem> items) {
        throw new UnsupportedOperationException("TextPuzzleAdapter: issue 4");
    }
    public int getCount() { return 0; }
    public Object getItem(int position) { return null; }
    public long getItemId(int position) { return position; }
    public View getView(int position, View convertView, ViewGroup parent) { return null; }
}
