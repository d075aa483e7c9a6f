/*
 * Handler callback for the splash screen. It reports every message as handled without acting on
 * it, so the Handler's own handleMessage never runs.
 */
package com.pelnelio.watafakecall;

import android.os.Handler;
import android.os.Message;

class SplashHandlerCallback implements Handler.Callback {
    final SplashActivity activity;
    SplashHandlerCallback(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean handleMessage(Message msg) {
        return true;
    }
}
