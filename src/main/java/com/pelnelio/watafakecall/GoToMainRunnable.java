/*
 * Leaves the splash screen by starting MainActivity and then finishing the splash activity, so
 * Back does not return to it.
 */
package com.pelnelio.watafakecall;

import android.content.Intent;

class GoToMainRunnable implements Runnable {
    final SplashActivity activity;
    GoToMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
