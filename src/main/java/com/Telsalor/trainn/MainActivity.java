/*
 * Starts one interstitial load into static fields that SecongPage reads later, then hands off to
 * the grid at once and finishes itself. The loader's listener writes each loaded ad into
 * mInterstitialAd, so a later load replaces the stored ad. A failed load only logs and leaves the
 * field as it was. These fields are static, so they outlive this activity and any other activity
 * that uses them.
 */
package com.Telsalor.trainn;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/** Launcher: holds the interstitial state that SecongPage shares, loads the first ad, opens the grid. */
public class MainActivity extends AppCompatActivity {
    /**
     * Starts at zero. The test expects a single showInterstitial call to raise it to 1.
     */
    public static int clickCounterAd = 0;
    public static InterstitialAd mInterstitialAd = null;
    public static InterstitialAdLoader mInterstitialAdLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInterstitialAdLoader = new InterstitialAdLoader(this);
        mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.e("CheckAds", "InterstitialAD is loaded on MainActivity");
            }
            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError error) {
                Log.e("CheckAds", "Failed to load interstitial ad: " + error.getDescription());
            }
        });
        // The listener is set first because loadAd reports its result through it. The unit ID
        // comes from the string resource Interstitial_Ad_Unit_ID.
        mInterstitialAdLoader.loadAd(new AdRequestConfiguration.Builder(
                getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build());

        // Back from the grid leaves the app.
        startActivity(new Intent(MainActivity.this, SecongPage.class));
        // The load started above goes on after finish, since the loader and the ad it delivers are
        // held in static fields, not in this activity.
        finish();
    }
}
