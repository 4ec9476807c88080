/*
 * Receives the outcome of an interstitial load and writes it to the activity's adManager field:
 * the ad on success, null on failure.
 */
package app.handlers;

import com.dalderex.parallellive.ProfileActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadListener extends InterstitialAdLoadCallback {
    public final ProfileActivity activity;

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.activity.adManager = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load also clears any ad stored by an earlier successful load.
        this.activity.adManager = null;
    }

    public AdLoadListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
