// Stand-in for Google Mobile Ads' InterstitialAd: every load gives a plain ad; show() displays nothing and only counts the call.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class InterstitialAd {
    private int showCount;

    private InterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // adUnitId and request are ignored, so any id loads.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
        showCount++;
    }

    /** Test-only: how many times show() was called on this ad. */
    public int getShowCountForTest() {
        return showCount;
    }
}
