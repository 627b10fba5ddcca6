package com.ralnovio.river_crossing_puzzle.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

// Compile-only skeleton until issue 6 fills it.
public class GridPagerAdapter extends PagerAdapter {
    public GridPagerAdapter(Context context) {
        throw new UnsupportedOperationException("GridPagerAdapter: issue 6");
    }
    public int getCount() { return 0; }
    public boolean isViewFromObject(View view, Object object) { return view == object; }
}
