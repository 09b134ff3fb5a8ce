// Stand-in for the Yandex Mobile Ads SDK (not served here): it fetches and shows no ad.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    /** Hands the listener a new ad for the configured unit at once. */
    public void loadAd(AdRequestConfiguration adRequestConfiguration) {
        if (listener != null) {
            listener.onAdLoaded(new InterstitialAd(adRequestConfiguration.getAdUnitId()));
        }
    }
}
