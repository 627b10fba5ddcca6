package com.ralnovio.river_crossing_puzzle.PaheliFramework.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnovio.river_crossing_puzzle.AppPrefs;
import com.ralnovio.river_crossing_puzzle.R;

/**
 * One numbered cell per level. Cells past the progress stored under the table name look locked.
 */
public class MovieGridAdapter extends BaseAdapter {
    private Context context;
    private int count;
    private int completedCount;

    /**
     * Progress is read once here, so a new adapter is needed to show later progress. type is not
     * used by this grid.
     */
    public MovieGridAdapter(Context context, int count, String table, int type) {
        this.context = context;
        this.count = count;
        this.completedCount = new AppPrefs(context).getInt(table);
    }

    public int getCount() { return count; }

    /** The level number shown in the cell, counted from 1. */
    public Object getItem(int position) { return position + 1; }

    public long getItemId(int position) { return position; }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.level_grid_cell, parent, false);
        }
        TextView levelText = (TextView) convertView.findViewById(R.id.level_number);
        levelText.setText(String.valueOf(position + 1));
        // The level at the stored progress is the next one to play, so it stays open.
        if (position > completedCount) {
            convertView.setBackgroundColor(Color.GRAY);
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.button));
        }
        return convertView;
    }
}
