/*
 * A one-shot countdown that ends the fake call screen: when it expires, it stops the ringtone and
 * vibration, then finishes the activity.
 */
package com.pelnelio.watafakecall;

import android.os.CountDownTimer;

class AutoCutTimer extends CountDownTimer {

    final BaseCallActivity activity;

    AutoCutTimer(BaseCallActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Ticks are ignored, because BaseCallActivity passes the full duration as the interval.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.stopAlerts();
        activity.finish();
    }
}
