/*
 * Shows the images from a URL list passed in the Intent in a ViewPager, opening at a given
 * position, with a sticky banner at the bottom. onCreate pads views for system bars, reserves the
 * banner's height with a spacer and loads the banner once its container is laid out. It also wires
 * a store link and a back button. getAdSize and loadBannerAd follow the same steps as in
 * SecongPage, and onDestroy releases only the banner.
 */
package com.Telsalor.trainn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.Telsalor.trainn.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {
    private ActivityWallpaerPagerBinding mBinding;

    /**
     * Replaced in onCreate by the Intent's "list" extra, so this initial empty list is discarded.
     */
    ArrayList<String> allImageList = new ArrayList<>();
    /**
     * Index of the first page to show, taken from the "pos" extra and defaulting to 0 when the
     * extra is absent.
     */
    int pos;

    // Yandex Ads
    private BannerAdView mediation_banner_yandex = null;

    public WallpaerPagerActivity() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Edge-to-edge support
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Top text gets the status bar height as padding and the bottom frame gets the navigation
        // bar height. The insets are passed on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore2.setPadding(0, insets.top, 0, 0);
            mBinding.frame2.setPadding(0, 0, 0, insets.bottom);
            return windowInsets;
        });

        // Load the banner once the container has been laid out
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the banner loads once, not on every layout
                // pass.
                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mediation_banner_yandex = loadBannerAd(getAdSize());
            }
        });

        // Reserves the banner's height before the ad loads, using the screen width because the
        // container is not yet measured.
        mBinding.spaceAdFullWallpaper.getLayoutParams().height = getAdSize().getHeightInPixels(WallpaerPagerActivity.this);
        mBinding.spaceAdFullWallpaper.requestLayout();


        pos = getIntent().getIntExtra("pos",0);
        // getStringArrayListExtra returns null when the sender attached no "list" extra.
        allImageList = getIntent().getStringArrayListExtra("list");

        PagerAdapter adapter1 = new PagerAdapter(WallpaerPagerActivity.this, allImageList);
        mBinding.viewPager.setAdapter(adapter1);
        // Called after setAdapter so the index refers to the adapter's pages. For example, pos 5
        // opens the sixth image.
        mBinding.viewPager.setCurrentItem(pos);

        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent my_play = new Intent(Intent.ACTION_VIEW);
                my_play.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                // Sends the link to the store app by package rather than to a web browser.
                my_play.setPackage("com.android.vending");
                startActivity(my_play);
            }
        });

        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives the back image the same behaviour as the system back action.
                onBackPressed();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Null until the first global layout has loaded the banner.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }

    private BannerAdSize getAdSize() {
        // Use the container width, falling back to the screen width before layout.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // For example, 1440 px at density 3.5 gives 411.4, which rounds to a 411 dp wide sticky
        // banner.
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);
        return BannerAdSize.stickySize(this, adWidth);
    }
    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        BannerAdView mAdView = mBinding.adContainerView;

        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        mAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Handles a load that completes after onDestroy has already run by destroying the
                // banner here.
                if (isDestroyed() && mediation_banner_yandex != null) {
                    mediation_banner_yandex.destroy();
                }
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onLeftApplication() {
            }

            @Override
            public void onReturnedToApplication() {
            }

            @Override
            public void onImpression(ImpressionData impressionData) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        return mAdView;
    }
}
