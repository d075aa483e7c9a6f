/*
 * Ticks once a second for an answered call. Each tick increments the activity's elapsedSeconds and
 * redraws the duration text, and reaching the end of the span does nothing.
 */
package com.pelnelio.watafakecall;

import android.os.CountDownTimer;
import android.widget.TextView;

class CallTimer extends CountDownTimer {

    final BaseCallActivity activity;
    final TextView timeView;

    CallTimer(BaseCallActivity activity,long millisInFuture, long countDownInterval, TextView timeView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.timeView = timeView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.elapsedSeconds++;
        activity.showElapsedTime(timeView);
    }

    @Override
    public void onFinish() {

    }
}
