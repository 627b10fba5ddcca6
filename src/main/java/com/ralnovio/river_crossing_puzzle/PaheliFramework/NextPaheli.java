/*
 * Shows the level-cleared screen after a puzzle is solved. It plays a sound, shows the solved name
 * and dialog text passed in the intent, logs an analytics event, and updates progress and coins in
 * AppPrefs. Progress is stored under the table name as the count of solved levels, which is the
 * value LevelsActivity reads to unlock levels. The buttons replay the same level, go home by
 * finishing, or start GuessPaheli on the next level.
 */
package com.ralnovio.river_crossing_puzzle.PaheliFramework;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnovio.river_crossing_puzzle.R;
import com.ralnovio.river_crossing_puzzle.AppPrefs;
import com.ralnovio.river_crossing_puzzle.database.PuzzleDatabase;

import app.analytics.events.MessageToast;

import java.io.IOException;

public class NextPaheli extends AppCompatActivity implements View.OnClickListener{

    private TextView movieNameView;
    private TextView posterView;
    private TextView congratsView;
    private Button refreshButton;
    private Button homeButton;
    private Button nextButton;
    int movieNumber;
    String tableName;
    String eventPrefix;
    
    String movieName;
    String  movieDialogText;
    
    PuzzleDatabase db;
    AppPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_paheli);

        playSound("Level_Cleared.wav");
        prefs=new AppPrefs(this);
        db=PuzzleDatabase.getInstance(this);
        db.open();
        movieNameView = (TextView) findViewById(R.id.dialog_moview_name);
        posterView = (TextView) findViewById(R.id.dialog_movie_poster);
        refreshButton = (Button) findViewById(R.id.refresh_btn);
        homeButton = (Button) findViewById(R.id.home_btn);
        nextButton = (Button) findViewById(R.id.next_btn);
        congratsView = (TextView) findViewById(R.id.congratulations);
        refreshButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Defaults to level 0 when the extra is missing.
        movieNumber = getIntent().getIntExtra("movie_number", 0);
        movieName = getIntent().getStringExtra("movie_name");
        movieDialogText = getIntent().getStringExtra("movie_dialog");
        posterView.setText(movieDialogText);
        tableName="pehaliya";
        congratsView.setText("अभिनंदन !");
        initEventPrefix();
        System.out.println("flurry event : "+eventPrefix+movieNumber);
        // The event name is the prefix followed by the level index, for example Hindi_level_4 for
        // level 4.
        MessageToast.logEvent(eventPrefix+movieNumber);
        System.out.println("movie name : " + movieName+movieNumber);
        // Read before either write below, so both comparisons use the count as it was when this
        // screen opened.
        int movieCompleted =prefs.getInt(tableName);
        System.out.println("NextMovieName  : " + movieCompleted +" "+movieNumber+" "+tableName);
        int prevCoins=prefs.getInt("coins");
        // Coins rise by 10 only when this level was not yet counted as solved: with 3 solved,
        // clearing level 3 pays, while replaying level 2 does not.
        if (movieCompleted <= movieNumber) {
            prevCoins=prevCoins+10;
            prefs.putInt("coins",prevCoins);
        }
        // Progress only moves forward: with 3 solved, clearing level 3 stores 4, and replaying
        // level 1 leaves 3, since 3 <= 2 is false.
        if (movieCompleted <=movieNumber+1) {
            prefs.putInt(tableName, movieNumber+1);
        }
        movieNameView.setText(movieName);
    }

    @Override
    public void onClick(View v) {
        playSound("button.mp3");

        // One intent serves both the replay and next cases; Home finishes without using it.
        Intent intent = new Intent(NextPaheli.this, GuessPaheli.class);
        switch(v.getId()){
            case R.id.refresh_btn:
                MessageToast.logEvent(getResources().getString(R.string.refresh));
                intent.putExtra("movie_number",movieNumber);
                intent.putExtra("table_name", tableName);
                intent.putExtra("movie_number", movieNumber);
                // Finishing before starting the new GuessPaheli keeps this screen out of the back
                // stack.
                finish();
                startActivity(intent);
                break;
            case R.id.home_btn:
                MessageToast.logEvent(getResources().getString(R.string.home));
                finish();
                break;
            case R.id.next_btn:
                System.out.println("tablecnt : "+isLastMovie());
                    // On the last level, Next only finishes, like Home.
                    if (isLastMovie()) {
                        finish();
                    } else {
                        System.out.println("NEXT MOVIE : " + movieNumber);
                        MessageToast.logEvent(getResources().getString(R.string.next));
                        intent.putExtra("table_name", tableName);
                        intent.putExtra("movie_number", movieNumber + 1);
                        finish();
                        startActivity(intent);
                    }
                break;
        }

    }
    /**
     * Returns true only when movieNumber equals the fixed count 99; in that case Next finishes
     * instead of opening level 100.
     */
    public boolean isLastMovie() {
        db.getFirstColumn(tableName);
        int count=99;
        System.out.println("count count : " + movieNumber+" "+(count));
        if (count == movieNumber) {
            return true;
        }
        return false;
    }
    public void playSound(String fileName) {
        // Each sound gets its own MediaPlayer, which the completion listener releases once
        // playback ends.
        MediaPlayer player = new MediaPlayer();
        try {
            AssetFileDescriptor afd = getAssets().openFd(fileName);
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
    public void initEventPrefix() {
            eventPrefix = "Hindi_level_";
    }


}
