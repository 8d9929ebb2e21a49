/*
 * Stand-in for the ad service's full-screen ad (the ad service is not rebuilt here). loadAd marks
 * the ad loaded at once; show displays nothing, clears the loaded mark and reports the ad closed,
 * so every path that waits for an ad to close goes on.
 */
package unnamed;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private InterstitialListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
