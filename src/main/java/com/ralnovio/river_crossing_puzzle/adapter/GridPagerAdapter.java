/*
 * Feeds a ViewPager one GridView page per row of the pictures table: page 0 holds the six puzzle
 * drawables and page 1 the six answers. Index i on one page matches index i on the other.
 * instantiateItem inflates a page, gives it an inline BaseAdapter over its own row, adds it to the
 * container and returns the view itself as the page key. isViewFromObject compares that key by
 * identity, and destroyItem removes it.
 */
package com.ralnovio.river_crossing_puzzle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ralnovio.river_crossing_puzzle.R;

/**
 * GridActivity's two pages: the matchstick puzzles, then their answers in the same order, each a
 * grid of pictures.
 */
public class GridPagerAdapter extends PagerAdapter {
    Context context;
    /**
     * Rows are pages and columns are cells; getCount uses the row count, so a new row becomes a
     * new page.
     */
    final int[][] pictures = {
            {R.drawable.match_q1, R.drawable.match_q2, R.drawable.match_q3,
                    R.drawable.match_q4, R.drawable.match_q5, R.drawable.match_q6},
            {R.drawable.match_a1, R.drawable.match_a2, R.drawable.match_a3,
                    R.drawable.match_a4, R.drawable.match_a5, R.drawable.match_a6}};

    public GridPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return pictures.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without attaching, because the pager adapter must add the page itself; that is
        // done at the end of this method.
        GridView gridView = (GridView) LayoutInflater.from(context).inflate(R.layout.grid_page, container, false);
        gridView.setAdapter(new BaseAdapter() {
            // position is captured per page, so each inline adapter reads only its own row.
            public int getCount() { return pictures[position].length; }
            public Object getItem(int i) { return pictures[position][i]; }
            public long getItemId(int i) { return i; }

            public View getView(int i, View convertView, ViewGroup parent) {
                // Reuses a recycled ImageView when one is offered; adjustViewBounds keeps each
                // picture's aspect ratio.
                ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
                imageView.setAdjustViewBounds(true);
                imageView.setImageResource(pictures[position][i]);
                return imageView;
            }
        });
        container.addView(gridView);
        return gridView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
