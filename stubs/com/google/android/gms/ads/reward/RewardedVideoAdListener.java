// Stand-in for Google Mobile Ads' rewarded-video listener (obfuscated callback names).
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem reward);

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void o();

    void p();

    void Q();

    void t();

    void u();

    void V();
}
