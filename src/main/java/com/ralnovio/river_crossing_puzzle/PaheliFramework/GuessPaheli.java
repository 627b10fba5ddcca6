package com.ralnovio.river_crossing_puzzle.PaheliFramework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnovio.river_crossing_puzzle.AppPrefs;
import com.ralnovio.river_crossing_puzzle.R;
import com.ralnovio.river_crossing_puzzle.database.PuzzleDatabase;

/**
 * One riddle with an answer field. The right answer opens NextPaheli for the same level.
 */
public class GuessPaheli extends AppCompatActivity implements View.OnClickListener {

    private TextView coinsView;
    private EditText answerEdit;
    int movieNumber;
    String tableName;
    String answer;
    String riddle;

    PuzzleDatabase db;
    AppPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_paheli);
        prefs = new AppPrefs(this);
        db = PuzzleDatabase.getInstance(this);
        db.open();
        movieNumber = getIntent().getIntExtra("movie_number", 0);
        tableName = getIntent().getStringExtra("table_name");
        // Levels count from 0 and ids from 1. The row holds the answer first, then the riddle.
        String[] row = db.getRowById(tableName, movieNumber + 1);
        answer = row[0];
        riddle = row[1];

        ((TextView) findViewById(R.id.riddle_text)).setText(riddle);
        ((TextView) findViewById(R.id.level_text)).setText(getString(R.string.level_fmt, movieNumber + 1));
        coinsView = (TextView) findViewById(R.id.coins_text);
        answerEdit = (EditText) findViewById(R.id.answer_edit);
        findViewById(R.id.check_btn).setOnClickListener(this);
        findViewById(R.id.free_coins_btn).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume so that coins earned on GetFreeCoins show on return.
        coinsView.setText(getString(R.string.coins_fmt, prefs.getInt("coins")));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.free_coins_btn) {
            startActivity(new Intent(GuessPaheli.this, GetFreeCoins.class));
        } else if (answerEdit.getText().toString().trim().equalsIgnoreCase(answer)) {
            Intent intent = new Intent(GuessPaheli.this, NextPaheli.class);
            intent.putExtra("movie_number", movieNumber);
            intent.putExtra("movie_name", answer);
            intent.putExtra("movie_dialog", riddle);
            startActivity(intent);
            finish();
        } else {
            // An empty answer never matches, so it gets the same toast.
            Toast.makeText(this, R.string.wrong_answer, Toast.LENGTH_SHORT).show();
        }
    }
}
