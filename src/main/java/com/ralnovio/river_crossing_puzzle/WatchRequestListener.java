/*
 * Lets AnswerDialog tell its host activity that the user chose to watch.
 */
package com.ralnovio.river_crossing_puzzle;

public interface WatchRequestListener {

    public void onWatchRequested();
}
