package com.pelnelio.watafakecall;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Each tick is counted on the activity and refreshes the timer text. Reaching the end changes
 * nothing here.
 */
class VoiceCountDownTimer extends CountDownTimer {
    final SelectVoiceActivity activity;
    final TextView label;
    VoiceCountDownTimer(SelectVoiceActivity activity, long millisInFuture, long countDownInterval, TextView label) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.elapsedSeconds++;
        activity.showElapsedTime(label);
    }
}
