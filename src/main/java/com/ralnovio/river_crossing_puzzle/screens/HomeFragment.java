/*
 * Builds the main menu of four puzzle-type buttons, grants starting coins on first run, and wires
 * up the menu taps and the ad setup. Each tap starts an animation whose ButtonAnimationListener
 * handles the sound, the counting and the navigation, using the button fields, analytics and
 * clickCount kept here. onCreateView also starts a background lookup of a user id, whose result
 * reaches showInterstitial on the main thread. onPause and onResume pass the activity to x.a and
 * x.b, and every o method the fragment implements has an empty body.
 */
package com.ralnovio.river_crossing_puzzle.screens;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import b.e.d.v0.o;
import b.e.d.x;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralnovio.river_crossing_puzzle.AppPrefs;
import com.ralnovio.river_crossing_puzzle.R;

public class HomeFragment extends Fragment implements View.OnClickListener, o {
    /**
     * Package-private so that ButtonAnimationListener and AdCloseCallback can compare the tapped
     * view against them; they are assigned in onCreateView.
     */
    TextView textPuzzlesButton,picPuzzlesButton,matchstickPuzzlesButton,riverCrossingButton;
    Animation buttonAnimation;
    private TextView toolbarTitle;
    FirebaseAnalytics analytics;
    private AppPrefs prefs;
    private boolean coinsGiven;
    /**
     * Press counter shared by all four buttons; ButtonAnimationListener advances it and resets it
     * to 0 when it reaches 3. It starts again at 0 whenever a new fragment instance is created.
     */
    public int clickCount = 0;

    private void fetchUserId() {
        // x.a(getContext()) runs off the main thread. onPostExecute then passes its result to
        // showInterstitial on the main thread.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                String userId = x.a(getContext());
                return userId;
            }

            @Override
            protected void onPostExecute(String userId) {
                // TextUtils.isEmpty covers null as well as an empty result, so either outcome
                // falls back to the literal "userId".
                if (TextUtils.isEmpty(userId)){
                    userId = "userId";
                }

                showInterstitial("YOUR_APP_KEY_HOME", userId);
            }
        }.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        x.a(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        x.b(getActivity());
    }

    @Override
    public void onClick(View view) {
        // A new Animation and a new listener are made for every tap, so each listener keeps its
        // own clicked view while the count stays on the fragment.
        buttonAnimation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.back_to_front_animation);
        view.startAnimation(buttonAnimation);
        buttonAnimation.setAnimationListener(new ButtonAnimationListener(this,view));
    }

    /**
     * Each call creates its own MediaPlayer from the button.mp3 asset, so rapid taps can overlap;
     * each player is released in its completion listener once playback ends. Any failure, such as
     * a missing asset, is printed and swallowed, so the tap still goes ahead without sound.
     */
    public void playButtonSound() {
        try {
            MediaPlayer mMediaPlayer = new MediaPlayer();
            AssetFileDescriptor descriptor = getActivity().getAssets().openFd("button.mp3");
            mMediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mMediaPlayer.prepare();
            mMediaPlayer.setVolume(1f, 1f);
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // These SDK calls run before the views are looked up. fetchUserId only queues background
        // work, so showInterstitial runs after onCreateView has returned.
        x.b();
        b.e.d.s0.a_2.b(getActivity());
        fetchUserId();
        x.a(getContext(), true);



        textPuzzlesButton = (TextView) v.findViewById(R.id.text_kodi);
        picPuzzlesButton = (TextView) v.findViewById(R.id.text_picture_puzzles);
        matchstickPuzzlesButton = (TextView) v.findViewById(R.id.matchstick_puzzles);
        riverCrossingButton = (TextView) v.findViewById(R.id.text_match_stick);

        Toolbar toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        toolbarTitle = (TextView) v.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("हिंदी पहेलियाँ");

        analytics = FirebaseAnalytics.getInstance(getActivity());
        prefs = new AppPrefs(getActivity());

        // Starting coins are granted only once
        coinsGiven = prefs.getBoolean("give");
        // Once "give" is stored as true, later launches skip this block, so coins earned or spent
        // afterwards are not reset to 100.
        if (!coinsGiven) {
            prefs.putInt("coins",100);
            prefs.putBoolean("give",true);
        }


        // All four buttons share this fragment's onClick, and they are told apart only later, in
        // the animation listener.
        textPuzzlesButton.setOnClickListener(this);
        picPuzzlesButton.setOnClickListener(this);
        matchstickPuzzlesButton.setOnClickListener(this);
        riverCrossingButton.setOnClickListener(this);

        return v;
    }

    // Sets up the ad SDK with the given key, this fragment as listener and the user id
    private void showInterstitial(String adId, String userId) {
        b.e.a.b.a_2.a().a(true);
        x.a(this);
        x.a(userId);
        x.a(getActivity(), adId);
    }

    @Override
    public void l() {

    }

    @Override
    public void m() {

    }

    @Override
    public void a() {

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
