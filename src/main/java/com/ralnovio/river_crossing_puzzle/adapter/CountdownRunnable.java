/*
 * Updates a puzzle's locked answer text once per second. While the unlock time stored under "" +
 * id is still ahead, it shows the remaining minutes and seconds in Hindi digits and reposts itself
 * on the adapter's handler. After that time it writes 0 to the time and the "first_clicked" flag,
 * shows the answer and posts a notification.
 */
package com.ralnovio.river_crossing_puzzle.adapter;

import java.util.Calendar;

class CountdownRunnable implements Runnable {
    final  AnswerClickListener listener;

    CountdownRunnable(AnswerClickListener answerClickListener) {
        this.listener=answerClickListener;
    }

    @Override
    public void run()
    {



        Calendar cal = Calendar.getInstance();
        long now = cal.getTimeInMillis();


        long diff = listener.adapter.prefs.getLong("" + listener.id) - now;
        System.out.println("pref_time = " + listener.adapter.prefs.getLong("" + listener.id));

        // Example: a diff of 125000 ms gives seconds 125 % 60 = 5 and minutes 2, shown as 2:5 in
        // Hindi digits, since nothing pads the values to two places.
        long seconds = (diff / 1000) % 60;
        long minutes = (diff / (60 * 1000) % 60);
        long hours = (diff / (60 * 60 * 1000) % 24);


        System.out.println("in_do_while_converted_time = " + minutes + ":" + seconds);

        if (diff >= 0)
        {

            System.out.println("in_runnable " + minutes + ":" + seconds);

            listener.holder.answerText.setText("जवाब मिलेगा - " + listener.adapter.toHindiDigits(listener.adapter.context, Integer.parseInt(String.valueOf(minutes))) + ":" + listener.adapter.toHindiDigits(listener.adapter.context, Integer.parseInt(String.valueOf(seconds))));

            listener.adapter.handler.postDelayed(this, 1000);

            listener.holder.answerText.setClickable(false);
        }
        else
        {
            listener.adapter.prefs.putLong("" + listener.id, 0L);
            listener.adapter.prefs.putInt("first_clicked" + listener.id, 0);

            listener.holder.answerText.setText("जवाब - " + listener.answer);

            System.out.println("got it 1");

            listener.adapter.showNotification(listener.adapter.context, listener.id);

        }


    }
}
