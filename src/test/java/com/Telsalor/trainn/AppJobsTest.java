/*
 * Drives the app under Robolectric from the launcher onward and checks each visible behaviour.
 * That covers the 63-URL grid, the tap that counts an ad call and opens the pager, interstitials
 * on every second call, the store and privacy links, both banners, the rate dialog and
 * edge-to-edge insets. Helpers chain screens by taking the intent the previous activity started
 * and building the target activity from it. Each test therefore walks the path a user would. The
 * interstitial loader used here delivers or fails each load synchronously, so assertions can
 * follow a call at once.
 */
package com.Telsalor.trainn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/** One test a job of ../shared/JOBS.md, run from MainActivity on. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    @Before
    public void resetSharedState() throws Exception {
        // Static state outlives a test under Robolectric: the ad fields and AppRate's singleton.
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
        // Reflection is needed because the field is private. Clearing it forces a new AppRate
        // instance, which the third-launch dialog test depends on.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /**
     * Takes the intent the source activity last started, checks that it targets the expected
     * class, and runs a new activity of that class through setup with that intent. The intent is
     * consumed, so a second call sees the next start or null. A null intent fails with
     * NullPointerException.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * MainActivity's onCreate already starts SecongPage and runs the first interstitial load, so
     * building it and following its intent yields the grid.
     */
    private static SecongPage startGrid() {
        return next(Robolectric.buildActivity(MainActivity.class).setup().get(), SecongPage.class);
    }

    private static View cell(SecongPage grid, int i) {
        RecyclerView rcv = grid.findViewById(R.id.rcvMain);
        // Returns null for a cell that has not been laid out, so only positions on the grid's
        // first screen can be used; the tests use 0 and 4.
        return rcv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static WallpaerPagerActivity openPager(SecongPage grid, int i) {
        cell(grid, i).performClick();
        return next(grid, WallpaerPagerActivity.class);
    }

    /** The URL that Glide was asked to load into the view. */
    private static Object glideModel(View view) throws Exception {
        // Glide stores its request as the view's tag under this ID, and the request's private
        // model field holds what load was given, here the URL string. A view with no such tag
        // makes this throw.
        Object request = view.getTag(R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private static String url(int n) {
        // url(1) is the first grid entry; the grid is expected to hold url(1) through url(63) in
        // order.
        return "https://images.example/train/train" + n + ".jpg";
    }

    @Test
    public void startLoadsInterstitialAndOpensGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This can only pass because the load completes during setup, with onAdLoaded storing an
        // ad built for the configured unit ID.
        assertEquals(main.getString(R.string.Interstitial_Ad_Unit_ID), MainActivity.mInterstitialAd.getAdUnitId());
        // onCreate calls finish, so the launcher is already finishing once setup returns.
        assertTrue(main.isFinishing());
        next(main, SecongPage.class);
    }

    @Test
    public void gridShowsTheUrlsInThreeColumns() throws Exception {
        SecongPage grid = startGrid();
        RecyclerView rcv = grid.findViewById(R.id.rcvMain);
        assertEquals(3, ((GridLayoutManager) rcv.getLayoutManager()).getSpanCount());
        assertEquals(63, rcv.getAdapter().getItemCount());
        for (int i = 0; i < 63; i++) {
            // Index i holds url(i + 1): index 0 holds url(1) and index 62 holds url(63).
            assertEquals(url(i + 1), grid.imgArrylist.get(i));
        }
        // Cell 4 is the fifth cell, so Glide must have been asked for url(5).
        assertEquals(url(5), glideModel(cell(grid, 4)));
    }

    @Test
    public void tappingACellCountsTheCallAndOpensThePagerThere() {
        SecongPage grid = startGrid();
        Intent intent = openPager(grid, 4).getIntent();
        // The tap is the only showInterstitial call so far, hence exactly 1.
        assertEquals(1, MainActivity.clickCounterAd);
        assertEquals(4, intent.getIntExtra("pos", -1));
        // ArrayList equality compares element by element, so the pager gets the same URLs in the
        // same order.
        assertEquals(grid.imgArrylist, intent.getStringArrayListExtra("list"));
    }

    @Test
    public void interstitialShowsAndReloadsOnEvenCallsOnly() {
        SecongPage grid = startGrid();
        InterstitialAd first = MainActivity.mInterstitialAd;
        InterstitialAdLoader loader = MainActivity.mInterstitialAdLoader;

        // Call one is odd: the ad must neither show nor be replaced, and the loader must stay the
        // same object.
        grid.showInterstitial();
        assertSame(first, MainActivity.mInterstitialAd);
        assertSame(loader, MainActivity.mInterstitialAdLoader);
        assertFalse(first.isShown());

        // Call two is even: it shows the current ad, then builds a new loader whose synchronous
        // load stores a fresh ad, so both fields change.
        grid.showInterstitial();
        assertTrue(first.isShown());
        assertNotSame(loader, MainActivity.mInterstitialAdLoader);
        assertNotSame(first, MainActivity.mInterstitialAd);

        // With no ad loaded, an even call still puts a loader in place that loads the next one.
        MainActivity.mInterstitialAd = null;
        grid.showInterstitial();
        grid.showInterstitial();
        // Calls three and four: only the fourth is even. With nothing to show, a non-null ad
        // afterwards proves the reload still ran.
        assertNotNull(MainActivity.mInterstitialAd);

        // A failed reload keeps no spent ad; destroying the grid releases the loader built on it.
        shadowOf(grid.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        grid.showInterstitial();
        grid.showInterstitial();
        // Calls five and six: the sixth shows the ad from call four and then its reload fails. The
        // field must end null rather than keep the shown ad.
        assertNull(MainActivity.mInterstitialAd);
        grid.recreate();
        // Lets the destroy that recreate triggers run before the loader field is checked.
        ShadowLooper.idleMainLooper();
        assertNull(MainActivity.mInterstitialAdLoader);
    }

    @Test
    public void pagerOpensAtThePositionAndLoadsEachPage() throws Exception {
        WallpaerPagerActivity pager = openPager(startGrid(), 4);
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        // The pager must open at the tapped index 4, not at 0.
        assertEquals(4, viewPager.getCurrentItem());
        assertEquals(63, viewPager.getAdapter().getCount());
        Set<Object> loaded = new HashSet<>();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            loaded.add(glideModel(viewPager.getChildAt(i)));
        }
        // ViewPager keeps one page on each side of the current one by default, so pages 3, 4 and 5
        // exist, holding url(4), url(5) and url(6). A set ignores child order.
        assertEquals(Set.of(url(4), url(5), url(6)), loaded);
    }

    @Test
    public void pagerWithoutPosOpensAtTheFirstImage() {
        SecongPage grid = startGrid();
        cell(grid, 4).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        // Without pos the pager must fall back to index 0.
        intent.removeExtra("pos");
        WallpaerPagerActivity pager = Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get();
        assertEquals(0, ((ViewPager) pager.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void backInThePagerReturnsToTheGrid() {
        WallpaerPagerActivity pager = openPager(startGrid(), 0);
        pager.findViewById(R.id.linerImageBack).performClick();
        assertTrue(pager.isFinishing());
    }

    /**
     * Requires an ACTION_VIEW intent bound to the Play Store package and aimed at a developer
     * page. Only the URL prefix is checked, so the developer id itself can change.
     */
    private static void assertOpensPlayStore(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.android.vending", intent.getPackage());
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void moreAppsOpensTheDeveloperPageInPlayStore() {
        SecongPage grid = startGrid();
        assertOpensPlayStore(grid, R.id.textGoMarketSecondPage);
        assertOpensPlayStore(openPager(grid, 0), R.id.textButton2);
    }

    @Test
    public void privacyOpensInfoPageWithThePrivacyText() {
        SecongPage grid = startGrid();
        grid.findViewById(R.id.PrivacyClick).performClick();
        InfoPage info = next(grid, InfoPage.class);
        ViewGroup content = info.findViewById(android.R.id.content);
        // Walks from the content view to the layout root to its first child, so the privacy
        // TextView must stay the first child of activity_info_page's root.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(info.getString(R.string.privacy_text), text.getText().toString());
    }

    private static void assertStickyBanner(Activity activity, int spacerId) {
        BannerAdView banner = activity.findViewById(R.id.adContainerView);
        int height = banner.getAdSize().getHeightInPixels(activity);
        // The spacer must reserve exactly the banner's pixel height. The size used here reports 50
        // dp, so at density 2 that is 100 px.
        assertEquals(height, activity.findViewById(spacerId).getLayoutParams().height);
        assertEquals(activity.getString(R.string.Banner_Ad_Unit_ID), banner.getAdUnitId());
        banner.requestLayout();
        ShadowLooper.idleMainLooper();
        // A further layout pass must not request a second ad, so the banner loads once rather than
        // on every layout.
        assertEquals(1, banner.getLoadCount());
        activity.recreate();
        ShadowLooper.idleMainLooper();
        // The old banner reference is checked: recreating destroys the activity, which must
        // destroy its banner.
        assertTrue(banner.isDestroyed());
    }

    @Test
    public void stickyBannerLoadsOnceOnBothScreens() {
        SecongPage grid = startGrid();
        assertStickyBanner(grid, R.id.SpaceAdsSecondPage);
        assertStickyBanner(openPager(grid, 0), R.id.spaceAdFullWallpaper);
    }

    @Test
    public void rateDialogShowsOnTheThirdLaunchAndLogsTheButton() {
        startGrid();
        startGrid();
        // Two launches show no dialog; the third must.
        assertNull(ShadowDialog.getLatestDialog());
        startGrid();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        // The neutral button's id, DialogInterface.BUTTON_NEUTRAL (-3), must be logged with
        // SecongPage's class name as tag.
        assertTrue(ShadowLog.getLogsForTag(SecongPage.class.getName()).stream()
                .anyMatch(log -> log.msg.equals(Integer.toString(DialogInterface.BUTTON_NEUTRAL))));
    }

    private static void assertEdgeToEdge(Activity activity, int topId, int bottomId) {
        // False means the window draws behind the system bars, so the layout must pad itself.
        assertFalse(activity.getWindow().decorFitsSystemWindows());
        // Sets up synthetic insets: a 60 px status bar on top and a 40 px navigation bar at the
        // bottom.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 60, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 40))
                .build();
        ViewCompat.dispatchApplyWindowInsets(activity.findViewById(android.R.id.content), insets);
        // The top view's padding must equal the inset exactly, so it cannot carry extra layout
        // padding on that side; the bottom view below follows the same rule.
        assertEquals(60, activity.findViewById(topId).getPaddingTop());
        assertEquals(40, activity.findViewById(bottomId).getPaddingBottom());
    }

    @Test
    public void bothScreensDrawEdgeToEdgeAndPadForTheBars() {
        SecongPage grid = startGrid();
        assertEdgeToEdge(grid, R.id.textMore1, R.id.frame1);
        assertEdgeToEdge(openPager(grid, 0), R.id.textMore2, R.id.frame2);
    }
}
