package com.ralnovio.river_crossing_puzzle.PaheliFramework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

// Compile-only skeleton until issue 5 fills it.
public class MovieGridAdapter extends BaseAdapter {
    public MovieGridAdapter(Context context, int count, String table, int type) {
        throw new UnsupportedOperationException("MovieGridAdapter: issue 5");
    }
    public int getCount() { return 0; }
    public Object getItem(int position) { return null; }
    public long getItemId(int position) { return position; }
    public View getView(int position, View convertView, ViewGroup parent) { return null; }
}
