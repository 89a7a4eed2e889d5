package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the ads SDK's InterstitialAd. Ads are not rebuilt: no ad is ever
 * loaded, so isLoaded() stays false and callers go on at once.
 */
public class InterstitialAd {
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads nothing. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** There is no ad to show. */
    public void show() {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
