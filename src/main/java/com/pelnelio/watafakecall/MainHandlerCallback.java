/*
 * Handler callback that, for any message, opens the next-call screen from
 * NextCallActivity.buildIntent with a slide-up transition; returning true marks the message as
 * handled.
 */
package com.pelnelio.watafakecall;

import android.os.Handler;
import android.os.Message;

class MainHandlerCallback implements Handler.Callback {
    final MainActivity activity;

    MainHandlerCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public boolean handleMessage(Message message) {
        this.activity.startActivity(NextCallActivity.buildIntent(this.activity.getBaseContext()));
        this.activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
        return true;
    }
}
