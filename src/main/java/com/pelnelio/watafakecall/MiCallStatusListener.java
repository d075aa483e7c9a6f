package com.pelnelio.watafakecall;

import android.widget.Toast;

import callback.SwipeCallback;

class MiCallStatusListener implements SwipeCallback {
    final MiCallActivity activity;

    MiCallStatusListener(MiCallActivity miCallActivity) {
        this.activity = miCallActivity;
    }

    /**
     * Both callbacks only show a toast. 0 is Toast.LENGTH_SHORT.
     */
    public void onSwipeStarted() {
        Toast.makeText(this.activity, "Started", 0).show();
    }

    public void onSwipeCompleted() {
        Toast.makeText(this.activity, "ended", 0).show();
    }
}
