// Stand-in for the StartApp SDK's StartAppAd.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    /**
     * Shows nothing here, where the StartApp SDK displays an ad.
     */
    public static void showAd(Context context) {}
}
