// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public class InterstitialAd {
    private final String adUnitId;
    private boolean shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Shows nothing; only remembers that it was asked to. */
    public void show(Activity activity) {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }
}
