/*
 * Inflates activity_wallpaer_pager detached from any parent and resolves its child views once. The
 * pager activity then reaches the ViewPager, the back row, the store button, the banner and its
 * spacer through final fields. A field is null if its ID is absent from the layout, and a root
 * that is not a FrameLayout fails the cast in inflate.
 */
package com.Telsalor.trainn.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Telsalor.trainn.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/** View binding of activity_wallpaer_pager.xml. */
public final class ActivityWallpaerPagerBinding {
    private final FrameLayout rootView;
    public final TextView textMore2;
    public final LinearLayout linerImageBack;
    public final TextView textButton2;
    public final ViewPager viewPager;
    public final Space spaceAdFullWallpaper;
    public final FrameLayout frame2;
    /**
     * This shares the adContainerView ID with the grid binding's banner. Each lookup searches only
     * its own root, so the two never clash.
     */
    public final BannerAdView adContainerView;

    private ActivityWallpaerPagerBinding(FrameLayout rootView) {
        this.rootView = rootView;
        textMore2 = rootView.findViewById(R.id.textMore2);
        linerImageBack = rootView.findViewById(R.id.linerImageBack);
        textButton2 = rootView.findViewById(R.id.textButton2);
        viewPager = rootView.findViewById(R.id.viewPager);
        spaceAdFullWallpaper = rootView.findViewById(R.id.spaceAdFullWallpaper);
        frame2 = rootView.findViewById(R.id.frame2);
        adContainerView = rootView.findViewById(R.id.adContainerView);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityWallpaerPagerBinding inflate(LayoutInflater inflater) {
        return new ActivityWallpaerPagerBinding((FrameLayout) inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }
}
