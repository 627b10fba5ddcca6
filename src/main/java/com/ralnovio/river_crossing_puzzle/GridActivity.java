/*
 * Full-screen pager with next and prev buttons that jump straight to pages 0 and 1. The page
 * listener shows next and hides prev on page 0, and does the reverse on any other page.
 */
package com.ralnovio.river_crossing_puzzle;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ralnovio.river_crossing_puzzle.adapter.GridPagerAdapter;

public class GridActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private GridPagerAdapter adapter;
    TextView prevButton, nextButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window requests must come before setContentView; requesting a feature after content
        // is added throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.match_stick_puzle_fragment);
        nextButton = (TextView) findViewById(R.id.next);
        prevButton = (TextView) findViewById(R.id.prev);
        // Hidden at start to match page 0, the page a fresh pager shows first.
        prevButton.setVisibility(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.myviewpager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any index other than 0 is handled like the last page. Because the buttons only
                // target pages 0 and 1, page 1 shows prev and hides next.
                if (position == 0){
                    prevButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                }else{
                    prevButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is fixed rather than current plus one, so next always lands on page
                // 1.
                viewPager.setCurrentItem(1);
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is not set in onCreate, so the pages appear only after the first onResume.
        // They are rebuilt with a new adapter on every resume, which moves the pager back to page
        // 0 without telling the listener, so the page shown before is selected again.
        int page = viewPager.getCurrentItem();
        adapter = new GridPagerAdapter(GridActivity.this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(page, false);
    }
}
