// Stand-in for Google Mobile Ads: hands out rewarded-video ads that never load.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    private MobileAds() {}

    /** getRewardedVideoAdInstance. */
    public static RewardedVideoAd a(Context context) { return new RewardedVideoAd(); }
}
