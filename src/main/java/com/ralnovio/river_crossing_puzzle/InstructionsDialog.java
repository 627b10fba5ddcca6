/*
 * Shows a full-screen dialog with one puzzle's title and either its statement or its solution,
 * read from three parallel string-array resources. Callers pass the puzzle index under "puzzle"
 * and a boolean under "solution" in the fragment arguments. onResume then stretches the window to
 * fill the screen.
 */
package com.ralnovio.river_crossing_puzzle;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class InstructionsDialog extends DialogFragment {

    TextView bodyText,titleText;
    ImageView closeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.instuctions_dialog_layout, null, false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getArguments must be non-null, and the index must be valid in puzzles, puzzles_title and
        // solutions alike, or the array access throws. An absent "solution" flag reads as false
        // and an absent index as 0.
        Boolean showSolution = getArguments().getBoolean("solution");
        int position=getArguments().getInt("puzzle");
        //Here you're grabbing a reference to the TextView inside the fragment xml
        bodyText = (TextView) rootView.findViewById(R.id.text);
        titleText = (TextView) rootView.findViewById(R.id.title);
        closeButton=(ImageView)rootView.findViewById(R.id.cancel);

        String[] puzzles=getResources().getStringArray(R.array.puzzles);
        String[] puzzlesTitle=getResources().getStringArray(R.array.puzzles_title);
        String[] solutions=getResources().getStringArray(R.array.solutions);
        if (showSolution){
            bodyText.setText(solutions[position]);
        }else{
            bodyText.setText(puzzles[position]);
        }
        titleText.setText(puzzlesTitle[position]);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstructionsDialog.this.dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onResume()
    {
        // The window size is set on each resume, before super, so the dialog fills the screen
        // instead of wrapping its content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

}
