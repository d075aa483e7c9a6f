/*
 * Hangs up on ACTION_DOWN through handleEnd, which may wait for a loaded ad before finishing. Only
 * that action is reported handled.
 */
package com.pelnelio.watafakecall;

import android.view.MotionEvent;
import android.view.View;

class HangUpTouchListener implements View.OnTouchListener {

    final CallActivity activity;

    HangUpTouchListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
            activity.handleEnd();
        }
        return handled;
    }
}
