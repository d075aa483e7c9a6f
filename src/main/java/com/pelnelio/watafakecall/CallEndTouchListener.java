/*
 * Ends the fake call when a finger first touches the view. ACTION_DOWN calls terminateCall and is
 * consumed, while every other action is reported unhandled.
 */
package com.pelnelio.watafakecall;

import android.view.MotionEvent;
import android.view.View;

class CallEndTouchListener implements View.OnTouchListener {

    final CallActivity activity;

    CallEndTouchListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            handled = false;
        } else {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                activity.terminateCall();
            }
            handled = true;
        }
        return handled;
    }
}
