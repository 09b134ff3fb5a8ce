// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends FrameLayout {
    private BannerAdSize adSize;
    private String adUnitId;
    private BannerAdEventListener listener;
    private int loadCount;
    private boolean destroyed;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public BannerAdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Counts the request and reports it loaded at once. */
    public void loadAd(AdRequest adRequest) {
        // Unlike the SDK, which sends a network request and reports back later, this stub only
        // counts the call and calls onAdLoaded at once.
        loadCount++;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public int getLoadCount() {
        return loadCount;
    }

    public void destroy() {
        removeAllViews();
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
