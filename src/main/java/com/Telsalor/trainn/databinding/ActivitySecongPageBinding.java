/*
 * Inflates activity_secong_page with no parent and looks up each named child once in the
 * constructor. The children are exposed as final fields, so the activity needs no repeated
 * findViewById calls. The root must be a FrameLayout or the cast in inflate fails. A field is null
 * if its ID is missing from the layout.
 */
package com.Telsalor.trainn.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.trainn.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/** View binding of activity_secong_page.xml. */
public final class ActivitySecongPageBinding {
    private final FrameLayout rootView;
    public final TextView textMore1;
    public final TextView PrivacyClick;
    public final TextView textGoMarketSecondPage;
    public final RecyclerView rcvMain;
    public final Space SpaceAdsSecondPage;
    public final FrameLayout frame1;
    public final BannerAdView adContainerView;

    private ActivitySecongPageBinding(FrameLayout rootView) {
        this.rootView = rootView;
        textMore1 = rootView.findViewById(R.id.textMore1);
        PrivacyClick = rootView.findViewById(R.id.PrivacyClick);
        textGoMarketSecondPage = rootView.findViewById(R.id.textGoMarketSecondPage);
        rcvMain = rootView.findViewById(R.id.rcvMain);
        SpaceAdsSecondPage = rootView.findViewById(R.id.SpaceAdsSecondPage);
        frame1 = rootView.findViewById(R.id.frame1);
        adContainerView = rootView.findViewById(R.id.adContainerView);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySecongPageBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no parent to apply its layout attributes to; the caller
        // attaches it, for example through setContentView(getRoot()).
        return new ActivitySecongPageBinding((FrameLayout) inflater.inflate(R.layout.activity_secong_page, null, false));
    }
}
