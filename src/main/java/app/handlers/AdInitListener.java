/*
 * When ads initialization completes, loads one interstitial ad for the profile activity, unless
 * PrefsStore.maxViewers is exactly 100000. The ad unit id and an empty default request go to
 * InterstitialAd.load, and AdLoadListener stores the outcome on the same activity.
 */
package app.handlers;

import com.dalderex.parallellive.ProfileActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Receives the MobileAds callback and ignores its result argument.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    public final ProfileActivity activity;

    public AdInitListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus result) {
        ProfileActivity profileActivity = this.activity;

        // When this check fails, no load starts and no listener fires, so activity.adManager keeps
        // whatever value it already had.
        if (PrefsStore.maxViewers != 100000) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            String adUnitId = "ca-app-pub-0000000000000000/0000000000";
            InterstitialAd.load(profileActivity, adUnitId, adRequest, new AdLoadListener(profileActivity));
        }

    }
}
