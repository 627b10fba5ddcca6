/*
 * Shows a full-screen, untitled dialog on a transparent background with two buttons. One dismisses
 * it and then tells the hosting activity, through WatchRequestListener, that the user asked to
 * watch; the other only dismisses it.
 */
package com.ralnovio.river_crossing_puzzle;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class AnswerDialog extends DialogFragment {

    Button watchButton;
    Button closeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout parameters are not applied here;
        // the dialog window sizes the view instead.
        View rootView = inflater.inflate(R.layout.answer_dialog, null, false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        watchButton = (Button) rootView.findViewById(R.id.watch);
        closeButton=(Button)rootView.findViewById(R.id.cancel);
        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerDialog.this.dismiss();
                // The cast requires the host activity to implement WatchRequestListener; any other
                // host throws ClassCastException here, after the dialog is already dismissed.
                WatchRequestListener listener = (WatchRequestListener) getActivity();
                listener.onWatchRequested();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerDialog.this.dismiss();
            }
        });
        return rootView;
    }


}
