package com.ralnovio.river_crossing_puzzle.model;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades and shrinks pages as they slide out, so the page in front stands out.
 */
public class PagerTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - offset * 0.5f);
        page.setScaleX(1f - offset * 0.15f);
        page.setScaleY(1f - offset * 0.15f);
    }
}
