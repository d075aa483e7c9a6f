package com.pelnelio.watafakecall;

class MainAdListener extends com.google.android.gms.ads.AdListener {

    final MainActivity activity;

    MainAdListener(MainActivity activity) {

        this.activity = activity;
    }

    /**
     * Only defers to super. The onAdLoaded() override below does nothing.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }


    @Override
    public void onAdLoaded() {

    }
}
