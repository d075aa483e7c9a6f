/*
 * Dialog callback whose positive choice records PLAY_STORE_CLICKED as true before calling rateApp;
 * the negative choice does nothing and leaves the preference unchanged.
 */
package com.pelnelio.watafakecall;

import callback.DialogCallback;
import app.util.PrefsHelper;

class PlayStoreClickListener implements DialogCallback {
    final MainActivity activity;

    PlayStoreClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onPositive() {
        PrefsHelper.writeBoolean(this.activity.getBaseContext(), "PLAY_STORE_CLICKED", true);
        this.activity.rateApp();
    }

    public void onNegative() {
    }
}
