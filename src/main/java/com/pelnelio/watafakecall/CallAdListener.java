package com.pelnelio.watafakecall;

class CallAdListener extends com.google.android.gms.ads.a_2 {

    final BaseCallActivity activity;

    CallAdListener(BaseCallActivity activity) {

        this.activity = activity;
    }

    /**
     * Closes the call screen.
     */
    @Override
    public void a() {
        super.a();
        activity.finish();
    }

    @Override
    public void a(int i) {
        super.a(i);
        // Cleared here, so handleEnd finishes without delay.
        activity.adLoaded = false;
    }

    @Override
    public void b() {
        super.b();
        // handleEnd reads this to delay finishing by one second.
        activity.adLoaded = true;
    }
}
