package com.ralnovio.river_crossing_puzzle.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralnovio.river_crossing_puzzle.PuzzleActivity;
import com.ralnovio.river_crossing_puzzle.PuzzleData;
import com.ralnovio.river_crossing_puzzle.R;

/**
 * The pieces of PuzzleActivity's level start on the right bank; a tap moves a piece to the other
 * bank and counts the move. All pieces on the left bank solve the puzzle. Each new instance (the
 * first one and every refresh) starts the puzzle again from zero moves.
 */
public class PuzzleFragment extends Fragment implements View.OnClickListener {
    LinearLayout leftBank, rightBank;
    TextView solvedText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.puzzle_fragment, container, false);
        leftBank = (LinearLayout) view.findViewById(R.id.left_bank);
        rightBank = (LinearLayout) view.findViewById(R.id.right_bank);
        solvedText = (TextView) view.findViewById(R.id.solved_text);
        PuzzleActivity activity = (PuzzleActivity) getActivity();
        activity.moveCount = 0;
        activity.movesText.setText(getString(R.string.moves_fmt, 0));
        activity.levelText.setText(getString(R.string.level_fmt, activity.level));
        for (String code : new PuzzleData().getGroup(activity.level)) {
            Button piece = new Button(getActivity());
            piece.setText(code);
            piece.setOnClickListener(this);
            rightBank.addView(piece);
        }
        return view;
    }

    @Override
    public void onClick(View piece) {
        PuzzleActivity activity = (PuzzleActivity) getActivity();
        LinearLayout from = (LinearLayout) piece.getParent();
        from.removeView(piece);
        (from == rightBank ? leftBank : rightBank).addView(piece);
        activity.moveCount++;
        activity.movesText.setText(getString(R.string.moves_fmt, activity.moveCount));
        solvedText.setVisibility(rightBank.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
