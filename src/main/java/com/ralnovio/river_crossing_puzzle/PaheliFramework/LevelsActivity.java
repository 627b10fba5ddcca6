/*
 * Shows a grid of levels for the pehaliya table and lets the player open any level up to the first
 * unsolved one. onCreate opens PuzzleDatabase and reads the level names, which set the grid size.
 * onResume rereads the solved count that NextPaheli stores in AppPrefs under the table name and
 * rebuilds the adapter, so progress made in a level shows on return. Taps on locked levels do
 * nothing.
 */
package com.ralnovio.river_crossing_puzzle.PaheliFramework;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnovio.river_crossing_puzzle.PaheliFramework.adapter.MovieGridAdapter;
import com.ralnovio.river_crossing_puzzle.R;
import com.ralnovio.river_crossing_puzzle.AppPrefs;
import com.ralnovio.river_crossing_puzzle.database.PuzzleDatabase;

import java.io.IOException;
import java.util.List;

public class LevelsActivity extends AppCompatActivity
{
    String tableName;
    private GridView levelsGrid;
    private MovieGridAdapter levelAdapter;
    /**
     * Number of solved levels, read again from AppPrefs on each resume.
     */
    int completedCount = 0;

    PuzzleDatabase db;
    List<String> movieNames;
    AppPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);
        levelsGrid = (GridView) findViewById(R.id.grid);
        TextView levelText = (TextView) findViewById(R.id.leveltxt);
        tableName = "pehaliya";
        System.out.println("Language : "+tableName);
        prefs=new AppPrefs(this);

        db = PuzzleDatabase.getInstance(this);
        db.open();
        movieNames = db.getSecondColumn("pehaliya");
            for(int i=0;i<movieNames.size();i++){
                System.out.println("movie : "+movieNames.get(i)+" "+movieNames.size());
            }
        levelsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                System.out.println("Position:"+position);
                // Levels are numbered from 0 and the count is of solved levels, so <= also opens
                // the next unsolved level: with 2 solved, positions 0, 1 and 2 open and 3 stays
                // locked.
                if(position<=completedCount){
                    playButtonSound();
                    System.out.println("position levelsActivity : "+position+" "+completedCount);
                    Intent intent = new Intent(LevelsActivity.this, GuessPaheli.class);
                    // Uses the same extra names, movie_number and table_name, that NextPaheli uses
                    // when it starts GuessPaheli.
                    intent.putExtra("movie_number", position);
                    intent.putExtra("table_name",tableName);
                    LevelsActivity.this.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An absent key reads as 0, so a new player sees only level 0 open.
        completedCount = prefs.getInt(tableName);
        System.out.println("LevelsActivity mMovieCompleted" + completedCount);
        levelAdapter = new MovieGridAdapter(this, movieNames.size(), tableName,1);
        levelsGrid.setAdapter(levelAdapter);
    }

    public void playButtonSound() {
        // Creates a player for each tap and releases it when playback completes.
        MediaPlayer player = new MediaPlayer();
        try {
            AssetFileDescriptor afd = getAssets().openFd("button.mp3");
            player.reset();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            player.prepare();
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } catch (IOException e) {
            System.out.println("PLay error : " + e);
        }
    }
}
