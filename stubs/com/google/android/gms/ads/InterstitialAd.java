// Stand-in for AdMob's interstitial ad: ad services are not rebuilt here. Loading makes the ad
// ready at once; showing a ready ad logs it and tells the listener that it was opened and closed.
// It never clicks on its own.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i("AdMob", "shown " + adUnitId);
        listener.onAdOpened();
        // Real ads report this when the user closes them.
        listener.onAdClosed();
    }
}
