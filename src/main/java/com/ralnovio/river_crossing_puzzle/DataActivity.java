/*
 * Shows every story row read from PuzzleDatabase as swipeable pages, opening on the index passed
 * in the position extra. onCreate reads the whole list, keeping the database open only for that
 * read, and hands it to PuzzlePagerAdapter2. It then registers a page listener that logs one event
 * per selected page, under the same name, through both b.b.a.a_2.a and FirebaseAnalytics.
 */
package com.ralnovio.river_crossing_puzzle;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralnovio.river_crossing_puzzle.adapter.PuzzlePagerAdapter2;
import com.ralnovio.river_crossing_puzzle.database.PuzzleDatabase;
import com.ralnovio.river_crossing_puzzle.model.PagerTransformer;
import com.ralnovio.river_crossing_puzzle.model.PuzzleItem;

import java.util.ArrayList;

public class DataActivity extends AppCompatActivity {

    ViewPager viewPager;
    PuzzlePagerAdapter2 adapter;
    ArrayList<PuzzleItem> puzzles = new ArrayList<>();
    PuzzleDatabase cacheManager;
    TextView toolbarTitle;
    Toolbar toolbar;
    int position;
    private IntentFilter intentFilter;
    private FirebaseAnalytics analytics;

    private boolean adsShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);
        // setupAnalytics does not read the analytics field, so it can run before that field is
        // assigned.
        setupAnalytics();
        analytics = FirebaseAnalytics.getInstance(this);

        intentFilter = new IntentFilter();
        intentFilter.addAction("com.ralnovio.river_crossing_puzzle.string");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("पहेली बुझो तो जाने");

        // Defaults to 0, the first page, when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        System.out.println("position : " + position);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        cacheManager = PuzzleDatabase.getInstance(this);
        cacheManager.open();
        puzzles = cacheManager.getStories();
        cacheManager.close();


        adapter = new PuzzlePagerAdapter2(DataActivity.this, puzzles);
        viewPager.setAdapter(adapter);
        // The page listener is added only after this call, so the starting page logs no event;
        // events begin with the first page the user moves to.
        viewPager.setCurrentItem(position);
        viewPager.setPageTransformer(true, new PagerTransformer());

        adapter.refreshItems();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Here position is the callback parameter, which hides the field, so the field
                // keeps the starting index from the intent.
                adsShown = false;
                System.out.println("Position = " + position);

                // The event name is the page index followed by a literal 1: page 3 gives
                // TextPuzzle_31, and page 12 gives TextPuzzle_121.
                b.b.a.a_2.a("TextPuzzle_" + position + "1");
                Bundle bundle = new Bundle();
                bundle.putString("TextPuzzle_" + position + "1", "TextPuzzle_" + position + "1");
                analytics.logEvent("TextPuzzle_" + position + "1", bundle);

                // This value is only printed; for page 4 it prints true.
                System.out.println("alternate ads : " + (position % 2 == 0));
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });

    }

    /**
     * The application must be a RiverCrossingApplication, or the cast throws ClassCastException.
     * Each call sends one screen view under the name set just before it.
     */
    public void setupAnalytics() {
        Tracker t = ((RiverCrossingApplication) getApplication()).getTracker(RiverCrossingApplication.TrackerType.APP_TRACKER);
        t.setScreenName("Text Puzzle Activity");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        t.a(true);
    }


}
