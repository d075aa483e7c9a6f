/*
 * Holds the main screen's interstitial for the whole process, in one static instance and one
 * static ad shared by all callers. initAd creates the ad on first use and requests a load. showAd
 * displays the ad only after loading has finished.
 */
package com.pelnelio.watafakecall;

import android.content.Context;

public class MainAdManager {

    private static MainAdManager instance = new MainAdManager();
    private static com.google.android.gms.ads.InterstitialAd interstitialAd;

    public static MainAdManager getInstance() {
        return instance;
    }

    /**
     * An existing ad is returned unchanged, so the context and listener passed in later calls are
     * ignored. No shown code clears the static field, so the first context and listener stay in
     * place.
     */
    private com.google.android.gms.ads.InterstitialAd createInterstitial(Context context, com.google.android.gms.ads.AdListener listener) {
        if (interstitialAd != null) {
            return interstitialAd;
        } else {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_unit_id));
            interstitialAd.setAdListener(listener);
            return interstitialAd;
        }
    }

    private void requestAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        // Each initAd call starts another load on the same ad object.
        interstitialAd.loadAd(adRequest);
    }

    public void initAd(Context context, com.google.android.gms.ads.AdListener listener) {
        interstitialAd = createInterstitial(context, listener);
        requestAd();
    }

    /**
     * Returns false when initAd was never called or isLoaded() is false. It returns true only after show()
     * runs.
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

}
