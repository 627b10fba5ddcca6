/*
 * Handles what happens after a HomeFragment menu button finishes its press animation:
 * onAnimationStart plays the click sound, and onAnimationEnd counts the press in
 * homeFragment.clickCount and opens the matching puzzle screen. HomeFragment.onClick builds a
 * fresh instance for each tap, so the count lives in the fragment, not here. On every third press
 * the count resets and x.a() decides whether x.c() is called instead of navigating. Either way, an
 * AdCloseCallback wrapping this listener is then passed to x.a, and that callback's a() repeats
 * the same navigation.
 */
package com.ralnovio.river_crossing_puzzle.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import b.e.d.x;

import com.ralnovio.river_crossing_puzzle.GridActivity;
import com.ralnovio.river_crossing_puzzle.OptionsActivity;
import com.ralnovio.river_crossing_puzzle.PaheliFramework.LevelsActivity;
import com.ralnovio.river_crossing_puzzle.R;
import com.ralnovio.river_crossing_puzzle.SplashActivity_old;

class ButtonAnimationListener implements Animation.AnimationListener {
    /**
     * The tapped view, compared by reference with the fragment's four button fields;
     * AdCloseCallback reads it too.
     */
    final View clickedView;
    final HomeFragment homeFragment;

    ButtonAnimationListener(HomeFragment homeFragment, View clickedView) {
        this.homeFragment = homeFragment;
        this.clickedView = clickedView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The counter is shared by taps on all four buttons, so presses on different buttons add
        // up. Trace: counts 1 and 2 take the else branch and navigate directly, and count 3 is
        // reset to 0 just below.
        homeFragment.clickCount = homeFragment.clickCount+1;
        System.out.println("Count ::: "+homeFragment.clickCount);
        // Every third click shows an interstitial if one is ready
        if (homeFragment.clickCount == 3) {
            homeFragment.clickCount = 0;
            // When x.a() returns true, only x.c() is called here and nothing opens; navigation on
            // that path is left to AdCloseCallback.a(). When it returns false, the screen opens at
            // once, just as on an ordinary press.
            if (x.a()) {
                x.c();
            } else {
                if (clickedView == homeFragment.textPuzzlesButton) {
                    b.b.a.a_2.a(homeFragment.getResources().getString(R.string.text_puzzles));
                    Bundle params = new Bundle();
                    params.putString(homeFragment.getResources().getString(R.string.text_puzzles), homeFragment.getResources().getString(R.string.text_puzzles));
                    homeFragment.analytics.logEvent(homeFragment.getResources().getString(R.string.text_puzzles), params);
                    homeFragment.startActivity(new Intent(homeFragment.getActivity(), LevelsActivity.class));
                }else if (clickedView == homeFragment.picPuzzlesButton) {
                    // Picture puzzles swap fragments inside OptionsActivity instead of starting an
                    // activity, so the host activity must be an OptionsActivity.
                    b.b.a.a_2.a(homeFragment.getResources().getString(R.string.pic_puzzles));
                    ((OptionsActivity) homeFragment.getActivity()).showFragment(1);
                    Bundle params = new Bundle();
                    params.putString(homeFragment.getResources().getString(R.string.pic_puzzles), homeFragment.getResources().getString(R.string.pic_puzzles));
                    homeFragment.analytics.logEvent(homeFragment.getResources().getString(R.string.pic_puzzles), params);
                } else if (clickedView == homeFragment.matchstickPuzzlesButton) {
                    b.b.a.a_2.a(homeFragment.getResources().getString(R.string.matchstick_puzzles));
                    Bundle params = new Bundle();
                    params.putString(homeFragment.getResources().getString(R.string.matchstick_puzzles), homeFragment.getResources().getString(R.string.matchstick_puzzles));
                    homeFragment.analytics.logEvent(homeFragment.getResources().getString(R.string.matchstick_puzzles), params);
                    homeFragment.startActivity(new Intent(homeFragment.getActivity(), GridActivity.class));
                } else if (clickedView == homeFragment.riverCrossingButton) {
                    b.b.a.a_2.a(homeFragment.getResources().getString(R.string.river_crossing));
                    Bundle params = new Bundle();
                    params.putString(homeFragment.getResources().getString(R.string.river_crossing), homeFragment.getResources().getString(R.string.river_crossing));
                    homeFragment.analytics.logEvent(homeFragment.getResources().getString(R.string.river_crossing), params);
                    Intent intent = new Intent(homeFragment.getActivity(), SplashActivity_old.class);
                    homeFragment.startActivity(intent);
                }
            }
            // Passed after the branch above on both outcomes of x.a(), so the callback is handed
            // over whichever way the third press went.
            x.a(new AdCloseCallback(this));
        } else {
            // Counts 1 and 2 land here: the choice is logged under the button's string resource
            // and its screen opens with no other step.
            if (clickedView == homeFragment.textPuzzlesButton) {
                b.b.a.a_2.a(homeFragment.getResources().getString(R.string.text_puzzles));
                Bundle params = new Bundle();
                params.putString(homeFragment.getResources().getString(R.string.text_puzzles), homeFragment.getResources().getString(R.string.text_puzzles));
                homeFragment.analytics.logEvent(homeFragment.getResources().getString(R.string.text_puzzles), params);
                homeFragment.startActivity(new Intent(homeFragment.getActivity(), LevelsActivity.class));
            } else if (clickedView == homeFragment.picPuzzlesButton) {
                b.b.a.a_2.a(homeFragment.getResources().getString(R.string.pic_puzzles));
                ((OptionsActivity) homeFragment.getActivity()).showFragment(1);
                Bundle params = new Bundle();
                params.putString(homeFragment.getResources().getString(R.string.pic_puzzles), homeFragment.getResources().getString(R.string.pic_puzzles));
                homeFragment.analytics.logEvent(homeFragment.getResources().getString(R.string.pic_puzzles), params);
            } else if (clickedView == homeFragment.matchstickPuzzlesButton) {
                b.b.a.a_2.a(homeFragment.getResources().getString(R.string.matchstick_puzzles));
                Bundle params = new Bundle();
                params.putString(homeFragment.getResources().getString(R.string.matchstick_puzzles), homeFragment.getResources().getString(R.string.matchstick_puzzles));
                homeFragment.analytics.logEvent(homeFragment.getResources().getString(R.string.matchstick_puzzles), params);
                homeFragment.startActivity(new Intent(homeFragment.getActivity(), GridActivity.class));
            } else if (clickedView == homeFragment.riverCrossingButton) {
                b.b.a.a_2.a(homeFragment.getResources().getString(R.string.river_crossing));
                Bundle params = new Bundle();
                params.putString(homeFragment.getResources().getString(R.string.river_crossing), homeFragment.getResources().getString(R.string.river_crossing));
                homeFragment.analytics.logEvent(homeFragment.getResources().getString(R.string.river_crossing), params);
                // River crossing opens SplashActivity_old rather than going straight to a game
                // screen.
                Intent intent = new Intent(homeFragment.getActivity(), SplashActivity_old.class);
                homeFragment.startActivity(intent);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The sound starts with the animation, so it plays on every tap, including third presses
        // where no screen opens in onAnimationEnd.
        homeFragment.playButtonSound();
    }
}
