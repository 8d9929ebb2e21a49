package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdView;

/**
 * Loads a banner ad into the given view.
 */
public class AdLoader {

    public static void loadBanner(Context context, AdView adView) {
        AdRequest adRequest = new AdRequest.AdRequestBuilder().addKeyword("android_studio:ad_template").build();
        adView.loadAd(adRequest);
    }
}
