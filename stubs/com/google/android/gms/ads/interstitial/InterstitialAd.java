// Stand-in for Google Mobile Ads' full-screen ad. There is no ad server here, so no load ever
// succeeds: load reports a failed load to its callback. See the README.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad server here: " + adUnitId + " loads no ad"));
    }

    public abstract void show(Activity activity);
}
