/*
 * Ends the call through terminateCall on ACTION_DOWN. Only that action is reported handled, so
 * other events pass on.
 */
package com.pelnelio.watafakecall;

import android.view.MotionEvent;
import android.view.View;

class EndCallTouchListener implements View.OnTouchListener {

    final CallActivity activity;

    EndCallTouchListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
            activity.terminateCall();
        }
        return handled;
    }
}
