package com.pelnelio.watafakecall;

class MainAdListener extends com.google.android.gms.ads.a_2 {

    final MainActivity activity;

    MainAdListener(MainActivity activity) {

        this.activity = activity;
    }

    /**
     * Only defers to super. The b() override below does nothing.
     */
    @Override
    public void a() {
        super.a();
    }


    @Override
    public void b() {

    }
}
