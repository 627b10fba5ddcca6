package com.ralnovio.river_crossing_puzzle;

import android.app.DialogFragment;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Splash overlay that plays a frame animation and then closes itself after a fixed delay.
 */
public class SplashDialog extends DialogFragment {

    ImageView progressImage;
    boolean keepOpen=false;
    private AnimationDrawable frameAnimation;
    private Handler mHandler;
    public SplashDialog(){
        mHandler = new Handler();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.splash_dialog, null, false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.splash);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        progressImage = (ImageView) rootView.findViewById(R.id.progress_img);
        progressImage.setBackgroundResource(R.drawable.frame_animation);
        frameAnimation =
                (AnimationDrawable) progressImage.getBackground();
        frameAnimation.start();
        // One-shot stops the animation on its last frame instead of looping.
        frameAnimation.setOneShot(true);
        // Dismisses after 5300 ms unless keepOpen has been set to true by then. The host may have
        // saved its state by then, so the dismissal allows state loss.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!keepOpen){
                    SplashDialog.this.dismissAllowingStateLoss();
                }
            }
        }, 5300);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // A destroyed view (e.g. on rotation) has nothing left to dismiss.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


}
