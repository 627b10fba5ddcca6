package com.ralnovio.river_crossing_puzzle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

// Compile-only skeleton until issue 4 fills it.
public class PicPuzzleAdapter extends BaseAdapter {
    public PicPuzzleAdapter(Context context, ArrayList<String> pictures) {
        throw new UnsupportedOperationException("PicPuzzleAdapter: issue 4");
    }
    public int getCount() { return 0; }
    public Object getItem(int position) { return null; }
    public long getItemId(int position) { return position; }
    public View getView(int position, View convertView, ViewGroup parent) { return null; }
}
