// Stand-in for the interstitial ad listener interface.
package b.e.d.v0;

import b.e.d.t0.b_2;

public interface o {
    /** onInterstitialAdClosed. */
    void a();

    /** onInterstitialAdLoadFailed. */
    void a(b_2 error);

    /** onInterstitialAdClicked. */
    void b();

    /** onInterstitialAdShowFailed. */
    void b(b_2 error);

    /** onInterstitialAdReady. */
    void c();

    /** onInterstitialAdOpened. */
    void l();

    /** onInterstitialAdShowSucceeded. */
    void m();
}
