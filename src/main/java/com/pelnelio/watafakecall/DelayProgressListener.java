/*
 * Keeps MainActivity's time label in step with the delay seek bar.
 */
package com.pelnelio.watafakecall;

import android.widget.SeekBar;

class DelayProgressListener implements SeekBar.OnSeekBarChangeListener {

    final MainActivity activity;

    DelayProgressListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress counts minutes, so 3 shows "3 min". Zero is labelled "5 sec" rather than "0
        // min".
        if (progress != 0) {
            activity.timeLabel.setText(progress + " min");
        } else {
            activity.timeLabel.setText("5 sec");
        }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
