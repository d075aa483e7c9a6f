/*
 * Countdown that drives the next-call screen's clock: each tick lowers the activity's secondsLeft
 * by one and redraws the label through formatTimer.
 */
package com.pelnelio.watafakecall;

import android.os.CountDownTimer;
import android.widget.TextView;

class NextCallCountDownTimer extends CountDownTimer {
    final NextCallActivity owner;
    final TextView timeText;

    NextCallCountDownTimer(NextCallActivity nextCallActivity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.owner = nextCallActivity;
        this.timeText = textView;
    }

    public void onTick(long millisUntilFinished) {
        // Reaching zero cancels the timer and finishes the activity; onFinish does nothing, so the
        // screen closes by secondsLeft, not by the timer's own duration.
        if (this.owner.secondsLeft == 0) {
            this.owner.countdownTimer.cancel();
            this.owner.finish();
        } else {
            this.owner.secondsLeft--;
        }
        this.owner.formatTimer(this.timeText);
    }

    public void onFinish() {
    }
}
