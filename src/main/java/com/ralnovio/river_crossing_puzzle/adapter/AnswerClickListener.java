/*
 * Handles taps on a puzzle's answer text. The first tap stores an unlock time three minutes ahead
 * in the adapter's prefs, marks the puzzle as clicked and starts a CountdownRunnable on the
 * adapter's handler. Later taps switch the text between showing and hiding the answer, using the
 * answerRevealed flag shared by all pages. Every tap first logs an analytics event keyed by the
 * puzzle id.
 */
package com.ralnovio.river_crossing_puzzle.adapter;

import android.os.Bundle;
import android.view.View;

import analytics.events.log.EventLog;

import java.util.Calendar;

class AnswerClickListener implements View.OnClickListener {
   final  PuzzlePagerAdapter2 adapter;
    final int id;
    final  PuzzlePagerAdapter2.HintViewHolder holder;
    final String answer;
    AnswerClickListener(PuzzlePagerAdapter2 adapter, int id, PuzzlePagerAdapter2.HintViewHolder viewHolder, String answer) {
        this.adapter = adapter;
        this.id=id;
        this.holder = viewHolder;
        this.answer = answer;
    }

        @Override
        public void onClick(View view) {
            adapter.prefs.openPrefs();

            //Log Event
            EventLog.log("TextPuzzle_ans" + id);

            final Bundle bundle1 = new Bundle();
            bundle1.putString("TextPuzzle_ans"+id+"1", "TextPuzzle_ans"+id);
            adapter.mFirebaseAnalytics.logEvent("TextPuzzle_ans"+id, bundle1);


            // For example, id 4 reads "is_first_time_clicked_4". Once it is set to true below,
            // every later tap takes the toggle branch.
            if (!adapter.prefs.getBoolean("is_first_time_clicked_" + id))
            {
               

                adapter.countdownRunnable = new CountdownRunnable(this);

                // The runnable reads the unlock time stored below under "" + id, and the
                // one-second delay lets this method store it before the first tick.
                adapter.handler.postDelayed(adapter.countdownRunnable, 1000);

                // the answer unlocks three minutes after the first click
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MINUTE, 3);
                System.out.println("clicked_time_+3 = " + cal.getTime());


                adapter.prefs.openPrefs();
                adapter.prefs.putLong("" + id, cal.getTimeInMillis());
                adapter.prefs.putInt("first_clicked" + id, 1);

                adapter.prefs.putBoolean("is_first_time_clicked_" + id, true);

                adapter.prefs.commitEdits();

            }
            else
            {
                if (!adapter.answerRevealed)
                {
                    System.out.println("got it 2");
                    holder.answerText.setText("जवाब - " + answer);
                    adapter.answerRevealed = true;
                }
                else if(adapter.answerRevealed){
                    holder.answerText.setText("जवाब");
                    adapter.answerRevealed = false;
                }
                holder.answerText.setClickable(true);
            }




            }
        }
