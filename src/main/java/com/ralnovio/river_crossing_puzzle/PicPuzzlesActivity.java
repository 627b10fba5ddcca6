/*
 * Shows the rows from PuzzleDatabase.getPuzzles as swipeable pages through PuzzlePagerAdapter,
 * starting at the position extra. onCreate opens the database and reads the list before building
 * the adapter. It then adds a listener that logs one event per selected page, under the same name,
 * through b.b.a.a_2.a and FirebaseAnalytics.
 */
package com.ralnovio.river_crossing_puzzle;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralnovio.river_crossing_puzzle.adapter.PuzzlePagerAdapter;
import com.ralnovio.river_crossing_puzzle.database.PuzzleDatabase;
import com.ralnovio.river_crossing_puzzle.model.PagerTransformer;
import com.ralnovio.river_crossing_puzzle.model.PuzzleItem;

import java.util.ArrayList;

public class PicPuzzlesActivity extends AppCompatActivity {

    ViewPager viewPager;
    PuzzlePagerAdapter adapter;
    ArrayList<PuzzleItem> puzzles = new ArrayList<>();
    PuzzleDatabase cacheManager;
    TextView toolbarTitle;
    Toolbar toolbar;
    int position;
    private FirebaseAnalytics analytics;

    private boolean adsShown;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_puzzles);
        setupAnalytics();
        analytics = FirebaseAnalytics.getInstance(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("चित्र पहेली");

        // Defaults to 0, the first page, when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        viewPager = (ViewPager) findViewById(R.id.pic_view_pager);

        cacheManager = PuzzleDatabase.getInstance(this);
        cacheManager.open();
        puzzles = cacheManager.getPuzzles();

        adapter = new PuzzlePagerAdapter(PicPuzzlesActivity.this, puzzles);
        viewPager.setAdapter(adapter);
        // The listener is registered after this call, so the starting page is not logged.
        viewPager.setCurrentItem(position);
        viewPager.setPageTransformer(true, new PagerTransformer());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Inside the listener, position is the parameter, not the field that holds the
                // starting index.
                adsShown = false;
                System.out.println("Position = " + position);

                System.out.println("scrolled..");
                // The name is the index followed by a literal 1: page 0 gives PicturePuzzle_01,
                // and page 10 gives PicturePuzzle_101.
                b.b.a.a_2.a("PicturePuzzle_" + position + "1");
                Bundle bundle = new Bundle();
                bundle.putString("PicturePuzzle_" + position + "1", "PicturePuzzle_" + position + "1");
                analytics.logEvent("PicturePuzzle_" + position + "1", bundle);


            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });


    }

    /**
     * Casts the application to RiverCrossingApplication, sets the screen name and sends one screen
     * view per call.
     */
    public void setupAnalytics() {
        Tracker t = ((RiverCrossingApplication) getApplication()).getTracker(RiverCrossingApplication.TrackerType.APP_TRACKER);
        t.setScreenName("Picture Puzzle Activity");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        t.a(true);
    }


}
