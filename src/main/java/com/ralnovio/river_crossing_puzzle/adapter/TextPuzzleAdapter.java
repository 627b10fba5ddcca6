/*
 * Adapts a list of PuzzleItem objects to list rows: each row comes from text_puzzle_row and its
 * txt_riddle view shows the item's code.
 */
package com.ralnovio.river_crossing_puzzle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnovio.river_crossing_puzzle.R;
import com.ralnovio.river_crossing_puzzle.model.PuzzleItem;

import java.util.ArrayList;

/**
 * Riddle rows for TextPuzzlesFragment's list. A row shows the riddle text; the item id is the row
 * position.
 */
public class TextPuzzleAdapter extends BaseAdapter {
    Context context;
    ArrayList<PuzzleItem> items;

    public TextPuzzleAdapter(Context context, ArrayList<PuzzleItem> items) {
        this.context = context;
        // The list is held by reference, not copied, so later changes to it show after
        // notifyDataSetChanged.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the row's layout params while letting
            // the list add the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.text_puzzle_row, parent, false);
        }
        TextView riddleText = (TextView) convertView.findViewById(R.id.txt_riddle);
        // Only the three-argument constructor sets code, so a picture puzzle item gives null here
        // and its row shows empty text.
        riddleText.setText(items.get(position).getCode());
        return convertView;
    }
}
