/*
 * Robolectric tests run SnjaAds against the stubbed ad SDKs. They check that construction loads an
 * interstitial and seeds the "ads" timer in "adstimer", that banners replace each other and vanish
 * on a failed load, and that show is limited by that timer.
 */
package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SnjaAds ads = new SnjaAds(activity);
    SharedPreferences prefs = activity.getSharedPreferences("adstimer", 0);
    int shown;

    @Test
    public void createLoadsInterstitialAndSetsTimerTo2018() {
        assertTrue(ads.interstitialAd.isLoaded());
        // The constructor must store this fixed date's millis, as parsed by the deprecated
        // local-time Date constructor.
        assertEquals(new Date("01/01/2018").getTime(), prefs.getLong("ads", 0));
    }

    @Test
    public void bannerReplacesAndClearsOnFailedLoad() {
        FrameLayout container = new FrameLayout(activity);
        ads.banner(container);
        ads.banner(container);
        // Two banner calls leave one child, so banner replaces rather than appends.
        assertEquals(1, container.getChildCount());
        ((AdView) container.getChildAt(0)).listener.onAdFailedToLoad(3);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void showOncePerInterval() {
        // Overriding show keeps the stub's loaded flag set, so only the timer can block the second
        // call.
        ads.interstitialAd = new InterstitialAd(activity) {
            @Override
            public void show() { shown++; }
        };
        ads.interstitialAd.loadAd(new AdRequest.Builder().build());
        long before = System.currentTimeMillis();
        ads.show();
        long time = prefs.getLong("ads", 0);
        assertTrue(time >= before);
        ads.show();
        assertEquals(1, shown);
        // A second SnjaAds on the same preferences must leave an existing timer untouched.
        new SnjaAds(activity);
        assertEquals(time, prefs.getLong("ads", 0));
    }
}
