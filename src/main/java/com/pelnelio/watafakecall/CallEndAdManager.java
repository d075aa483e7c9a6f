package com.pelnelio.watafakecall;

import android.content.Context;

/**
 * Eager singleton for the call-end ad, using its own ad unit id.
 */
public class CallEndAdManager {

    private static CallEndAdManager instance = new CallEndAdManager();
    private static com.google.android.gms.ads.j interstitialAd;

    public static CallEndAdManager getInstance() {
        return instance;
    }

    /**
     * Built once. Later callers reuse it, so the listener passed first stays attached.
     */
    private com.google.android.gms.ads.j createInterstitial(Context context, com.google.android.gms.ads.a_2 listener) {
        if (interstitialAd != null) {
            return interstitialAd;
        } else {
            interstitialAd = new com.google.android.gms.ads.j(context);
            String adId = context.getResources().getString(R.string.interstitial_ad_unit_id_call_end);
            interstitialAd.a(adId);
            interstitialAd.a(listener);
            return interstitialAd;
        }
    }

    private void requestAd() {
        com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.f_2()
                .c("android_studio:ad_template").a();
        interstitialAd.a(adRequest);
    }

    /**
     * Requests a fresh ad on each call, even when the instance already exists.
     */
    public void initAd(Context context, com.google.android.gms.ads.a_2 listener) {
        interstitialAd = createInterstitial(context, listener);
        requestAd();
    }

    /**
     * False if initAd never ran or a() is false. True only once b() has been called.
     */
    public boolean showAd() {
        boolean adShown = false;
        if (interstitialAd != null) {
            if (interstitialAd.a()) {
                interstitialAd.b();
                adShown = true;
            }
        }
        return adShown;
    }

}
