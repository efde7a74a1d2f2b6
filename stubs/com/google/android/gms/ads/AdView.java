// Stand-in for Google Mobile Ads' banner view: a view that layouts can hold. With no ad server
// here it loads no ad, so it stays empty and takes no room. See the README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** It shows no ad, so it takes no room whatever the size. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "No ad server here: the banner " + adUnitId + " loads no ad");
    }
}
