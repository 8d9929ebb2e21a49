/*
 * Stand-in for the ad service's interstitial callbacks (the ad service is not rebuilt here).
 */
package unnamed;

public interface InterstitialListener {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();
}
