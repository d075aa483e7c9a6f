/*
 * Opens the com.whatsapp package when the view is touched. On ACTION_DOWN it tries the launch and
 * reports the event handled, while other actions pass through unhandled.
 */
package com.pelnelio.watafakecall;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class WhatsAppTouchListener implements View.OnTouchListener {

    final CallActivity activity;

    WhatsAppTouchListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        // The launch runs once per press, when the finger goes down rather than on release.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
            // Any exception while launching, including one caused by a null intent for an absent
            // package, ends in a toast instead of propagating.
            try {
                PackageManager packageManager = activity.getPackageManager();
                Intent appIntent = packageManager.getLaunchIntentForPackage("com.whatsapp");
                activity.startActivity(appIntent);
            } catch (Exception e) {
                Toast.makeText(activity, "WhatsApp not installed !", Toast.LENGTH_SHORT).show();
            }
        }
        return handled;
    }
}
