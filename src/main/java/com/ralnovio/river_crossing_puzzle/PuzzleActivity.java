/*
 * Full-screen host for a PuzzleFragment placed in content_frame. onCreate reads the level and
 * finds the header views. Both onCreate and the refresh button call showPuzzleFragment, so a
 * refresh discards the current fragment and puts a new one in its place.
 */
package com.ralnovio.river_crossing_puzzle;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ralnovio.river_crossing_puzzle.screens.PuzzleFragment;

public class PuzzleActivity extends AppCompatActivity {

    /**
     * Public, like moveCount, movesText and levelText, so code outside this class can read or
     * change it.
     */
    public int level;
    ImageView refreshButton;
    ImageView infoButton;
    public int moveCount = 0;
    public TextView movesText, levelText;

    public void setupAnalytics() {
        Tracker t = ((RiverCrossingApplication) getApplication()).getTracker(RiverCrossingApplication.TrackerType.APP_TRACKER);
        t.setScreenName("Select Category Activity");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        t.a(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window requests must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.puzzle_activity);
        setupAnalytics();

        // Defaults to 1 when the extra is absent, unlike the 0 default of the pager screens.
        level = getIntent().getIntExtra("position", 1);
        refreshButton = (ImageView) findViewById(R.id.btn_refresh);
        infoButton = (ImageView) findViewById(R.id.btn_info);
        movesText = (TextView) findViewById(R.id.moves_text);
        levelText = (TextView) findViewById(R.id.level_text);

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPuzzleFragment();
            }
        });

        showPuzzleFragment();
    }

    public void showPuzzleFragment() {
        PuzzleFragment puzzleFragment = new PuzzleFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace with a fixed tag keeps at most one puzzle fragment in the frame.
        transaction.replace(R.id.content_frame, puzzleFragment, "puzzle_frag");
        transaction.commit();
    }

}
