/*
 * Ends a voice recording from the dialog's stop button. The activity stops recording, its timer is
 * cancelled when one exists, and the dialog is dismissed if it is still showing.
 */
package com.pelnelio.watafakecall;

import android.support.v7.app.AlertDialog;
import android.view.View;

class StopRecordingClickListener implements View.OnClickListener {
    final SelectVoiceActivity activity;
    final AlertDialog dialog;

    StopRecordingClickListener(SelectVoiceActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.stopRecording();
        if (activity.timer != null) {
            activity.timer.cancel();
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
