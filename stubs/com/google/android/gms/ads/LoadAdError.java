// Stand-in for Google Mobile Ads' LoadAdError: why an ad failed to load (the stand-in's loads never fail).
package com.google.android.gms.ads;

public final class LoadAdError {}
