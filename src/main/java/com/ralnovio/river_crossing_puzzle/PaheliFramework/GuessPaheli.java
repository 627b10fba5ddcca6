package com.ralnovio.river_crossing_puzzle.PaheliFramework;

import androidx.appcompat.app.AppCompatActivity;

// Compile-only skeleton until issue 5 fills it.
public class GuessPaheli extends AppCompatActivity {
    public GuessPaheli() {
        throw new UnsupportedOperationException("GuessPaheli: issue 5");
    }
}
