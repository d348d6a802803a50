/*
 * Shows ads while enforcing a minimum gap between interstitials. The constructor restores the last
 * show time from shared preferences, initializes the mobile ads SDK and preloads an interstitial.
 * banner() places a banner view in a container and clears the container again if loading fails.
 * show() displays the interstitial only when more than INTERVAL seconds have passed since the last
 * attempt, then persists the new time and requests the next ad.
 */
package me.galtevio.offlinewallpaper.server;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Date;

public class SnjaAds {

    Context context;
    InterstitialAd interstitialAd;
    /**
     * Minimum gap in seconds between interstitial attempts; set in restart().
     */
    private int INTERVAL;
    /**
     * Epoch milliseconds of the last interstitial attempt, mirrored to the "ads" preference so the
     * limit survives app restarts.
     */
    private long last_showing;
    SharedPreferences prefs;

    public SnjaAds(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("adstimer", 0);
        restart();
    }

    private void restart() {
        // defaults to 01/01/2018
        last_showing = prefs.getLong("ads", new Date("01/01/2018").getTime());
        INTERVAL = 20;

        // Writing the value back stores the default on first run.
        prefs.edit().putLong("ads", last_showing).apply();

        MobileAds.initialize(context);

        if (!"ca-app-pub-0000000000000000/0000000000".trim().isEmpty()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        if (!"".trim().isEmpty()) {
            StartAppSDK.init((Activity) context, "");
        }
    }

    public void banner(final ViewGroup container) {
        banner(container, AdSize.SMART_BANNER);
    }

    public void banner(final ViewGroup container, AdSize size) {
        if ("ca-app-pub-0000000000000000/1111111111".trim().isEmpty())
            return;
        // Clearing first keeps at most one banner in the container across repeated calls.
        container.removeAllViews();
        AdView adBanner = new AdView(context);
        adBanner.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        adBanner.setAdSize(size);
        container.addView(adBanner);
        adBanner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Removing the failed banner leaves no empty ad slot in the layout.
                container.removeAllViews();
            }
        });
        adBanner.loadAd(new AdRequest.Builder().build());
    }

    public void show() {
        Date current = new Date();
        // Example: a last attempt 30,000 ms ago gives diff 30, which is over 20, so an ad is
        // tried; at exactly 20 seconds nothing happens.
        long diff = (current.getTime() - last_showing) / 1000;
        if (diff > INTERVAL) {
            // The time is recorded even when no ad is loaded, so the next attempt still waits a
            // full interval.
            last_showing = current.getTime();
            prefs.edit().putLong("ads", last_showing).apply();
            boolean startApp = true;
            if (!"ca-app-pub-0000000000000000/0000000000".trim().isEmpty() && interstitialAd.isLoaded()) {
                interstitialAd.show();
                startApp = false;
            }
            // A new ad is requested after every attempt so one may be ready next time.
            interstitialAd.loadAd(new AdRequest.Builder().build());
            if (!"".trim().isEmpty() && startApp) {
                StartAppAd.showAd(context);
            }
        }
    }
}
