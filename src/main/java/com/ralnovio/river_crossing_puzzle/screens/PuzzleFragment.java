package com.ralnovio.river_crossing_puzzle.screens;

import androidx.fragment.app.Fragment;

// Compile-only skeleton until issue 6 fills it.
public class PuzzleFragment extends Fragment {
    public PuzzleFragment() {
        throw new UnsupportedOperationException("PuzzleFragment: issue 6");
    }
}
