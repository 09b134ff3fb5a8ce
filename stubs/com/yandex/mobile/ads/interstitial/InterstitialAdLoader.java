// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.net.ConnectivityManager;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    private final ConnectivityManager connectivity;
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
        connectivity = context.getSystemService(ConnectivityManager.class);
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    /** Hands the listener a new ad for the configured unit at once, or an error with no network. */
    public void loadAd(AdRequestConfiguration adRequestConfiguration) {
        if (listener == null) {
            return;
        }
        if (connectivity.getActiveNetworkInfo() == null) {
            listener.onAdFailedToLoad(new AdRequestError("No network connection"));
        } else {
            listener.onAdLoaded(new InterstitialAd(adRequestConfiguration.getAdUnitId()));
        }
    }
}
