/*
 * Shows one grid cell per picture name. getView inflates pic_puzzle_cell or reuses a recycled
 * cell, looks the name up as a drawable id at run time and sets it. As the cast shows, that
 * layout's root must be an ImageView. getItem returns the name itself.
 */
package com.ralnovio.river_crossing_puzzle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnovio.river_crossing_puzzle.R;

import java.util.ArrayList;

/**
 * Grid of question pictures for PicPuzzlesFragment. Each name is a drawable of the app; the item
 * id is the cell position.
 */
public class PicPuzzleAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> pictures;

    public PicPuzzleAdapter(Context context, ArrayList<String> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pic_puzzle_cell, parent, false);
        }
        // getIdentifier searches this package's drawables by name string and returns 0 when none
        // matches; the lookup runs again on every bind.
        int drawableResourceId = context.getResources().getIdentifier(pictures.get(position), "drawable", context.getPackageName());
        ((ImageView) convertView).setImageResource(drawableResourceId);
        return convertView;
    }
}
