/*
 * Update dialog callback: the positive choice calls the activity's rateApp, and the negative
 * choice does nothing.
 */
package com.pelnelio.watafakecall;

import callback.DialogCallback;

class UpdateDialogListener implements DialogCallback {
    final MainActivity activity;

    UpdateDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onPositive() {
        this.activity.rateApp();
    }

    public void onNegative() {
    }
}
