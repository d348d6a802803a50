// Stand-in for the StartApp SDK's StartAppSDK.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
    /**
     * Ignores both arguments; the StartApp SDK registers the app with them.
     */
    public static void init(Activity activity, String appId) {}
}
