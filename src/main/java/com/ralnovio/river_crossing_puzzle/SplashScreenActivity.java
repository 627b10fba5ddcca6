/*
 * Splash screen that, on creation, logs the device's messaging token and starts its registration
 * in the background. It resets the interstitial flags, fills a progress bar from a worker thread,
 * and opens LauncherActivity when the bar reaches 100. The worker thread writes progress, and bar
 * updates reach the main thread through handler.
 */
package com.ralnovio.river_crossing_puzzle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ralnovio.river_crossing_puzzle.firebaseMessaging.TokenRegistrationTask;

public class SplashScreenActivity extends Activity implements TokenRegistrationTask.RegistrationListener {

    ProgressBar progressBar;
    AppPrefs flagStore;

    //progress
    private int progress = 0;
    /**
     * Created with the activity on the main thread, so posted runnables run there, where the
     * ProgressBar may be touched.
     */
    private Handler handler = new Handler();
    private  String logTag = "SplashScreen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_main);

        //firebase notifications
        final String deviceToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(logTag+" !null", getString(R.string.msg_token_fmt, deviceToken));

        // The activity serves as both the context and the listener for the task's result.
        TokenRegistrationTask registrationTask = new TokenRegistrationTask(this, this);
        registrationTask.execute();

        flagStore=new AppPrefs(this);
        // Resets ten flags, game_over_interstitial_0 to _4 and game_reset_interstitial_0 to _4, to
        // false on every launch.
        for(int i=0;i<5;i++){
            String message1="game_over_interstitial_"+i;
            String message2="game_reset_interstitial_"+i;
            flagStore.putBoolean(message1,false);
            flagStore.putBoolean(message2,false);
        }

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        progressBar.setProgress(0);// Main Progress
        progressBar.setMax(100); // Maximum Progress

        //for color of progressbar at run time
        int color=getResources().getColor(R.color.progress);
        // Both drawables are tinted, so the bar shows the color in indeterminate and in
        // determinate mode.
        progressBar.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);

        progress=0;
        new Thread(new Runnable() {
            public void run() {
                // Five steps of 20 with a 2-second sleep each (20, 40, 60, 80, 100) take about 10
                // seconds in all; an interrupt is only logged, and the loop carries on.
                while (progress < 100) {
                    progress += 20;
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(progress);
                        }
                    });
                }
                // A splash left with Back is finishing and opens nothing.
                if (progress >= 100 && !isFinishing()) {
                    try {
                        Thread.sleep(100);
                        // After a 100 ms pause, LauncherActivity is started from the worker
                        // thread, then finish removes the splash so Back does not return to it.
                        Intent intent = new Intent(getBaseContext(),LauncherActivity.class);
                        startActivity(intent);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
