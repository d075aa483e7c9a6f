package com.pelnelio.watafakecall;

import android.content.Context;

/**
 * Eager singleton for the call-end ad, using its own ad unit id.
 */
public class CallEndAdManager {

    private static CallEndAdManager instance = new CallEndAdManager();
    private static com.google.android.gms.ads.InterstitialAd interstitialAd;

    public static CallEndAdManager getInstance() {
        return instance;
    }

    /**
     * Built once per call screen: later calls from the same screen reuse it, and releaseAd drops it
     * when that screen is destroyed, so the next screen builds its own with its own listener.
     */
    private com.google.android.gms.ads.InterstitialAd createInterstitial(Context context, com.google.android.gms.ads.AdListener listener) {
        if (interstitialAd != null) {
            return interstitialAd;
        } else {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
            String adId = context.getResources().getString(R.string.interstitial_ad_unit_id_call_end);
            interstitialAd.setAdUnitId(adId);
            interstitialAd.setAdListener(listener);
            return interstitialAd;
        }
    }

    private void requestAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Requests a fresh ad on each call, even when the instance already exists.
     */
    public void initAd(Context context, com.google.android.gms.ads.AdListener listener) {
        interstitialAd = createInterstitial(context, listener);
        requestAd();
    }

    /**
     * False if initAd never ran or isLoaded() is false. True only once show() has been called.
     */
    public boolean showAd() {
        boolean adShown = false;
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                adShown = true;
            }
        }
        return adShown;
    }

    /**
     * Drops the ad with the context and listener of the call screen that is going away.
     */
    public void releaseAd() {
        interstitialAd = null;
    }

}
