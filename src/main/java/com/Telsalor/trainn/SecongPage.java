/*
 * Shows a three-column grid of 63 image URLs alongside a sticky banner ad, a rating prompt and
 * links to the store and to InfoPage. onCreate builds the view from its binding and pads it for
 * system bars. It reserves the banner's height and loads the banner once its container is laid
 * out, configures AppRate to prompt from the third launch, and hands the URL list to
 * RecyclerViewAdapter. showInterstitial, reloadInterstitialAds and loadInterstitialAd share the
 * interstitial, its loader and a click counter through static fields of MainActivity, so a loader
 * created here also serves later calls made from other screens. onDestroy releases the banner and
 * clears that shared loader.
 */
package com.Telsalor.trainn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.trainn.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {
    /**
     * Set in onCreate before anything else; every listener and getAdSize read views through it.
     */
    private ActivitySecongPageBinding mBinding;

    /**
     * Filled in onCreate with 63 URLs and passed to RecyclerViewAdapter as is.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();

    // Yandex Ads
    private BannerAdView mediation_banner_yandex = null;

    // AppRate holds its button listener only weakly.
    private OnClickButtonListener mRateButtonListener;


    public SecongPage() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Edge-to-edge support
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Pads the top text by the status bar height and the bottom frame by the navigation bar
        // height. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore1.setPadding(0, insets.top, 0, 0);
            mBinding.frame1.setPadding(0, 0, 0, insets.bottom);
            return windowInsets;
        });

        // Load the banner once the container has been laid out
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass, so the listener removes itself first
                // and the banner is loaded only once.
                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mediation_banner_yandex = loadBannerAd(getAdSize());
            }
        });

        // Sizes the spacer to the sticky banner's height now, before the ad arrives. At this point
        // the container is usually unmeasured, so getAdSize falls back to the screen width.
        mBinding.SpaceAdsSecondPage.getLayoutParams().height = getAdSize().getHeightInPixels(SecongPage.this);
        mBinding.SpaceAdsSecondPage.requestLayout();

        // Configure and initialize AppRate
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(mRateButtonListener = new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int which) {
                        // Only logs the index of the rating dialog button the user tapped.
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(SecongPage.this);


        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent my_play = new Intent(Intent.ACTION_VIEW);
                my_play.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                // Restricting the package sends the link to the store app rather than to whichever
                // app would otherwise handle a web URL.
                my_play.setPackage("com.android.vending");
                startActivity(my_play);
            }
        });

        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens InfoPage on top of this activity without finishing it.
                Intent i = new Intent(SecongPage.this, InfoPage.class);
                startActivity(i);
            }
        });

        // Insertion order is the order handed to the adapter.
        imgArrylist.add("https://images.example/train/train1.jpg");
        imgArrylist.add("https://images.example/train/train2.jpg");
        imgArrylist.add("https://images.example/train/train3.jpg");
        imgArrylist.add("https://images.example/train/train4.jpg");
        imgArrylist.add("https://images.example/train/train5.jpg");
        imgArrylist.add("https://images.example/train/train6.jpg");
        imgArrylist.add("https://images.example/train/train7.jpg");
        imgArrylist.add("https://images.example/train/train8.jpg");
        imgArrylist.add("https://images.example/train/train9.jpg");
        imgArrylist.add("https://images.example/train/train10.jpg");
        imgArrylist.add("https://images.example/train/train11.jpg");
        imgArrylist.add("https://images.example/train/train12.jpg");
        imgArrylist.add("https://images.example/train/train13.jpg");
        imgArrylist.add("https://images.example/train/train14.jpg");
        imgArrylist.add("https://images.example/train/train15.jpg");
        imgArrylist.add("https://images.example/train/train16.jpg");
        imgArrylist.add("https://images.example/train/train17.jpg");
        imgArrylist.add("https://images.example/train/train18.jpg");
        imgArrylist.add("https://images.example/train/train19.jpg");
        imgArrylist.add("https://images.example/train/train20.jpg");
        imgArrylist.add("https://images.example/train/train21.jpg");
        imgArrylist.add("https://images.example/train/train22.jpg");
        imgArrylist.add("https://images.example/train/train23.jpg");
        imgArrylist.add("https://images.example/train/train24.jpg");
        imgArrylist.add("https://images.example/train/train25.jpg");
        imgArrylist.add("https://images.example/train/train26.jpg");
        imgArrylist.add("https://images.example/train/train27.jpg");
        imgArrylist.add("https://images.example/train/train28.jpg");
        imgArrylist.add("https://images.example/train/train29.jpg");
        imgArrylist.add("https://images.example/train/train30.jpg");
        imgArrylist.add("https://images.example/train/train31.jpg");
        imgArrylist.add("https://images.example/train/train32.jpg");
        imgArrylist.add("https://images.example/train/train33.jpg");
        imgArrylist.add("https://images.example/train/train34.jpg");
        imgArrylist.add("https://images.example/train/train35.jpg");
        imgArrylist.add("https://images.example/train/train36.jpg");
        imgArrylist.add("https://images.example/train/train37.jpg");
        imgArrylist.add("https://images.example/train/train38.jpg");
        imgArrylist.add("https://images.example/train/train39.jpg");
        imgArrylist.add("https://images.example/train/train40.jpg");
        imgArrylist.add("https://images.example/train/train41.jpg");
        imgArrylist.add("https://images.example/train/train42.jpg");
        imgArrylist.add("https://images.example/train/train43.jpg");
        imgArrylist.add("https://images.example/train/train44.jpg");
        imgArrylist.add("https://images.example/train/train45.jpg");
        imgArrylist.add("https://images.example/train/train46.jpg");
        imgArrylist.add("https://images.example/train/train47.jpg");
        imgArrylist.add("https://images.example/train/train48.jpg");
        imgArrylist.add("https://images.example/train/train49.jpg");
        imgArrylist.add("https://images.example/train/train50.jpg");
        imgArrylist.add("https://images.example/train/train51.jpg");
        imgArrylist.add("https://images.example/train/train52.jpg");
        imgArrylist.add("https://images.example/train/train53.jpg");
        imgArrylist.add("https://images.example/train/train54.jpg");
        imgArrylist.add("https://images.example/train/train55.jpg");
        imgArrylist.add("https://images.example/train/train56.jpg");
        imgArrylist.add("https://images.example/train/train57.jpg");
        imgArrylist.add("https://images.example/train/train58.jpg");
        imgArrylist.add("https://images.example/train/train59.jpg");
        imgArrylist.add("https://images.example/train/train60.jpg");
        imgArrylist.add("https://images.example/train/train61.jpg");
        imgArrylist.add("https://images.example/train/train62.jpg");
        imgArrylist.add("https://images.example/train/train63.jpg");

        // Three columns, so the 63 URLs fill 21 full rows.
        GridLayoutManager layoutManager = new GridLayoutManager(SecongPage.this, 3);
        mBinding.rcvMain.setLayoutManager(layoutManager);
        RecyclerViewAdapter adapter1 = new RecyclerViewAdapter(SecongPage.this, imgArrylist);
        mBinding.rcvMain.setAdapter(adapter1);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner, and the shared loader whose context and listener hold an activity.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        if (MainActivity.mInterstitialAdLoader != null) {
            // The listener is cleared before the field is emptied, which drops its reference back
            // to the activity that created it. A later reload builds a fresh loader.
            MainActivity.mInterstitialAdLoader.setAdLoadListener(null);
            MainActivity.mInterstitialAdLoader = null;
        }
        super.onDestroy();
    }




    // Shows the shared interstitial on every second call, then loads the next one
    public void showInterstitial() {
        // The counter is a static on MainActivity, so calls from any screen advance the same
        // count. For example, 3 becomes 4 and an ad is shown, then 4 becomes 5 and nothing
        // happens.
        MainActivity.clickCounterAd++;
        if (MainActivity.clickCounterAd % 2 == 0) {
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(SecongPage.this);
                // A shown ad can't be shown again, so none is kept until the next one loads.
                MainActivity.mInterstitialAd = null;
            }
            // Runs even when no ad was ready, so a missing ad is requested again on each even
            // call.
            reloadInterstitialAds();
        }
    }

    public void reloadInterstitialAds() {
        // The new loader takes this activity as its context, so none is created once the activity
        // is destroyed. In that case the shared ad and loader are left as they are.
        if (!isDestroyed()) {
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // Stores the ad in the shared field that the next even-count call to
                    // showInterstitial will show.
                    MainActivity.mInterstitialAd = interstitialAd;
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }
                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError error) {
                    // A failure leaves mInterstitialAd null, so the next even call shows nothing
                    // and triggers another load.
                    Log.e("CheckAds", "Failed to load interstitial ad: " + error.getDescription());
                }
            });
            // Called only after the listener is attached, so the load result reaches it.
            loadInterstitialAd();
        } else {
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }
    public void loadInterstitialAd() {
        // Does nothing when the shared loader is null, for example after onDestroy cleared it.
        if (MainActivity.mInterstitialAdLoader != null) {
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(
                    getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }
    /**
     * Called twice: once in onCreate to size the spacer, and once after layout to size the banner
     * itself. It returns a sticky banner size whose width is in dp.
     */
    private BannerAdSize getAdSize() {
        // Use the container width, falling back to the screen width before layout.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // Converts pixels to dp. For example, a width of 0 before layout on a 1080 px screen with
        // density 2.75 gives 1080 / 2.75 = 392.7, which rounds to 393.
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);
        return BannerAdSize.stickySize(this, adWidth);
    }
    /**
     * Configures the banner view that already sits in the layout rather than creating a new one.
     * It then starts the request and returns that same view, so onDestroy can destroy it.
     */
    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        BannerAdView mAdView = mBinding.adContainerView;

        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        mAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // If the load completes after the activity is gone, onDestroy has already run, so
                // the banner is destroyed here instead.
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
