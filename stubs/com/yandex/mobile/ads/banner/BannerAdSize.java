// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** A sticky banner with a plain 50 dp height, whatever its width. */
public class BannerAdSize {
    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize();
    }

    public int getHeightInPixels(Context context) {
        return Math.round(50 * context.getResources().getDisplayMetrics().density);
    }
}
