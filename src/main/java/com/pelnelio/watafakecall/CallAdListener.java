/*
 * Ad callbacks for the call screen. Load results set the activity's adLoaded flag, which handleEnd
 * reads, and closing the ad finishes the screen.
 */
package com.pelnelio.watafakecall;

class CallAdListener extends com.google.android.gms.ads.AdListener {

    final BaseCallActivity activity;

    CallAdListener(BaseCallActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.adLoaded = false;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adLoaded = true;
    }
}
