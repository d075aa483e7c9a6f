/*
 * A one-shot delay that finishes the activity when it expires. handleEnd starts it with a
 * one-second span when a call-end ad has loaded.
 */
package com.pelnelio.watafakecall;

import android.os.CountDownTimer;

class FinishTimer extends CountDownTimer {

    final BaseCallActivity activity;

    FinishTimer(BaseCallActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
