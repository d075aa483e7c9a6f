/*
 * Drives the slider on the call screen. Move events go to the activity's handleTouch and lifting
 * the finger resets the slider, while down and cancel are only logged.
 */
package com.pelnelio.watafakecall;

import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {

    final CallActivity activity;

    GestureTouchListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        // The masked action drops the pointer index, so multi-touch events still match these
        // cases.
        switch (android.support.v4.view.MotionEventCompat.getActionMasked(motionEvent)) {
            case MotionEvent.ACTION_DOWN:
                Log.d("TAG", "Action was DOWN");
                break;

            case MotionEvent.ACTION_MOVE:
                activity.handleTouch(motionEvent);
                break;
            case MotionEvent.ACTION_UP:
                Log.d("TAG", "Action was UP");
                activity.resetSlider();

                break;
            case MotionEvent.ACTION_CANCEL:
                Log.d("TAG", "Action was CANCEL");
                break;

            case MotionEvent.ACTION_OUTSIDE:
                Log.d("TAG", "Movement occurred outside bounds "
                        + "of current screen element");
                // A touch outside the view's bounds tints the pick button green.
                activity.pickButton.setBackgroundColor(Color.GREEN);
                break;

        }
        // Returning true for every action keeps the rest of the gesture coming to this listener.
        return true;
    }
}
