// Stand-in for Google Mobile Ads' RewardItem: the rewarded video never loads, so none is ever made.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
