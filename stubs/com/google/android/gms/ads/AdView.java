/*
 * Stand-in for the ad service's banner view (the ad service is not rebuilt here). It is a plain
 * View that layouts can hold; loadAd only records the request and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdRequest;

public class AdView extends View {

    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}
