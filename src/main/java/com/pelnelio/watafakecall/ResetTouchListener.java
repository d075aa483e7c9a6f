/*
 * Resets the activity's slider on ACTION_DOWN. It consumes only that action and lets the others
 * pass on.
 */
package com.pelnelio.watafakecall;

import android.view.MotionEvent;
import android.view.View;

class ResetTouchListener implements View.OnTouchListener {

    final CallActivity activity;

    ResetTouchListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.resetSlider();
            handled = true;
        }
        return handled;
    }
}
