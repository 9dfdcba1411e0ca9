// Stand-in for the IronSource mediation SDK's interstitial: ad services are not rebuilt here.
// Loading makes the ad ready at once; showing a ready ad logs it and tells the listener that it
// was opened, shown and closed; showing one that is not ready tells it that the show failed. It
// never clicks on its own.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static String appKey;
    private static InterstitialListener listener;
    private static boolean ready;

    public static void init(Activity activity, String key) {
        appKey = key;
        ready = false;
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        ready = true;
        if (listener != null) listener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        if (!ready) {
            if (listener != null) listener.onInterstitialAdShowFailed(new IronSourceError());
            return;
        }
        ready = false;
        Log.i("IronSource", "shown " + appKey);
        if (listener != null) {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            // The real SDK reports closing only when the user closes the ad.
            listener.onInterstitialAdClosed();
        }
    }
}
