/*
 * Holds a ButtonAnimationListener and, when its a() is invoked, opens the screen for whichever
 * home button that listener holds, then calls x.b(). ButtonAnimationListener.onAnimationEnd
 * creates it on each third counted press and passes it to x.a. Every other o method it implements
 * has an empty body, so a() is the only one that acts.
 */
package com.ralnovio.river_crossing_puzzle.screens;

import android.content.Intent;
import android.os.Bundle;

import b.e.d.v0.o;
import b.e.d.x;

import com.ralnovio.river_crossing_puzzle.GridActivity;
import com.ralnovio.river_crossing_puzzle.OptionsActivity;
import com.ralnovio.river_crossing_puzzle.PaheliFramework.LevelsActivity;
import com.ralnovio.river_crossing_puzzle.R;
import com.ralnovio.river_crossing_puzzle.SplashActivity_old;

class AdCloseCallback implements o {
    /**
     * Supplies both the tapped view and the HomeFragment whose buttons, resources, analytics and
     * startActivity are used; it is set once in the constructor.
     */
    final ButtonAnimationListener listener;

    AdCloseCallback(ButtonAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void l() {

    }

    @Override
    public void m() {

    }

    @Override
    public void a() {
        // Buttons are matched by reference against the four fields HomeFragment assigned in
        // onCreateView. A view that matches none of them opens nothing, and only x.b() runs. These
        // branch bodies mirror those in ButtonAnimationListener.onAnimationEnd, so a change to how
        // one screen is launched belongs in both files.
        if (listener.clickedView == listener.homeFragment.textPuzzlesButton) {
            b.b.a.a_2.a(listener.homeFragment.getResources().getString(R.string.text_puzzles));
            Bundle params = new Bundle();
            // The same string resource is used as the event name, the parameter key and the
            // parameter value.
            params.putString(listener.homeFragment.getResources().getString(R.string.text_puzzles), listener.homeFragment.getResources().getString(R.string.text_puzzles));
            listener.homeFragment.analytics.logEvent(listener.homeFragment.getResources().getString(R.string.text_puzzles), params);
            listener.homeFragment.startActivity(new Intent(listener.homeFragment.getActivity(), LevelsActivity.class));
        } else if (listener.clickedView == listener.homeFragment.picPuzzlesButton) {
            // Picture puzzles start no activity. The host is cast to OptionsActivity and asked to
            // show fragment 1, so this branch throws ClassCastException if HomeFragment sits in
            // any other activity.
            b.b.a.a_2.a(listener.homeFragment.getResources().getString(R.string.pic_puzzles));
            ((OptionsActivity) listener.homeFragment.getActivity()).showFragment(1);
            Bundle params = new Bundle();
            params.putString(listener.homeFragment.getResources().getString(R.string.pic_puzzles), listener.homeFragment.getResources().getString(R.string.pic_puzzles));
            listener.homeFragment.analytics.logEvent(listener.homeFragment.getResources().getString(R.string.pic_puzzles), params);
        } else if (listener.clickedView == listener.homeFragment.matchstickPuzzlesButton) {
            b.b.a.a_2.a(listener.homeFragment.getResources().getString(R.string.matchstick_puzzles));
            Bundle params = new Bundle();
            params.putString(listener.homeFragment.getResources().getString(R.string.matchstick_puzzles), listener.homeFragment.getResources().getString(R.string.matchstick_puzzles));
            listener.homeFragment.analytics.logEvent(listener.homeFragment.getResources().getString(R.string.matchstick_puzzles), params);
            listener.homeFragment.startActivity(new Intent(listener.homeFragment.getActivity(), GridActivity.class));
        } else if (listener.clickedView == listener.homeFragment.riverCrossingButton) {
            b.b.a.a_2.a(listener.homeFragment.getResources().getString(R.string.river_crossing));
            Bundle params = new Bundle();
            params.putString(listener.homeFragment.getResources().getString(R.string.river_crossing), listener.homeFragment.getResources().getString(R.string.river_crossing));
            listener.homeFragment.analytics.logEvent(listener.homeFragment.getResources().getString(R.string.river_crossing), params);
            Intent intent = new Intent(listener.homeFragment.getActivity(), SplashActivity_old.class);
            listener.homeFragment.startActivity(intent);
        }
        // Runs after whichever branch was taken, including when no button matched.
        x.b();
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void a(b.e.d.t0.b_2 error) {

    }

    @Override
    public void b(b.e.d.t0.b_2 error) {

    }
}
