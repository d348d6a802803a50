// Stand-in for the Google Mobile Ads SDK's AdView: an empty View that keeps its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    /**
     * Public so tests can fire callbacks directly; the SDK keeps the listener private.
     */
    public AdListener listener;

    public AdView(Context context) { super(context); }
    public void setAdUnitId(String id) {}
    public void setAdSize(AdSize size) {}
    public void setAdListener(AdListener listener) { this.listener = listener; }
    /**
     * Loads nothing and never calls the listener, whereas the SDK requests an ad and reports the
     * result.
     */
    public void loadAd(AdRequest request) {}
}
