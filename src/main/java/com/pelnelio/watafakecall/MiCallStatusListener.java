/*
 * Swipe callback for the Mi call screen that reports the start and the completion of each swipe as
 * short toasts; it changes no call state.
 */
package com.pelnelio.watafakecall;

import android.widget.Toast;

import callback.SwipeCallback;

class MiCallStatusListener implements SwipeCallback {
    final MiCallActivity activity;

    MiCallStatusListener(MiCallActivity miCallActivity) {
        this.activity = miCallActivity;
    }

    /**
     * Both callbacks only show a toast.
     */
    public void onSwipeStarted() {
        Toast.makeText(this.activity, "Started", Toast.LENGTH_SHORT).show();
    }

    public void onSwipeCompleted() {
        Toast.makeText(this.activity, "ended", Toast.LENGTH_SHORT).show();
    }
}
