/*
 * Offers three ways to earn coins: a rewarded video, a list of apps to install, and a store rating
 * link. onCreate fetches the shared rewarded-video instance, registers this activity as its
 * listener and requests one ad. WatchVideo shows the ad only once it has loaded, and onRewarded
 * adds 20 to the coins value in AppPrefs. Each button handler plays a click sound and logs an
 * analytics event before acting.
 */
package com.ralnovio.river_crossing_puzzle.PaheliFramework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ralnovio.river_crossing_puzzle.R;
import com.ralnovio.river_crossing_puzzle.AppPrefs;

import app.analytics.events.MessageToast;

import java.io.IOException;

public class GetFreeCoins extends AppCompatActivity implements RewardedVideoAdListener {
    private RewardedVideoAd rewardedAd;
    private String rewardedAdUnitId;
    AppPrefs prefs;


    /**
     * The ad unit id must be set before this runs; onCreate reads it from resources first.
     */
    private void loadRewardedAd() {
        rewardedAd.loadAd(rewardedAdUnitId,
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // An absent coins key reads as -1 here, so a first reward stores 19; later rewards add 20
        // each.
        int prevCoins=prefs.getIntOrMinusOne("coins");
        prefs.putInt("coins",prevCoins+20);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    /**
     * The three handlers take a View so they can serve as click callbacks; DownloadApps opens
     * DownloadAppsList, where installs can earn more coins.
     */
    public void DownloadApps(View view) {
        playButtonSound();
        MessageToast.logEvent(getResources().getString(R.string.download_apps1));
        Intent i=new Intent(GetFreeCoins.this, DownloadAppsList.class);
        startActivity(i);
    }

    public void RateUs(View view) {
        playButtonSound();
        MessageToast.logEvent(getResources().getString(R.string.rate_us));
        openStoreListing(this);
    }

    public void WatchVideo(View view) {
        playButtonSound();
        MessageToast.logEvent(getResources().getString(R.string.watch_video1));
        // While a request is still in flight, or after a failed load, isLoaded is false and the
        // user sees the not-loaded toast instead. Only onCreate requests an ad.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        } else {
            Toast.makeText(getApplicationContext(),R.string.NotLoaded,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_free_coins);
        rewardedAdUnitId = getResources().getString(R.string.rewarded_video_id);
        prefs=new AppPrefs(this);

        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
    }


    public void playButtonSound() {
        // Each click builds its own MediaPlayer from the button.mp3 asset, so overlapping clicks
        // play at the same time; the completion listener releases each player after playback.
        MediaPlayer player = new MediaPlayer();
        try {
            AssetFileDescriptor afd = getAssets().openFd("button.mp3");
            player.reset();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            player.prepare();
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } catch (IOException e) {
            System.out.println("PLay error : " + e);
        }
    }

    public static void openStoreListing(Context activity) {
        String url = "https://play.google.com/store/apps/details?id=com.ralnovio.river_crossing_puzzle";
        String market = "market://details?id=com.ralnovio.river_crossing_puzzle";
        // Tries the store app's market URI first and falls back to the web listing when no
        // activity can handle it.
        try {
            //Search for the app in market
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(market)));
        } catch (ActivityNotFoundException anfe) {
            //If direct search failed open the play store link in browser
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }



    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }
    @Override
    public void onRewardedVideoCompleted() {

    }
}
