// Stand-in for Facebook Audience Network's interstitial ad: ad services are not rebuilt here.
// Loading makes the ad ready at once; showing a ready ad logs it and tells the listener that it
// was displayed and dismissed; showing one that is not ready is an error. It never clicks on its
// own.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            if (listener != null) listener.onError(this, new AdError("Ad not loaded"));
            return false;
        }
        loaded = false;
        Log.i("AudienceNetwork", "shown " + placementId);
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            // The real ad reports dismissal only when the user closes it.
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
