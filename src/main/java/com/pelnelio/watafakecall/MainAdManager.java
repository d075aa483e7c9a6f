package com.pelnelio.watafakecall;

import android.content.Context;

/**
 * Eager singleton. The interstitial is static, so it is shared by every caller.
 */
public class MainAdManager {

    private static MainAdManager instance = new MainAdManager();
    private static com.google.android.gms.ads.j interstitialAd;

    public static MainAdManager getInstance() {
        return instance;
    }

    /**
     * Created once. Later calls return the first instance, so the context and listener from the
     * first call stay attached.
     */
    private com.google.android.gms.ads.j createInterstitial(Context context, com.google.android.gms.ads.a_2 listener) {
        if (interstitialAd != null) {
            return interstitialAd;
        } else {
            interstitialAd = new com.google.android.gms.ads.j(context);
            String adId = context.getResources().getString(R.string.interstitial_ad_unit_id);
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
     * Issues a new request on every call. createInterstitial runs first, so requestAd never sees
     * null.
     */
    public void initAd(Context context, com.google.android.gms.ads.a_2 listener) {
        interstitialAd = createInterstitial(context, listener);
        requestAd();
    }

    /**
     * Returns false when initAd was never called or a() is false. It returns true only after b()
     * runs.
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
